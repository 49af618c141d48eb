package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.DataBundleRetrofitService;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import jq.j_2;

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
    return j_2.f(DataModule.Companion.provideBundleRemoteService(retrofit));
  }
}
