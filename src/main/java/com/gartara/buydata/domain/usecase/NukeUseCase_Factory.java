/*
 * Dagger factory for NukeUseCase. get() obtains a DataStore from dataStoreManagerProvider at call
 * time and constructs a new use case with it on every call.
 */
package com.gartara.buydata.domain.usecase;

import app.datastore.DataStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NukeUseCase_Factory implements Factory<NukeUseCase> {
  private final Provider<DataStore> dataStoreManagerProvider;

  public NukeUseCase_Factory(Provider<DataStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NukeUseCase get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get().
   */
  public static NukeUseCase_Factory create(Provider<DataStore> dataStoreManagerProvider) {
    return new NukeUseCase_Factory(dataStoreManagerProvider);
  }

  public static NukeUseCase newInstance(DataStore dataStoreManager) {
    return new NukeUseCase(dataStoreManager);
  }
}
