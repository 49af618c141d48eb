/*
 * Builds AcceptAgreementsViewModel objects for Dagger in two stages: each get() first constructs
 * the view model from the AcceptTermsUseCase supplier, then passes the other eight suppliers'
 * values to static RideFragmentInjector methods that fill its members. newInstance performs only
 * the first stage, so an object made through it alone gets none of those eight members. create is
 * a static shortcut for the constructor, and the only state kept is the nine suppliers, which are
 * read on every get().
 */
package app.agreements;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import terms.AcceptTermsUseCase;
import wallet5.InteractorProvider;

public final class StartupPresenterFactory implements Factory<AcceptAgreementsViewModel> {
  /**
   * The sole constructor dependency; all other suppliers are used only after the view model
   * exists.
   */
  private final Provider<AcceptTermsUseCase> acceptTermsUseCaseProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> interactorProviderProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

  private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public StartupPresenterFactory(Provider<AcceptTermsUseCase> acceptTermsUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.acceptTermsUseCaseProvider = acceptTermsUseCaseProvider;
    this.resourcesProvider = resourcesProvider;
    this.interactorProviderProvider = interactorProviderProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.chuckerCollectorProvider = chuckerCollectorProvider;
    this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static StartupPresenterFactory create(Provider<AcceptTermsUseCase> acceptTermsUseCaseProvider,
      Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
      Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    // Forwards the nine suppliers unchanged; because every Provider has a different type argument,
    // a misordered call fails to compile.
    return new StartupPresenterFactory(acceptTermsUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  public static AcceptAgreementsViewModel newInstance(AcceptTermsUseCase acceptTermsUseCase) {
    return new AcceptAgreementsViewModel(acceptTermsUseCase);
  }

  @Override
  public AcceptAgreementsViewModel get() {
    // Construction has to come first, since every inject call writes into this instance; if this
    // supplier throws, get() ends before any member is touched.
    AcceptAgreementsViewModel instance = newInstance(acceptTermsUseCaseProvider.get());
    // The resources, session and chuckerCollectorProvider suppliers are passed through DoubleCheck.lazy as
    // suppliers. The other five are resolved here with get().
    RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
    // Asked anew on each get(), so whether view models share one InteractorProvider depends on how
    // that supplier is scoped, not on this factory.
    RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
    // A fresh DoubleCheck per get() gives each view model its own Lazy: the LogoutUseCase is
    // fetched at most once per instance, on first use, and not at all if never used.
    RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCaseProvider));
    RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
    RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Reached only if all eight supplier calls succeed; an exception from any of them propagates
    // and the partly filled view model is dropped.
    return instance;
  }
}
