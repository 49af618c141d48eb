/*
 * Dagger factory for ValidateCustomerUseCase, which depends on a BillingRepository and on a
 * SaveDefaultPhoneNumberUseCase. Both are obtained from their providers each time get() runs, then
 * passed to newInstance, which constructs a new use case on every call.
 */
package com.gartara.buydata.domain.usecase;

import com.gartara.buydata.domain.repository.BillingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidateCustomerUseCase_Factory implements Factory<ValidateCustomerUseCase> {
  private final Provider<BillingRepository> billingRepositoryProvider;

  private final Provider<SaveDefaultPhoneNumberUseCase> saveDefaultPhoneNumberUseCaseProvider;

  public ValidateCustomerUseCase_Factory(Provider<BillingRepository> billingRepositoryProvider,
      Provider<SaveDefaultPhoneNumberUseCase> saveDefaultPhoneNumberUseCaseProvider) {
    this.billingRepositoryProvider = billingRepositoryProvider;
    this.saveDefaultPhoneNumberUseCaseProvider = saveDefaultPhoneNumberUseCaseProvider;
  }

  @Override
  public ValidateCustomerUseCase get() {
    // The repository is requested before the save use case because arguments are evaluated left to
    // right; if the first provider throws, the second is never asked.
    return newInstance(billingRepositoryProvider.get(), saveDefaultPhoneNumberUseCaseProvider.get());
  }

  public static ValidateCustomerUseCase_Factory create(
      Provider<BillingRepository> billingRepositoryProvider,
      Provider<SaveDefaultPhoneNumberUseCase> saveDefaultPhoneNumberUseCaseProvider) {
    // create only stores both providers; no dependency is resolved until get().
    return new ValidateCustomerUseCase_Factory(billingRepositoryProvider, saveDefaultPhoneNumberUseCaseProvider);
  }

  public static ValidateCustomerUseCase newInstance(BillingRepository billingRepository,
      SaveDefaultPhoneNumberUseCase saveDefaultPhoneNumberUseCase) {
    return new ValidateCustomerUseCase(billingRepository, saveDefaultPhoneNumberUseCase);
  }
}
