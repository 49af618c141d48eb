package com.gartara.buydata.data.repository;

import com.gartara.buydata.data.remote.DataBundleRetrofitService;
import wallet5.InteractorProvider;

import jq.e_2;

import mq.a_2;

public final class DataBundleRepositoryImpl_Factory implements e_2<DataBundleRepositoryImpl> {
  private final a_2<DataBundleRetrofitService> dataBundleRetrofitServiceProvider;

  private final a_2<InteractorProvider> legacyBridgeManagerProvider;

  public DataBundleRepositoryImpl_Factory(a_2<DataBundleRetrofitService> dataBundleRetrofitServiceProvider, a_2<InteractorProvider> legacyBridgeManagerProvider) {
    this.dataBundleRetrofitServiceProvider = dataBundleRetrofitServiceProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public DataBundleRepositoryImpl get() {
    return newInstance(dataBundleRetrofitServiceProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static DataBundleRepositoryImpl_Factory create(a_2<DataBundleRetrofitService> dataBundleRetrofitServiceProvider, a_2<InteractorProvider> legacyBridgeManagerProvider) {
    return new DataBundleRepositoryImpl_Factory(dataBundleRetrofitServiceProvider, legacyBridgeManagerProvider);
  }

  public static DataBundleRepositoryImpl newInstance(DataBundleRetrofitService dataBundleRetrofitService, InteractorProvider legacyBridgeManager) {
    return new DataBundleRepositoryImpl(dataBundleRetrofitService, legacyBridgeManager);
  }
}
