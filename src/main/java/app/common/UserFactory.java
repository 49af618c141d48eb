/*
 * Builds TransferViewModel instances for Dagger. The constructor and create only store nine
 * providers and call none of them. Each get() call constructs a new view model from the
 * current-user use case, then passes it to RideFragmentInjector's static methods to fill the other
 * eight members; because those methods take BaseViewModel, TransferViewModel must be assignable to
 * it. Three of those members arrive as dagger.Lazy wrappers and stay unresolved until the view
 * model asks for them, while the rest are resolved inside get(). newInstance alone skips member
 * injection.
 */
package app.common;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetCurrentUserUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import wallet5.InteractorProvider;

public final class UserFactory implements Factory<TransferViewModel> {
    /**
     * This is the only provider the constructor of the view model receives; the other eight feed
     * member injection in get().
     */
    private final Provider<GetCurrentUserUseCase> localUserUseCase;

    private final Provider<Resources> resources;

    private final Provider<InteractorProvider> interactor;

    private final Provider<LogoutUseCase> logoutUseCase;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> analytics;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCase;

    private final Provider<ObservePerformanceUseCase> performanceUseCase;

    private final Provider<PasswordRefreshUseCase> passwordRefreshUseCase;

    private final Provider<GetSessionStateUseCase> getSessionStateUseCase;

    /**
     * Every parameter has a distinct type argument, so passing two providers in swapped order
     * fails to compile rather than wiring the wrong dependency.
     */
    public UserFactory(Provider<GetCurrentUserUseCase> localUserUseCase,
            Provider<Resources> resources, Provider<InteractorProvider> interactor,
            Provider<LogoutUseCase> logoutUseCase, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analytics,
            Provider<RefreshTokenUseCase> refreshTokenUseCase,
            Provider<ObservePerformanceUseCase> performanceUseCase,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCase,
            Provider<GetSessionStateUseCase> getSessionStateUseCase) {

        this.localUserUseCase = localUserUseCase;
        this.resources = resources;
        this.interactor = interactor;
        this.logoutUseCase = logoutUseCase;
        this.analytics = analytics;
        this.refreshTokenUseCase = refreshTokenUseCase;
        this.performanceUseCase = performanceUseCase;
        this.passwordRefreshUseCase = passwordRefreshUseCase;
        this.getSessionStateUseCase = getSessionStateUseCase;
    }

    @Override
    public TransferViewModel get() {
        // Construction comes first so the injector calls below have an instance to write into;
        // each call to get() yields a new view model.
        TransferViewModel instance = newInstance(localUserUseCase.get());
        // DoubleCheck.lazy is used where the injector parameter is a dagger.Lazy and the field holds an javax.inject.Provider.
        // The remaining members are resolved with get().
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resources));
        RideFragmentInjector.injectImageLoader(instance, interactor.get());
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCase));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(analytics));
        RideFragmentInjector.injectNavigator(instance, refreshTokenUseCase.get());
        RideFragmentInjector.injectPreferences(instance, performanceUseCase.get());
        RideFragmentInjector.injectWallet(instance, passwordRefreshUseCase.get());
        // Runs last, so attachSessionMonitor is invoked only after every field set by the calls
        // above has been assigned.
        RideFragmentInjector.injectRide(instance, getSessionStateUseCase.get());
        return instance;
    }

    public static UserFactory create(Provider<GetCurrentUserUseCase> localUserUseCase,
            Provider<Resources> resources, Provider<InteractorProvider> interactor,
            Provider<LogoutUseCase> logoutUseCase, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analytics,
            Provider<RefreshTokenUseCase> refreshTokenUseCase,
            Provider<ObservePerformanceUseCase> performanceUseCase,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCase,
            Provider<GetSessionStateUseCase> getSessionStateUseCase) {
        return new UserFactory(localUserUseCase, resources, interactor, logoutUseCase, analytics,
                refreshTokenUseCase, performanceUseCase, passwordRefreshUseCase,
                getSessionStateUseCase);
    }

    /**
     * Builds the object from its constructor argument only; a view model made here alone has none
     * of the RideFragmentInjector members set.
     */
    public static TransferViewModel newInstance(GetCurrentUserUseCase localUserUseCase) {
        return new TransferViewModel(localUserUseCase);
    }
}
