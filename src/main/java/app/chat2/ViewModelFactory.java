/*
 * Supplies ChatPresenter instances. get() builds one from a GetCurrentUserUseCase and a
 * ChatViewModel through newViewModel, then passes eight further dependencies into it through the
 * RideFragmentInjector inject methods before returning it. The ten providers are fixed at
 * construction and never replaced, and createFactory only forwards to the constructor. Nothing is
 * stored between calls, so each get() yields a new presenter with its own lazy wrappers.
 */
package app.chat2;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.dispatch.RideFragmentInjector;
import app.di.mapper.ObservePerformanceUseCase;
import app.user.GetCurrentUserUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import wallet5.InteractorProvider;

public final class ViewModelFactory implements Factory<ChatPresenter> {
  private final javax.inject.Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider;

  /**
   * Only this provider and getCurrentUserUseCaseProvider feed the constructor; the other eight
   * feed the inject calls in get().
   */
  private final javax.inject.Provider<ChatViewModel> chatViewModelProvider;

  private final javax.inject.Provider<Resources> resourcesProvider;

  private final javax.inject.Provider<InteractorProvider> interactorProviderProvider;

  private final javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider;

  private final javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final javax.inject.Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final javax.inject.Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final javax.inject.Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public ViewModelFactory(javax.inject.Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      javax.inject.Provider<ChatViewModel> chatViewModelProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<InteractorProvider> interactorProviderProvider, javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      javax.inject.Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      javax.inject.Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      javax.inject.Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    // Providers are stored as given and none is called here, so building the factory creates no
    // dependencies, and a null provider only fails once get() reaches it.
    this.getCurrentUserUseCaseProvider = getCurrentUserUseCaseProvider;
    this.chatViewModelProvider = chatViewModelProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static ViewModelFactory createFactory(
      javax.inject.Provider<GetCurrentUserUseCase> getCurrentUserUseCaseProvider,
      javax.inject.Provider<ChatViewModel> chatViewModelProvider, javax.inject.Provider<Resources> resourcesProvider,
      javax.inject.Provider<InteractorProvider> interactorProviderProvider, javax.inject.Provider<LogoutUseCase> logoutUseCaseProvider,
      javax.inject.Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, javax.inject.Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      javax.inject.Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      javax.inject.Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      javax.inject.Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new ViewModelFactory(getCurrentUserUseCaseProvider, chatViewModelProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Only the two constructor arguments are set here, so a presenter made directly through this
   * method lacks every value that get() injects afterwards until the caller injects them.
   */
  public static ChatPresenter newViewModel(GetCurrentUserUseCase getCurrentUserUseCase,
      ChatViewModel chatViewModel) {
    return new ChatPresenter(getCurrentUserUseCase, chatViewModel);
  }

  @Override
  public ChatPresenter get() {
    // Construction has to come first because every inject call needs the instance.
    ChatPresenter instance = newViewModel(getCurrentUserUseCaseProvider.get(), chatViewModelProvider.get());
    // Resources, session and analytics are passed as DoubleCheck.lazy of their providers, while the other
    // five injected values are fetched now with get().
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    // The inject calls run in a fixed order, and each eager value is fetched at its own call, so a
    // provider that throws leaves only the earlier injections done and no presenter is returned.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // DoubleCheck.lazy makes the first get() on the Lazy call the provider once, and later calls
    // return that same value. Each get() on this factory creates new wrappers, so that cached
    // value belongs to one presenter.
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    return instance;
  }
}
