/*
 * Dagger factory for EnterPhoneViewModel. It holds providers for the courier wallet use case and
 * the InteractorProvider and resolves them only when get is called. Each call builds a new view
 * model through newInstance, which callers can also use directly with ready instances.
 */
package enterphone;

import app.provision.data.GetCourierWalletUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Builds a new EnterPhoneViewModel on every get().
 */
public final class ThirdPartyEnterPhoneViewModelFactory implements Factory<EnterPhoneViewModel> {
  /**
   * Provider is read on each get(), not at construction.
   */
  private final Provider<GetCourierWalletUseCase> getCourierWalletUseCaseProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public ThirdPartyEnterPhoneViewModelFactory(Provider<GetCourierWalletUseCase> getCourierWalletUseCaseProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    this.getCourierWalletUseCaseProvider = getCourierWalletUseCaseProvider;
    this.interactorProviderProvider = interactorProviderProvider;
  }

  @Override
  public EnterPhoneViewModel get() {
    // Calls both providers and builds a new view model each time. Nothing is cached here, so any
    // reuse depends on what the providers return.
    return newInstance(getCourierWalletUseCaseProvider.get(), interactorProviderProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ThirdPartyEnterPhoneViewModelFactory create(Provider<GetCourierWalletUseCase> getCourierWalletUseCaseProvider,
      Provider<InteractorProvider> interactorProviderProvider) {
    return new ThirdPartyEnterPhoneViewModelFactory(getCourierWalletUseCaseProvider, interactorProviderProvider);
  }

  /**
   * Builds the view model from ready instances, without any provider.
   */
  public static EnterPhoneViewModel newInstance(GetCourierWalletUseCase getCourierWalletUseCase,
      InteractorProvider interactorProvider) {
    return new EnterPhoneViewModel(getCourierWalletUseCase, interactorProvider);
  }
}
