package app.common;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetCurrentUserUseCase;
import app.user.GetSessionStateUseCase;

import jq.d_2;
import jq.e_2;

import mq.a_2;

import wallet5.InteractorProvider;

/**
 * Uses the same two-phase build as RideFactory. Only GetCurrentUserUseCase goes to the
 * TransferViewModel constructor, and the eight shared members are set afterwards through
 * RideFragmentInjector, which requires TransferViewModel to be a BaseViewModel. Each call to get()
 * returns a new instance.
 */
public final class UserFactory implements e_2<TransferViewModel> {
    private final a_2<GetCurrentUserUseCase> localUserUseCase;

    private final a_2<Resources> resources;

    private final a_2<InteractorProvider> interactor;

    private final a_2<LogoutUseCase> logoutUseCase;

    private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> analytics;

    private final a_2<RefreshTokenUseCase> refreshTokenUseCase;

    private final a_2<ObservePerformanceUseCase> performanceUseCase;

    private final a_2<PasswordRefreshUseCase> passwordRefreshUseCase;

    private final a_2<GetSessionStateUseCase> getSessionStateUseCase;

    public UserFactory(a_2<GetCurrentUserUseCase> localUserUseCase,
            a_2<Resources> resources, a_2<InteractorProvider> interactor,
            a_2<LogoutUseCase> logoutUseCase, a_2<com.chuckerteam.chucker.api.ChuckerCollector> analytics,
            a_2<RefreshTokenUseCase> refreshTokenUseCase,
            a_2<ObservePerformanceUseCase> performanceUseCase,
            a_2<PasswordRefreshUseCase> passwordRefreshUseCase,
            a_2<GetSessionStateUseCase> getSessionStateUseCase) {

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
        TransferViewModel instance = newInstance(localUserUseCase.get());
        // d_2.a is used where the injector parameter is a gq.a_2 and the field holds an mq.a_2.
        // The remaining members are resolved with get().
        RideFragmentInjector.injectResources(instance, d_2.a(resources));
        RideFragmentInjector.injectImageLoader(instance, interactor.get());
        RideFragmentInjector.injectSession(instance, d_2.a(logoutUseCase));
        RideFragmentInjector.injectAnalytics(instance, d_2.a(analytics));
        RideFragmentInjector.injectNavigator(instance, refreshTokenUseCase.get());
        RideFragmentInjector.injectPreferences(instance, performanceUseCase.get());
        RideFragmentInjector.injectWallet(instance, passwordRefreshUseCase.get());
        // Runs last, as in RideFactory, so attachSessionMonitor is called after the other members
        // are already assigned.
        RideFragmentInjector.injectRide(instance, getSessionStateUseCase.get());
        return instance;
    }

    public static UserFactory create(a_2<GetCurrentUserUseCase> localUserUseCase,
            a_2<Resources> resources, a_2<InteractorProvider> interactor,
            a_2<LogoutUseCase> logoutUseCase, a_2<com.chuckerteam.chucker.api.ChuckerCollector> analytics,
            a_2<RefreshTokenUseCase> refreshTokenUseCase,
            a_2<ObservePerformanceUseCase> performanceUseCase,
            a_2<PasswordRefreshUseCase> passwordRefreshUseCase,
            a_2<GetSessionStateUseCase> getSessionStateUseCase) {
        return new UserFactory(localUserUseCase, resources, interactor, logoutUseCase, analytics,
                refreshTokenUseCase, performanceUseCase, passwordRefreshUseCase,
                getSessionStateUseCase);
    }

    /**
     * Sets none of the injected members. Only get() sets them.
     */
    public static TransferViewModel newInstance(GetCurrentUserUseCase localUserUseCase) {
        return new TransferViewModel(localUserUseCase);
    }
}
