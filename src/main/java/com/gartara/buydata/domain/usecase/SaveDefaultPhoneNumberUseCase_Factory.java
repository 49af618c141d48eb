/*
 * Dagger factory for SaveDefaultPhoneNumberUseCase. get() obtains a ConfigurationRepository from
 * its provider at call time and passes it to newInstance, which constructs a new use case on every
 * call.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.ConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDefaultPhoneNumberUseCase_Factory implements Factory<SaveDefaultPhoneNumberUseCase> {
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public SaveDefaultPhoneNumberUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public SaveDefaultPhoneNumberUseCase get() {
    return newInstance(configurationRepositoryProvider.get());
  }

  /**
   * create only wraps the provider. newInstance takes a ready repository and skips providers
   * entirely.
   */
  public static SaveDefaultPhoneNumberUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SaveDefaultPhoneNumberUseCase_Factory(configurationRepositoryProvider);
  }

  public static SaveDefaultPhoneNumberUseCase newInstance(
      ConfigurationRepository configurationRepository) {
    return new SaveDefaultPhoneNumberUseCase(configurationRepository);
  }
}
