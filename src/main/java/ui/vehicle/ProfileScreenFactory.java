/*
 * Builds an AvailableVehiclesViewModel whose constructor needs only a GetAvailableVehicles. get()
 * then runs RideFragmentInjector's eight static setters on the new instance. The factory holds
 * nine providers: the first feeds the constructor and the other eight feed member injection.
 * Nothing is resolved until get() is called, and each call returns a new, fully injected view
 * model.
 */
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
 * Despite its name, this factory produces AvailableVehiclesViewModel instances; what it builds is
 * fixed by the Factory type argument.
 */
public final class ProfileScreenFactory implements Factory<AvailableVehiclesViewModel> {
    private final Provider<GetAvailableVehicles> getAvailableVehiclesProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> interactorProviderProvider;

    /**
     * Holds the app.checkout.LogoutUseCase that injectSession receives inside a Lazy.
     */
    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

    private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

    private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

    /**
     * Only stores the providers. A provider that cannot yet produce a value fails later, when
     * get() runs, not here.
     */
    public ProfileScreenFactory(Provider<GetAvailableVehicles> getAvailableVehiclesProvider,
            Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> interactorProviderProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
            Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
            Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        this.getAvailableVehiclesProvider = getAvailableVehiclesProvider;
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
    public AvailableVehiclesViewModel get() {
        // The view model is built before any setter runs, so its constructor cannot rely on the
        // eight members injected below.
        AvailableVehiclesViewModel instance = newInstance(getAvailableVehiclesProvider.get());
        // The resources, settings and analytics providers go through DoubleCheck.lazy. The other five are
        // resolved with get() here.
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        // injectImageLoader receives the InteractorProvider; the setter names do not follow the
        // types they are given.
        RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
        // Wrapped in a Lazy, so the logout use case is resolved at most once, and only when the
        // view model first reads it.
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCaseProvider));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
        // injectNavigator gets the RefreshTokenUseCase, injectPreferences the
        // ObservePerformanceUseCase, injectWallet the PasswordRefreshUseCase and injectRide the
        // GetSessionStateUseCase. Each of these is resolved now, and again on every factory get().
        RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
        RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
        RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
        RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
        // Returned only after all eight setters have run, so no caller sees a partly injected
        // instance.
        return instance;
    }

    /**
     * Parameter order matches the constructor; only getAvailableVehiclesProvider reaches newInstance.
     */
    public static ProfileScreenFactory create(
            Provider<GetAvailableVehicles> getAvailableVehiclesProvider,
            Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> interactorProviderProvider,
            Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
            Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
            Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        return new ProfileScreenFactory(getAvailableVehiclesProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    }

    /**
     * Takes only the constructor dependency. An AvailableVehiclesViewModel built directly through
     * this method has none of the eight injected members set.
     */
    public static AvailableVehiclesViewModel newInstance(
            GetAvailableVehicles getAvailableVehicles) {
        return new AvailableVehiclesViewModel(getAvailableVehicles);
    }
}
