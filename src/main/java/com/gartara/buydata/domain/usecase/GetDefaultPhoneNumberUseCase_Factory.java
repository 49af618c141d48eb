/*
 * Dagger factory for GetDefaultPhoneNumberUseCase, which needs a ConfigurationRepository and an
 * InteractorProvider. get() resolves both from their providers at call time and passes them to
 * newInstance, which constructs a new use case on every call.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.ConfigurationRepository;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDefaultPhoneNumberUseCase_Factory implements Factory<GetDefaultPhoneNumberUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  public GetDefaultPhoneNumberUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public GetDefaultPhoneNumberUseCase get() {
    // Java evaluates the arguments left to right, so the configuration provider is asked first; if
    // it throws, the interactor provider is never asked.
    return newInstance(configurationRepositoryProvider.get(), interactorProviderProvider.get());
  }

  public static GetDefaultPhoneNumberUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    return new GetDefaultPhoneNumberUseCase_Factory(configurationRepositoryProvider, interactorProviderProvider);
  }

  /**
   * newInstance needs no providers; its argument order must match the use case constructor's,
   * configuration repository first.
   */
  public static GetDefaultPhoneNumberUseCase newInstance(
      ConfigurationRepository configurationRepository, InteractorProvider interactorProvider) {
    return new GetDefaultPhoneNumberUseCase(configurationRepository, interactorProvider);
  }
}
