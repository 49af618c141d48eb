package com.gartara.buydata.domain.usecase;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetCashbackPercentageUseCase from the InteractorProvider held in
 * legacyBridgeManagerProvider.
 */
public final class GetCashbackPercentageUseCase_Factory implements Factory<GetCashbackPercentageUseCase> {
  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public GetCashbackPercentageUseCase_Factory(
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public GetCashbackPercentageUseCase get() {
    // Each call asks the provider again and returns a new use case; nothing is kept between calls.
    return newInstance(legacyBridgeManagerProvider.get());
  }

  public static GetCashbackPercentageUseCase_Factory create(
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new GetCashbackPercentageUseCase_Factory(legacyBridgeManagerProvider);
  }

  public static GetCashbackPercentageUseCase newInstance(
      InteractorProvider legacyBridgeManager) {
    return new GetCashbackPercentageUseCase(legacyBridgeManager);
  }
}
