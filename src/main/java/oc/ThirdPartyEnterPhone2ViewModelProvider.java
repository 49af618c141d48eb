/*
 * Holds providers for the customer-reference validation use case and for InteractorProvider, and
 * get() resolves both at call time before it builds the view model through newInstance. create()
 * only stores the two providers. newInstance lets a caller that already has both dependencies skip
 * the providers, and its argument order matches the view model's constructor.
 */
package oc;

import bill.ValidateCustomerRefUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Builds a new ThirdPartyEnterPhoneViewModel (the oc screen's) on every get().
 */
public final class ThirdPartyEnterPhone2ViewModelProvider implements Factory<ThirdPartyEnterPhoneViewModel> {
  private final Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  public ThirdPartyEnterPhone2ViewModelProvider(Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public ThirdPartyEnterPhoneViewModel get() {
    // Both providers are asked again on each call, so whether the dependencies are shared is
    // decided by the providers, not here.
    return newInstance(validateCustomerRefUseCaseProvider.get(), interactorProviderProvider.get());
  }

  public static ThirdPartyEnterPhone2ViewModelProvider create(Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    return new ThirdPartyEnterPhone2ViewModelProvider(validateCustomerRefUseCaseProvider, interactorProviderProvider);
  }

  public static ThirdPartyEnterPhoneViewModel newInstance(ValidateCustomerRefUseCase validateCustomerRefUseCase,
      InteractorProvider interactorProvider) {
    return new ThirdPartyEnterPhoneViewModel(validateCustomerRefUseCase, interactorProvider);
  }
}
