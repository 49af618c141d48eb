package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PurchaseUseCase from a BillingRepository and an InteractorProvider.
 */
public final class PurchaseUseCase_Factory implements Factory<PurchaseUseCase> {
  private final Provider<BillingRepository> repositoryProvider;

  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public PurchaseUseCase_Factory(Provider<BillingRepository> repositoryProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public PurchaseUseCase get() {
    // Both providers are asked on every call, and a new use case is returned. Argument order must
    // match the constructor: repository first.
    return newInstance(repositoryProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static PurchaseUseCase_Factory create(Provider<BillingRepository> repositoryProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new PurchaseUseCase_Factory(repositoryProvider, legacyBridgeManagerProvider);
  }

  public static PurchaseUseCase newInstance(BillingRepository repository,
      InteractorProvider legacyBridgeManager) {
    return new PurchaseUseCase(repository, legacyBridgeManager);
  }
}
