package ui.vehicle;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.dispatch.RideFragmentInjector;
import app.di.mapper.ObservePerformanceUseCase;
import app.user.GetSessionStateUseCase;
import app.vehicle.GetAvailableVehicles;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import wallet5.InteractorProvider;

/**
 * Same two-stage build as the other screen factories: one constructor dependency, then the eight
 * RideFragmentInjector members in the same order. Each get() returns a new view model.
 */
public final class ProfileScreenFactory implements Factory<AvailableVehiclesViewModel> {
    private final Provider<GetAvailableVehicles> connectionProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> preferencesProvider;

    private final Provider<LogoutUseCase> settingsProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

    private final Provider<RefreshTokenUseCase> localeProvider;

    private final Provider<ObservePerformanceUseCase> clockProvider;

    private final Provider<PasswordRefreshUseCase> formatterProvider;

    private final Provider<GetSessionStateUseCase> mediaProvider;

    public ProfileScreenFactory(Provider<GetAvailableVehicles> connectionProvider,
            Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> preferencesProvider,
            Provider<LogoutUseCase> settingsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
            Provider<RefreshTokenUseCase> localeProvider,
            Provider<ObservePerformanceUseCase> clockProvider,
            Provider<PasswordRefreshUseCase> formatterProvider,
            Provider<GetSessionStateUseCase> mediaProvider) {
        this.connectionProvider = connectionProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.localeProvider = localeProvider;
        this.clockProvider = clockProvider;
        this.formatterProvider = formatterProvider;
        this.mediaProvider = mediaProvider;
    }

    @Override
    public AvailableVehiclesViewModel get() {
        // The members below are set after construction, so the constructor cannot rely on them.
        AvailableVehiclesViewModel instance = newInstance(connectionProvider.get());
        // The resources, settings and analytics providers go through DoubleCheck.lazy. The other five are
        // resolved with get() here.
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        RideFragmentInjector.injectImageLoader(instance, preferencesProvider.get());
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(settingsProvider));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
        RideFragmentInjector.injectNavigator(instance, localeProvider.get());
        RideFragmentInjector.injectPreferences(instance, clockProvider.get());
        RideFragmentInjector.injectWallet(instance, formatterProvider.get());
        RideFragmentInjector.injectRide(instance, mediaProvider.get());
        return instance;
    }

    /**
     * Parameter order matches the constructor; only connectionProvider reaches newInstance.
     */
    public static ProfileScreenFactory create(
            Provider<GetAvailableVehicles> connectionProvider,
            Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> preferencesProvider,
            Provider<LogoutUseCase> settingsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
            Provider<RefreshTokenUseCase> localeProvider,
            Provider<ObservePerformanceUseCase> clockProvider,
            Provider<PasswordRefreshUseCase> formatterProvider,
            Provider<GetSessionStateUseCase> mediaProvider) {
        return new ProfileScreenFactory(connectionProvider, resourcesProvider, preferencesProvider, settingsProvider, analyticsProvider, localeProvider, clockProvider, formatterProvider, mediaProvider);
    }

    /**
     * Builds only the constructor part; the injected members stay unset for callers that bypass
     * get().
     */
    public static AvailableVehiclesViewModel newInstance(
            GetAvailableVehicles connection) {
        return new AvailableVehiclesViewModel(connection);
    }
}
