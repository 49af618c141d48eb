/*
 * Dagger's provider of DataBundleRetrofitService: get takes a Retrofit from retrofitProvider and
 * runs DataModule.Companion.provideBundleRemoteService, which has Retrofit create the service from
 * its interface.
 */
package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.DataBundleRetrofitService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_Companion_ProvideBundleRemoteServiceFactory implements Factory<DataBundleRetrofitService> {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideBundleRemoteServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataBundleRetrofitService get() {
    return provideBundleRemoteService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideBundleRemoteServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideBundleRemoteServiceFactory(retrofitProvider);
  }

  public static DataBundleRetrofitService provideBundleRemoteService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null;
    // nothing here caches, so each get repeats the whole call.
    return Preconditions.checkNotNullFromProvides(DataModule.Companion.provideBundleRemoteService(retrofit));
  }
}
