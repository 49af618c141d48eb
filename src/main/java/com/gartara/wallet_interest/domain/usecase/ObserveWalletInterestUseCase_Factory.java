package com.gartara.wallet_interest.domain.usecase;

import com.gartara.wallet_interest.domain.repository.WalletInterestRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class ObserveWalletInterestUseCase_Factory implements Factory<ObserveWalletInterestUseCase> {
  private final Provider<? extends WalletInterestRepository> repositoryProvider;

  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public ObserveWalletInterestUseCase_Factory(
      Provider<? extends WalletInterestRepository> repositoryProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public ObserveWalletInterestUseCase get() {
    return newInstance(repositoryProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static ObserveWalletInterestUseCase_Factory create(
      Provider<? extends WalletInterestRepository> repositoryProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new ObserveWalletInterestUseCase_Factory(repositoryProvider, legacyBridgeManagerProvider);
  }

  public static ObserveWalletInterestUseCase newInstance(WalletInterestRepository repository,
      InteractorProvider legacyBridgeManager) {
    return new ObserveWalletInterestUseCase(repository, legacyBridgeManager);
  }
}
