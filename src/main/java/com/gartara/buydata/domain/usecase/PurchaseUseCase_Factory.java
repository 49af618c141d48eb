package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import wallet5.InteractorProvider;

import jq.e_2;

import mq.a_2;

/**
 * Builds PurchaseUseCase from a BillingRepository and an InteractorProvider.
 */
public final class PurchaseUseCase_Factory implements e_2<PurchaseUseCase> {
  private final a_2<BillingRepository> repositoryProvider;

  private final a_2<InteractorProvider> legacyBridgeManagerProvider;

  public PurchaseUseCase_Factory(a_2<BillingRepository> repositoryProvider,
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public PurchaseUseCase get() {
    // Both providers are asked on every call, and a new use case is returned. Argument order must
    // match the constructor: repository first.
    return newInstance(repositoryProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static PurchaseUseCase_Factory create(a_2<BillingRepository> repositoryProvider,
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    return new PurchaseUseCase_Factory(repositoryProvider, legacyBridgeManagerProvider);
  }

  public static PurchaseUseCase newInstance(BillingRepository repository,
      InteractorProvider legacyBridgeManager) {
    return new PurchaseUseCase(repository, legacyBridgeManager);
  }
}
