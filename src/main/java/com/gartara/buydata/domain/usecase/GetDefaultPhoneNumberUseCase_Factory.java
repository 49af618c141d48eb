package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.ConfigurationRepository;

import wallet5.InteractorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetDefaultPhoneNumberUseCase from two providers.
 */
public final class GetDefaultPhoneNumberUseCase_Factory implements Factory<GetDefaultPhoneNumberUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public GetDefaultPhoneNumberUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public GetDefaultPhoneNumberUseCase get() {
    // Each call fetches both dependencies afresh and returns a new use case. Argument order must
    // match the constructor: the configuration repository first, then the InteractorProvider.
    return newInstance(configurationRepositoryProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static GetDefaultPhoneNumberUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new GetDefaultPhoneNumberUseCase_Factory(configurationRepositoryProvider, legacyBridgeManagerProvider);
  }

  public static GetDefaultPhoneNumberUseCase newInstance(
      ConfigurationRepository configurationRepository, InteractorProvider legacyBridgeManager) {
    return new GetDefaultPhoneNumberUseCase(configurationRepository, legacyBridgeManager);
  }
}
