package enterphone;

import app.provision.data.GetCourierWalletUseCase;
import jq.e_2;
import mq.a_2;
import wallet5.InteractorProvider;

/**
 * Builds a new EnterPhoneViewModel on every get().
 */
public final class ThirdPartyEnterPhoneViewModelFactory implements e_2<EnterPhoneViewModel> {
  private final a_2<GetCourierWalletUseCase> getCourierWalletUseCaseProvider;

  private final a_2<InteractorProvider> legacyBridgeManagerProvider;

  public ThirdPartyEnterPhoneViewModelFactory(a_2<GetCourierWalletUseCase> getCourierWalletUseCaseProvider,
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    this.getCourierWalletUseCaseProvider = getCourierWalletUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public EnterPhoneViewModel get() {
    return newInstance(getCourierWalletUseCaseProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static ThirdPartyEnterPhoneViewModelFactory create(a_2<GetCourierWalletUseCase> getCourierWalletUseCaseProvider,
      a_2<InteractorProvider> legacyBridgeManagerProvider) {
    return new ThirdPartyEnterPhoneViewModelFactory(getCourierWalletUseCaseProvider, legacyBridgeManagerProvider);
  }

  public static EnterPhoneViewModel newInstance(GetCourierWalletUseCase getCourierWalletUseCase,
      InteractorProvider legacyBridgeManager) {
    return new EnterPhoneViewModel(getCourierWalletUseCase, legacyBridgeManager);
  }
}
