package enterphone;

import app.provision.data.GetCourierWalletUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Builds a new EnterPhoneViewModel on every get().
 */
public final class ThirdPartyEnterPhoneViewModelFactory implements Factory<EnterPhoneViewModel> {
  private final Provider<GetCourierWalletUseCase> getCourierWalletUseCaseProvider;

  private final Provider<InteractorProvider> legacyBridgeManagerProvider;

  public ThirdPartyEnterPhoneViewModelFactory(Provider<GetCourierWalletUseCase> getCourierWalletUseCaseProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    this.getCourierWalletUseCaseProvider = getCourierWalletUseCaseProvider;
    this.legacyBridgeManagerProvider = legacyBridgeManagerProvider;
  }

  @Override
  public EnterPhoneViewModel get() {
    return newInstance(getCourierWalletUseCaseProvider.get(), legacyBridgeManagerProvider.get());
  }

  public static ThirdPartyEnterPhoneViewModelFactory create(Provider<GetCourierWalletUseCase> getCourierWalletUseCaseProvider,
      Provider<InteractorProvider> legacyBridgeManagerProvider) {
    return new ThirdPartyEnterPhoneViewModelFactory(getCourierWalletUseCaseProvider, legacyBridgeManagerProvider);
  }

  public static EnterPhoneViewModel newInstance(GetCourierWalletUseCase getCourierWalletUseCase,
      InteractorProvider legacyBridgeManager) {
    return new EnterPhoneViewModel(getCourierWalletUseCase, legacyBridgeManager);
  }
}
