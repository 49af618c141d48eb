/*
 * Creates VehicleTypeViewModel objects for Dagger. Each get() resolves the LoginUseCase, builds
 * the view model through newInstance, then passes it to eight RideFragmentInjector setters.
 * Resources, LogoutUseCase and ChuckerCollector are handed over as DoubleCheck.lazy wrappers that
 * resolve on the view model's first request, while the other five member dependencies are resolved
 * during get(). The nine providers are captured once and read on every call, so each get() returns
 * a new view model.
 */
package app.di.feature;

import android.content.res.Resources;

import app.checkout.LoginUseCase;
import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetSessionStateUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import wallet5.InteractorProvider;


/**
 * Factory for VehicleTypeViewModel. It follows the same member sequence as CoreServiceProvider, but the
 * constructor takes only the LoginUseCase.
 */
public final class FeatureProvider implements Factory<VehicleTypeViewModel> {
    /**
     * Only this provider feeds the constructor. The remaining eight feed the setter calls in
     * get().
     */
    private final Provider<LoginUseCase> loginProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> interactorProvider;

    private final Provider<LogoutUseCase> logoutProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenProvider;

    private final Provider<ObservePerformanceUseCase> observePerformanceProvider;

    private final Provider<PasswordRefreshUseCase> passwordRefreshProvider;

    private final Provider<GetSessionStateUseCase> sessionStateProvider;

    /**
     * Holds the nine providers without invoking any of them. Nothing is resolved until get() runs.
     */
    public FeatureProvider(Provider<LoginUseCase> loginProvider, Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> interactorProvider, Provider<LogoutUseCase> logoutProvider,
            Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<RefreshTokenUseCase> refreshTokenProvider,
            Provider<ObservePerformanceUseCase> observePerformanceProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshProvider,
            Provider<GetSessionStateUseCase> sessionStateProvider) {
        this.loginProvider = loginProvider;
        this.resourcesProvider = resourcesProvider;
        this.interactorProvider = interactorProvider;
        this.logoutProvider = logoutProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.refreshTokenProvider = refreshTokenProvider;
        this.observePerformanceProvider = observePerformanceProvider;
        this.passwordRefreshProvider = passwordRefreshProvider;
        this.sessionStateProvider = sessionStateProvider;
    }

    @Override
    public VehicleTypeViewModel get() {
        // loginProvider is called once per get(), and its result is the view model's single
        // constructor argument.
        VehicleTypeViewModel instance = newInstance(loginProvider.get());
        // A fresh DoubleCheck.lazy per view model means Resources is fetched at most once for this
        // instance, and only if the instance uses it.
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutProvider));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
        // Eager dependencies from here: each provider is invoked now. An exception from any of
        // them propagates out of get(), and the partly injected instance is never returned.
        RideFragmentInjector.injectNavigator(instance, refreshTokenProvider.get());
        RideFragmentInjector.injectPreferences(instance, observePerformanceProvider.get());
        RideFragmentInjector.injectWallet(instance, passwordRefreshProvider.get());
        RideFragmentInjector.injectRide(instance, sessionStateProvider.get());
        return instance;
    }

    /**
     * Passes its nine providers to the constructor in the same order, doing nothing else.
     */
    public static FeatureProvider create(Provider<LoginUseCase> loginProvider,
            Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProvider,
            Provider<LogoutUseCase> logoutProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenProvider,
            Provider<ObservePerformanceUseCase> observePerformanceProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshProvider,
            Provider<GetSessionStateUseCase> sessionStateProvider) {
        return new FeatureProvider(loginProvider, resourcesProvider, interactorProvider, logoutProvider, chuckerCollectorProvider, refreshTokenProvider, observePerformanceProvider, passwordRefreshProvider, sessionStateProvider);
    }

    /**
     * Returns a VehicleTypeViewModel with no members set. Use get() for one with every member injected.
     */
    public static VehicleTypeViewModel newInstance(LoginUseCase provider) {
        return new VehicleTypeViewModel(provider);
    }
}
