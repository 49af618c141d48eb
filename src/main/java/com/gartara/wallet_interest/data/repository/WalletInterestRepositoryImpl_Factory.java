/*
 * Builds WalletInterestRepositoryImpl instances for the dependency-injection graph from a
 * remote-service provider and a store provider. Callers either hold a factory from create and call
 * get, or pass ready dependencies straight to newInstance. Both paths end in the same repository
 * constructor.
 */
package com.gartara.wallet_interest.data.repository;

import com.gartara.wallet_interest.data.local.WalletInterestStore;
import com.gartara.wallet_interest.data.remote.WalletInterestRemoteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletInterestRepositoryImpl_Factory implements Factory<WalletInterestRepositoryImpl> {
  private final Provider<WalletInterestRemoteService> remoteSourceProvider;

  private final Provider<WalletInterestStore> walletInterestStoreProvider;

  public WalletInterestRepositoryImpl_Factory(
      Provider<WalletInterestRemoteService> remoteSourceProvider,
      Provider<WalletInterestStore> walletInterestStoreProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.walletInterestStoreProvider = walletInterestStoreProvider;
  }

  @Override
  public WalletInterestRepositoryImpl get() {
    // Each call asks both providers again, remote service first, and returns a new repository.
    // This factory keeps no instance between calls.
    return newInstance(remoteSourceProvider.get(), walletInterestStoreProvider.get());
  }

  public static WalletInterestRepositoryImpl_Factory create(
      Provider<WalletInterestRemoteService> remoteSourceProvider,
      Provider<WalletInterestStore> walletInterestStoreProvider) {
    return new WalletInterestRepositoryImpl_Factory(remoteSourceProvider, walletInterestStoreProvider);
  }

  public static WalletInterestRepositoryImpl newInstance(
      WalletInterestRemoteService remoteSource, WalletInterestStore walletInterestStore) {
    return new WalletInterestRepositoryImpl(remoteSource, walletInterestStore);
  }
}
