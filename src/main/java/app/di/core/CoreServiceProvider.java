/*
 * Produces PerformanceViewModel objects. get() resolves the performance list, service types
 * observer, configuration, daily bonuses and driver rating dependencies and passes them to the
 * constructor through newInstance. It then makes the same eight RideFragmentInjector setter calls,
 * in the same order, as BuyDataProvider. The thirteen providers are final and fixed at
 * construction, so every get() builds a new view model from whatever those providers return at
 * that moment. Resources, LogoutUseCase and ChuckerCollector are passed as DoubleCheck.lazy
 * handles and resolved on first use, and the other ten are resolved inside get() itself.
 */
package app.di.core;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetDriverRatingUseCase;
import app.user.GetSessionStateUseCase;
import app.startup.GetConfigurationUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import performance2.DailyBonusesUseCase;
import performance2.PerformanceListUseCase;

import app.ridestatus2.ServiceTypesObserver;

import wallet5.InteractorProvider;


public final class CoreServiceProvider implements Factory<PerformanceViewModel> {
    /**
     * The first five providers feed the constructor. The last eight feed RideFragmentInjector, in
     * the order the fields are declared.
     */
    private final Provider<PerformanceListUseCase> performanceListUseCaseProvider;

    private final Provider<ServiceTypesObserver> serviceTypesObserverProvider;

    private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

    private final Provider<DailyBonusesUseCase> dailyBonusesUseCaseProvider;

    private final Provider<GetDriverRatingUseCase> getDriverRatingUseCaseProvider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Its value is passed to injectImageLoader, not to the constructor.
     */
    private final Provider<InteractorProvider> interactorProviderProvider;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

    private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

    private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

    /**
     * Stores each provider without calling it, so building the factory resolves no dependency.
     * Resolution happens only in get().
     */
    public CoreServiceProvider(Provider<PerformanceListUseCase> performanceListUseCaseProvider,
            Provider<ServiceTypesObserver> serviceTypesObserverProvider, Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
            Provider<DailyBonusesUseCase> dailyBonusesUseCaseProvider, Provider<GetDriverRatingUseCase> getDriverRatingUseCaseProvider,
            Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider, Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        this.performanceListUseCaseProvider = performanceListUseCaseProvider;
        this.serviceTypesObserverProvider = serviceTypesObserverProvider;
        this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
        this.dailyBonusesUseCaseProvider = dailyBonusesUseCaseProvider;
        this.getDriverRatingUseCaseProvider = getDriverRatingUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.interactorProviderProvider = interactorProviderProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
        this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
        this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
    }

    @Override
    public PerformanceViewModel get() {
        // Java evaluates these arguments left to right: performance list, service types,
        // configuration, daily bonuses, then driver rating. If any provider throws, no view model
        // is created.
        PerformanceViewModel instance = newInstance(performanceListUseCaseProvider.get(), serviceTypesObserverProvider.get(), getConfigurationUseCaseProvider.get(), dailyBonusesUseCaseProvider.get(), getDriverRatingUseCaseProvider.get());
        // Each call wraps the provider in a new Lazy, so the at-most-once caching applies per view
        // model and is not shared between instances from this factory.
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCaseProvider));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
        // These four setters receive values resolved right now, in this fixed order, before the
        // instance is returned.
        RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
        RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
        RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
        RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
        return instance;
    }

    /**
     * Forwards all thirteen providers to the constructor in the same order, with nothing else
     * done.
     */
    public static CoreServiceProvider create(Provider<PerformanceListUseCase> performanceListUseCaseProvider,
            Provider<ServiceTypesObserver> serviceTypesObserverProvider, Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider,
            Provider<DailyBonusesUseCase> dailyBonusesUseCaseProvider, Provider<GetDriverRatingUseCase> getDriverRatingUseCaseProvider,
            Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider, Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        return new CoreServiceProvider(performanceListUseCaseProvider, serviceTypesObserverProvider, getConfigurationUseCaseProvider, dailyBonusesUseCaseProvider, getDriverRatingUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    }

    /**
     * Builds the view model from its five constructor arguments only, with no setter calls. It is
     * for callers that already hold resolved use cases.
     */
    public static PerformanceViewModel newInstance(PerformanceListUseCase performanceListUseCase,
            ServiceTypesObserver serviceTypesObserver, GetConfigurationUseCase getConfigurationUseCase, DailyBonusesUseCase dailyBonusesUseCase,
            GetDriverRatingUseCase getDriverRatingUseCase) {
        return new PerformanceViewModel(performanceListUseCase, serviceTypesObserver, getConfigurationUseCase, dailyBonusesUseCase, getDriverRatingUseCase);
    }
}
