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


/**
 * Builds a new PerformanceViewModel on every get(). Nothing here keeps the instance, so any
 * sharing has to be arranged around this factory.
 */
public final class CoreServiceProvider implements Factory<PerformanceViewModel> {
    private final Provider<PerformanceListUseCase> primaryProvider;

    private final Provider<ServiceTypesObserver> sessionProvider;

    private final Provider<GetConfigurationUseCase> clientProvider;

    private final Provider<DailyBonusesUseCase> configProvider;

    private final Provider<GetDriverRatingUseCase> storageProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> cacheProvider;

    private final Provider<LogoutUseCase> networkProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

    private final Provider<RefreshTokenUseCase> loggerProvider;

    private final Provider<ObservePerformanceUseCase> sessionStoreProvider;

    private final Provider<PasswordRefreshUseCase> authProvider;

    private final Provider<GetSessionStateUseCase> featureFlagsProvider;

    /**
     * Stores the thirteen providers without resolving any of them. Nothing is fetched until get()
     * runs.
     */
    public CoreServiceProvider(Provider<PerformanceListUseCase> primaryProvider,
            Provider<ServiceTypesObserver> sessionProvider, Provider<GetConfigurationUseCase> clientProvider,
            Provider<DailyBonusesUseCase> configProvider, Provider<GetDriverRatingUseCase> storageProvider,
            Provider<Resources> resourcesProvider, Provider<InteractorProvider> cacheProvider,
            Provider<LogoutUseCase> networkProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
            Provider<RefreshTokenUseCase> loggerProvider, Provider<ObservePerformanceUseCase> sessionStoreProvider,
            Provider<PasswordRefreshUseCase> authProvider, Provider<GetSessionStateUseCase> featureFlagsProvider) {
        this.primaryProvider = primaryProvider;
        this.sessionProvider = sessionProvider;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.resourcesProvider = resourcesProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.analyticsProvider = analyticsProvider;
        this.loggerProvider = loggerProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.authProvider = authProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    @Override
    public PerformanceViewModel get() {
        // Only the first five providers feed the constructor. The rest are applied as members
        // afterwards, so the constructor cannot rely on any of them.
        PerformanceViewModel instance = newInstance(primaryProvider.get(), sessionProvider.get(), clientProvider.get(), configProvider.get(), storageProvider.get());
        // Resources, LogoutUseCase and AnalyticsCollector are passed wrapped by DoubleCheck.lazy,
        // so their providers are not called during get(). Every other member is resolved at once
        // with get().
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        RideFragmentInjector.injectImageLoader(instance, cacheProvider.get());
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(networkProvider));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
        // These setters come from RideFragmentInjector, the same sequence FeatureProvider and
        // BuyDataProvider use.
        RideFragmentInjector.injectNavigator(instance, loggerProvider.get());
        RideFragmentInjector.injectPreferences(instance, sessionStoreProvider.get());
        RideFragmentInjector.injectWallet(instance, authProvider.get());
        RideFragmentInjector.injectRide(instance, featureFlagsProvider.get());
        return instance;
    }

    public static CoreServiceProvider create(Provider<PerformanceListUseCase> primaryProvider,
            Provider<ServiceTypesObserver> sessionProvider, Provider<GetConfigurationUseCase> clientProvider,
            Provider<DailyBonusesUseCase> configProvider, Provider<GetDriverRatingUseCase> storageProvider,
            Provider<Resources> resourcesProvider, Provider<InteractorProvider> cacheProvider,
            Provider<LogoutUseCase> networkProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
            Provider<RefreshTokenUseCase> loggerProvider, Provider<ObservePerformanceUseCase> sessionStoreProvider,
            Provider<PasswordRefreshUseCase> authProvider, Provider<GetSessionStateUseCase> featureFlagsProvider) {
        return new CoreServiceProvider(primaryProvider, sessionProvider, clientProvider, configProvider, storageProvider, resourcesProvider, cacheProvider, networkProvider, analyticsProvider, loggerProvider, sessionStoreProvider, authProvider, featureFlagsProvider);
    }

    /**
     * Builds the view model without member injection, so an instance from here lacks everything
     * get() sets afterwards.
     */
    public static PerformanceViewModel newInstance(PerformanceListUseCase primary,
            ServiceTypesObserver session, GetConfigurationUseCase client, DailyBonusesUseCase config,
            GetDriverRatingUseCase storage) {
        return new PerformanceViewModel(primary, session, client, config, storage);
    }
}
