/*
 * Creates RecipientViewModel instances for Dagger from two use-case providers, one for the default
 * phone number and one for customer validation. get() pulls one value from each provider on every
 * call and passes them to newInstance, which invokes the constructor in that same order. create
 * and newInstance are static entry points for building the factory or the view model without going
 * through get().
 */
package com.gartara.buydata.presentation.recipient;

import com.gartara.buydata.domain.usecase.GetDefaultPhoneNumberUseCase;
import com.gartara.buydata.domain.usecase.ValidateCustomerUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecipientViewModel_Factory implements dagger.internal.Factory<RecipientViewModel> {
  private final Provider<GetDefaultPhoneNumberUseCase> getDefaultPhoneNumberUseCaseProvider;

  private final Provider<ValidateCustomerUseCase> validateCustomerUseCaseProvider;

  public RecipientViewModel_Factory(
      Provider<GetDefaultPhoneNumberUseCase> getDefaultPhoneNumberUseCaseProvider,
      Provider<ValidateCustomerUseCase> validateCustomerUseCaseProvider) {
    this.getDefaultPhoneNumberUseCaseProvider = getDefaultPhoneNumberUseCaseProvider;
    this.validateCustomerUseCaseProvider = validateCustomerUseCaseProvider;
  }

  @Override
  public RecipientViewModel get() {
    // Both providers are queried on every call, so each view model gets whatever instances their
    // scopes give out.
    return newInstance(getDefaultPhoneNumberUseCaseProvider.get(), validateCustomerUseCaseProvider.get());
  }

  public static RecipientViewModel_Factory create(
      Provider<GetDefaultPhoneNumberUseCase> getDefaultPhoneNumberUseCaseProvider,
      Provider<ValidateCustomerUseCase> validateCustomerUseCaseProvider) {
    return new RecipientViewModel_Factory(getDefaultPhoneNumberUseCaseProvider, validateCustomerUseCaseProvider);
  }

  public static RecipientViewModel newInstance(
      GetDefaultPhoneNumberUseCase getDefaultPhoneNumberUseCase,
      ValidateCustomerUseCase validateCustomerUseCase) {
    return new RecipientViewModel(getDefaultPhoneNumberUseCase, validateCustomerUseCase);
  }
}
