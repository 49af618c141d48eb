package app.points;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.provision.repo.GetTransactionPointsUseCase;
import app.startup.GetConfigurationUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

import vehicletype.GetSupportedVehicleTypeUseCase;

import wallet5.InteractorProvider;

/**
 * Builds a PointsViewModel in two stages. Three use cases go through the constructor, then eight
 * more values are handed to RideFragmentInjector on the finished instance.
 */
public final class SessionFactory implements Factory<PointsViewModel>  {
  /**
   * Several field names do not match their types. For example, apiProvider holds the
   * LogoutUseCase, clockProvider holds a ChuckerCollector and eventProvider holds the RefreshTokenUseCase.
   */
  private final Provider<GetTransactionPointsUseCase> serviceProvider;

  private final Provider<GetConfigurationUseCase> tokenProvider;

  private final Provider<GetSupportedVehicleTypeUseCase> storeProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<InteractorProvider> sessionProvider;

  private final Provider<LogoutUseCase> apiProvider;

  private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> clockProvider;

  private final Provider<RefreshTokenUseCase> eventProvider;

  private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

  private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

  private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

  public SessionFactory(Provider<GetTransactionPointsUseCase> serviceProvider,
      Provider<GetConfigurationUseCase> tokenProvider,
      Provider<GetSupportedVehicleTypeUseCase> storeProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> sessionProvider, Provider<LogoutUseCase> apiProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> clockProvider, Provider<RefreshTokenUseCase> eventProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    this.serviceProvider = serviceProvider;
    this.tokenProvider = tokenProvider;
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.sessionProvider = sessionProvider;
    this.apiProvider = apiProvider;
    this.clockProvider = clockProvider;
    this.eventProvider = eventProvider;
    this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
    this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
    this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
  }

  public static SessionFactory create(Provider<GetTransactionPointsUseCase> serviceProvider,
      Provider<GetConfigurationUseCase> tokenProvider,
      Provider<GetSupportedVehicleTypeUseCase> storeProvider, Provider<Resources> resourcesProvider,
      Provider<InteractorProvider> sessionProvider, Provider<LogoutUseCase> apiProvider,
      Provider<com.chuckerteam.chucker.api.ChuckerCollector> clockProvider, Provider<RefreshTokenUseCase> eventProvider,
      Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
      Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
      Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
    return new SessionFactory(serviceProvider, tokenProvider, storeProvider, resourcesProvider, sessionProvider, apiProvider, clockProvider, eventProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
  }

  /**
   * Takes only the constructor dependencies. An instance built here alone has none of the values
   * that get() injects afterwards.
   */
  public static PointsViewModel newInstance(GetTransactionPointsUseCase service,
      GetConfigurationUseCase token, GetSupportedVehicleTypeUseCase store) {
    return new PointsViewModel(service, token, store);
  }

  @Override
  public PointsViewModel get() {
    PointsViewModel instance = newInstance(serviceProvider.get(), tokenProvider.get(), storeProvider.get());
    // These steps run after the constructor has returned, so the constructor cannot see any of
    // these values.
    RideFragmentInjector.injectResources(instance, dagger.internal.DoubleCheck.lazy(resourcesProvider));
    // The InteractorProvider from sessionProvider goes to injectImageLoader, not to injectSession.
    RideFragmentInjector.injectImageLoader(instance, sessionProvider.get());
    // The Resources, LogoutUseCase and ChuckerCollector sources are passed wrapped by dagger.internal.DoubleCheck.lazy instead of
    // being read with get(). Keep that form for these three when editing.
    RideFragmentInjector.injectSession(instance, dagger.internal.DoubleCheck.lazy(apiProvider));
    RideFragmentInjector.injectAnalytics(instance, dagger.internal.DoubleCheck.lazy(clockProvider));
    RideFragmentInjector.injectNavigator(instance, eventProvider.get());
    RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
    RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
    RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
    // Returns a new instance on each call; nothing is cached by this factory.
    return instance;
  }
}
