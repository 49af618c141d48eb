package com.gartara.wallet_interest.data.local;

import dagger.internal.Factory;

import datastore.DataStoreManager;

import javax.inject.Provider;

public final class WalletInterestStore_Factory implements Factory<WalletInterestStore> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public WalletInterestStore_Factory(Provider<DataStoreManager> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public WalletInterestStore get() {
    // Each get() wraps whatever DataStoreManager the provider returns in a new
    // WalletInterestStore. Whether the manager is shared is up to that provider.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static WalletInterestStore_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new WalletInterestStore_Factory(dataStoreManagerProvider);
  }

  public static WalletInterestStore newInstance(DataStoreManager dataStoreManager) {
    return new WalletInterestStore(dataStoreManager);
  }
}
