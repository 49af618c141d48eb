package oc;

import bill.ValidateCustomerRefUseCase;
import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

/**
 * Builds a new ThirdPartyEnterPhoneViewModel (the oc screen's) on every get().
 */
public final class ThirdPartyEnterPhone2ViewModelProvider implements e_2<ThirdPartyEnterPhoneViewModel> {
  private final a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider;

  private final a_2<InteractorProvider> legacyBridgeManagerProvider;

  public ThirdPartyEnterPhone2ViewModelProvider(a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider,
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    this.validateCustomerRefUseCaseProvider = validateCustomerRefUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public ThirdPartyEnterPhoneViewModel get() {
    return newInstance(validateCustomerRefUseCaseProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static ThirdPartyEnterPhone2ViewModelProvider create(a_2<ValidateCustomerRefUseCase> validateCustomerRefUseCaseProvider,
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    return new ThirdPartyEnterPhone2ViewModelProvider(validateCustomerRefUseCaseProvider, legacyBridgeManagerProvider);
  }

  public static ThirdPartyEnterPhoneViewModel newInstance(ValidateCustomerRefUseCase validateCustomerRefUseCase,
      InteractorProvider legacyBridgeManager) {
    return new ThirdPartyEnterPhoneViewModel(validateCustomerRefUseCase, legacyBridgeManager);
  }
}
