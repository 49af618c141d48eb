package com.gartara.buydata.domain.usecase;

import wallet5.InteractorProvider;

import jq.e_2;

import mq.a_2;

/**
 * Builds GetCashbackPercentageUseCase from the InteractorProvider held in
 * legacyBridgeManagerProvider.
 */
public final class GetCashbackPercentageUseCase_Factory implements e_2<GetCashbackPercentageUseCase> {
  private final a_2<InteractorProvider> legacyBridgeManagerProvider;

  public GetCashbackPercentageUseCase_Factory(
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public GetCashbackPercentageUseCase get() {
    // Each call asks the provider again and returns a new use case; nothing is kept between calls.
    return newInstance(legacyBridgeManagerProvider.get());
  }

  public static GetCashbackPercentageUseCase_Factory create(
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    return new GetCashbackPercentageUseCase_Factory(legacyBridgeManagerProvider);
  }

  public static GetCashbackPercentageUseCase newInstance(
      InteractorProvider legacyBridgeManager) {
    return new GetCashbackPercentageUseCase(legacyBridgeManager);
  }
}
