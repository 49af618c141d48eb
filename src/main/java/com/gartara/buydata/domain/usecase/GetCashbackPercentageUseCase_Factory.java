/*
 * Dagger factory for GetCashbackPercentageUseCase. get() resolves the InteractorProvider from its
 * provider at call time and passes it to newInstance, which constructs a new use case on every
 * call.
 */
package com.gartara.buydata.domain.usecase;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetCashbackPercentageUseCase from the InteractorProvider held in
 * interactorProviderProvider.
 */
public final class GetCashbackPercentageUseCase_Factory implements Factory<GetCashbackPercentageUseCase> {
  private final Provider<InteractorProvider> interactorProviderProvider;

  public GetCashbackPercentageUseCase_Factory(
      Provider<InteractorProvider> interactorProviderProvider) {
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public GetCashbackPercentageUseCase get() {
    return newInstance(interactorProviderProvider.get());
  }

  /**
   * create only stores the provider; nothing is resolved until get(). newInstance below skips
   * providers and takes a ready InteractorProvider.
   */
  public static GetCashbackPercentageUseCase_Factory create(
      Provider<InteractorProvider> interactorProviderProvider) {
    return new GetCashbackPercentageUseCase_Factory(interactorProviderProvider);
  }

  public static GetCashbackPercentageUseCase newInstance(
      InteractorProvider interactorProvider) {
    return new GetCashbackPercentageUseCase(interactorProvider);
  }
}
