package com.gartara.buydata.domain.usecase;

import app.datastore.DataStore;

import jq.e_2;

import mq.a_2;

/**
 * Builds NukeUseCase around the DataStore reached through dataStoreManagerProvider.
 */
public final class NukeUseCase_Factory implements e_2<NukeUseCase> {
  private final a_2<DataStore> dataStoreManagerProvider;

  public NukeUseCase_Factory(a_2<DataStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NukeUseCase get() {
    // Each call fetches the DataStore again and returns a new use case.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static NukeUseCase_Factory create(a_2<DataStore> dataStoreManagerProvider) {
    return new NukeUseCase_Factory(dataStoreManagerProvider);
  }

  public static NukeUseCase newInstance(DataStore dataStoreManager) {
    return new NukeUseCase(dataStoreManager);
  }
}
