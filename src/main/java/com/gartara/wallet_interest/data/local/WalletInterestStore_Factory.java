package com.gartara.wallet_interest.data.local;

import dagger.internal.Factory;

import app.datastore.DataStore;

import javax.inject.Provider;

public final class WalletInterestStore_Factory implements Factory<WalletInterestStore> {
  private final Provider<DataStore> dataStoreManagerProvider;

  public WalletInterestStore_Factory(Provider<DataStore> dataStoreManagerProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public WalletInterestStore get() {
    // Each get() wraps whatever DataStore the provider returns in a new
    // WalletInterestStore. Whether the manager is shared is up to that provider.
    return newInstance(dataStoreManagerProvider.get());
  }

  public static WalletInterestStore_Factory create(
      Provider<DataStore> dataStoreManagerProvider) {
    return new WalletInterestStore_Factory(dataStoreManagerProvider);
  }

  public static WalletInterestStore newInstance(DataStore dataStoreManager) {
    return new WalletInterestStore(dataStoreManager);
  }
}
