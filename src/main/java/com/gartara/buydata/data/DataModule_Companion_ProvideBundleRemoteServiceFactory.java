package com.gartara.buydata.data;

import com.gartara.buydata.data.remote.DataBundleRetrofitService;
import retrofit2.Retrofit;

import jq.e_2;
import jq.j_2;

import mq.a_2;

public final class DataModule_Companion_ProvideBundleRemoteServiceFactory implements e_2<DataBundleRetrofitService> {
  private final a_2<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideBundleRemoteServiceFactory(a_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DataBundleRetrofitService get() {
    return provideBundleRemoteService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideBundleRemoteServiceFactory create(a_2<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideBundleRemoteServiceFactory(retrofitProvider);
  }

  public static DataBundleRetrofitService provideBundleRemoteService(Retrofit retrofit) {
    return j_2.f(DataModule.Companion.provideBundleRemoteService(retrofit));
  }
}
