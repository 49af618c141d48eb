/*
 * Dagger's provider of DenariusRetrofitService: get passes the Retrofit from retrofitProvider to
 * DataModule.Companion.provideDenariusService, where Retrofit creates the service from its
 * interface.
 */
package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.DenariusRetrofitService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideDenariusServiceFactory implements Factory<DenariusRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideDenariusServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DenariusRetrofitService get() {
    return provideDenariusService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideDenariusServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideDenariusServiceFactory(retrofitProvider);
  }

  public static DenariusRetrofitService provideDenariusService(Retrofit retrofit) {
    // Throws a NullPointerException if the module method gives null; each get makes the call
    // again, since this factory keeps no instance.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideDenariusService(retrofit));
  }
}
