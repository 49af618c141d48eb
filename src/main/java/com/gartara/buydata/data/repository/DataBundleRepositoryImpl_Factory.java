package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.remote.DataBundleRetrofitService;
import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataBundleRepositoryImpl_Factory implements Factory<DataBundleRepositoryImpl> {
  private final Provider<DataBundleRetrofitService> dataBundleRetrofitServiceProvider;

  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public DataBundleRepositoryImpl_Factory(Provider<DataBundleRetrofitService> dataBundleRetrofitServiceProvider, Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.dataBundleRetrofitServiceProvider = dataBundleRetrofitServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public DataBundleRepositoryImpl get() {
    return newInstance(dataBundleRetrofitServiceProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static DataBundleRepositoryImpl_Factory create(Provider<DataBundleRetrofitService> dataBundleRetrofitServiceProvider, Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new DataBundleRepositoryImpl_Factory(dataBundleRetrofitServiceProvider, legacyBridgeManagerProvider);
  }

  public static DataBundleRepositoryImpl newInstance(DataBundleRetrofitService dataBundleRetrofitService, InteractorProvider legacyBridgeManager) {
    return new DataBundleRepositoryImpl(dataBundleRetrofitService, legacyBridgeManager);
  }
}
