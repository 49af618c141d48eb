/*
 * Builds a NukeUseCase from the DataStoreManager its provider yields. Each get call asks the
 * provider again and always constructs a new use case.
 */
package com.gartara.wallet_interest.domain.usecase;

import app.datastore.DataStoreManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NukeUseCase_Factory implements Factory<NukeUseCase> {
  /**
   * The wildcard accepts a provider of any DataStoreManager subtype.
   */
  private final Provider<? extends DataStoreManager> dataStoreManagerProvider;

  public NukeUseCase_Factory(Provider<? extends DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public NukeUseCase get() {
    return newInstance(dataStoreManagerProvider.get());
  }

  public static NukeUseCase_Factory create(
      Provider<? extends DataStoreManager> dataStoreManagerProvider) {
    return new NukeUseCase_Factory(dataStoreManagerProvider);
  }

  /**
   * Builds the use case directly without a provider, and get delegates to it.
   */
  public static NukeUseCase newInstance(DataStoreManager dataStoreManager) {
    return new NukeUseCase(dataStoreManager);
  }
}
