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

  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public ThirdPartyEnterPhone2ViewModelProvider(Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public ThirdPartyEnterPhoneViewModel get() {
    return newInstance(validateCustomerRefUseCaseProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static ThirdPartyEnterPhone2ViewModelProvider create(Provider<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new ThirdPartyEnterPhone2ViewModelProvider(validateCustomerRefUseCaseProvider, legacyBridgeManagerProvider);
  }

  public static ThirdPartyEnterPhoneViewModel newInstance(ValidateCustomerRefUseCase validateCustomerRefUseCase,
      InteractorProvider legacyBridgeManager) {
    return new ThirdPartyEnterPhoneViewModel(validateCustomerRefUseCase, legacyBridgeManager);
  }
}
