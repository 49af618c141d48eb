/*
 * Builds RideViewModel instances for Dagger in two stages. Each get() call resolves seven
 * providers for the constructor, then passes the new instance through RideFragmentInjector to fill
 * eight BaseViewModel members, which requires RideViewModel to be assignable to BaseViewModel. The
 * constructor and create only store the fifteen providers, so nothing is resolved before get().
 * Even then, resources, logout and analytics stay wrapped as Lazy until the view model asks for
 * them. newInstance builds the bare object with no member injection.
 */
package app.ride3;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.ride4.AddRideStopUseCase;
import app.ridestatus2.RideStateServiceUseCase;
import app.startup.GetConfigurationUseCase;
import app.user.GetCustomerByIdUseCase;
import app.user.GetSessionStateUseCase;

import com.gartara.domain.entity.ride.Service;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import realtimestatus.ObserveRealTimeStatusUseCase;

import sos.usecase.GetSavedSosUseCase;

import vehicletype.GetSupportedVehicleTypeUseCase;

import wallet5.InteractorProvider;

public final class RideFactory implements Factory<RideViewModel> {
    /**
     * The seven providers from here through cachedSosIdUseCase feed the constructor; the eight
     * after them feed member injection.
     */
    private final Provider<GetCustomerByIdUseCase> customerUseCase;

    private final Provider<GetConfigurationUseCase> localConfigUseCase;

    /**
     * The type argument fixes the ride variant, so a provider with a different type argument would
     * not compile here.
     */
    private final Provider<RideStateServiceUseCase<Service.Ride>> updateStateUseCase;

    private final Provider<AddRideStopUseCase> addRideStopUseCase;

    private final Provider<ObserveRealTimeStatusUseCase> realTimeStatusUseCase;

    private final Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeUseCase;

    private final Provider<GetSavedSosUseCase> cachedSosIdUseCase;

    /**
     * This factory never calls the resources, logout or analytics providers itself; it only wraps
     * them.
     */
    private final Provider<Resources> resources;

    private final Provider<InteractorProvider> interactor;

    private final Provider<LogoutUseCase> logoutUseCase;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> analytics;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCase;

    private final Provider<ObservePerformanceUseCase> observePerformanceUseCase;

    private final Provider<PasswordRefreshUseCase> passwordRefreshUseCase;

    private final Provider<GetSessionStateUseCase> getSessionStateUseCase;

    /**
     * Every provider parameter has its own type, so two arguments passed in swapped order fail to
     * compile rather than wiring the wrong dependency.
     */
    public RideFactory(Provider<GetCustomerByIdUseCase> customerUseCase,
            Provider<GetConfigurationUseCase> localConfigUseCase,
            Provider<RideStateServiceUseCase<Service.Ride>> updateStateUseCase,
            Provider<AddRideStopUseCase> addRideStopUseCase,
            Provider<ObserveRealTimeStatusUseCase> realTimeStatusUseCase,
            Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeUseCase,
            Provider<GetSavedSosUseCase> cachedSosIdUseCase, Provider<Resources> resources,
            Provider<InteractorProvider> interactor, Provider<LogoutUseCase> logoutUseCase,
            Provider<com.chuckerteam.chucker.api.ChuckerCollector> analytics, Provider<RefreshTokenUseCase> refreshTokenUseCase,
            Provider<ObservePerformanceUseCase> observePerformanceUseCase,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCase,
            Provider<GetSessionStateUseCase> getSessionStateUseCase) {

        this.customerUseCase = customerUseCase;
        this.localConfigUseCase = localConfigUseCase;
        this.updateStateUseCase = updateStateUseCase;
        this.addRideStopUseCase = addRideStopUseCase;
        this.realTimeStatusUseCase = realTimeStatusUseCase;
        this.supportedVehicleTypeUseCase = supportedVehicleTypeUseCase;
        this.cachedSosIdUseCase = cachedSosIdUseCase;
        this.resources = resources;
        this.interactor = interactor;
        this.logoutUseCase = logoutUseCase;
        this.analytics = analytics;
        this.refreshTokenUseCase = refreshTokenUseCase;
        this.observePerformanceUseCase = observePerformanceUseCase;
        this.passwordRefreshUseCase = passwordRefreshUseCase;
        this.getSessionStateUseCase = getSessionStateUseCase;
    }

    /**
     * Each call builds a new RideViewModel and asks every non-lazy provider again; whether those
     * providers return shared objects depends on their own scoping.
     */
    @Override
    public RideViewModel get() {
        // Java evaluates these arguments left to right, so customerUseCase is resolved first and
        // cachedSosIdUseCase last. A provider that throws stops construction before any member
        // injection.
        RideViewModel instance =
                newInstance(customerUseCase.get(), localConfigUseCase.get(),
                        updateStateUseCase.get(), addRideStopUseCase.get(),
                        realTimeStatusUseCase.get(), supportedVehicleTypeUseCase.get(),
                        cachedSosIdUseCase.get());
        // Resources, logout and analytics go through DoubleCheck.lazy instead of get(), because their
        // injector methods take a dagger.Lazy while these fields hold an javax.inject.Provider.
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resources));
        RideFragmentInjector.injectImageLoader(instance, interactor.get());
        // The Lazy returned by DoubleCheck.lazy resolves the provider on its first get() and
        // returns that same value afterwards; nothing is resolved on this line.
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutUseCase));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(analytics));
        RideFragmentInjector.injectNavigator(instance, refreshTokenUseCase.get());
        RideFragmentInjector.injectPreferences(instance, observePerformanceUseCase.get());
        RideFragmentInjector.injectWallet(instance, passwordRefreshUseCase.get());
        // Runs last, so attachSessionMonitor is invoked after every field set above has been
        // assigned.
        RideFragmentInjector.injectRide(instance, getSessionStateUseCase.get());
        return instance;
    }

    public static RideFactory create(Provider<GetCustomerByIdUseCase> customerUseCase,
            Provider<GetConfigurationUseCase> localConfigUseCase,
            Provider<RideStateServiceUseCase<Service.Ride>> updateStateUseCase,
            Provider<AddRideStopUseCase> addRideStopUseCase,
            Provider<ObserveRealTimeStatusUseCase> realTimeStatusUseCase,
            Provider<GetSupportedVehicleTypeUseCase> supportedVehicleTypeUseCase,
            Provider<GetSavedSosUseCase> cachedSosIdUseCase, Provider<Resources> resources,
            Provider<InteractorProvider> interactor, Provider<LogoutUseCase> logoutUseCase,
            Provider<com.chuckerteam.chucker.api.ChuckerCollector> analytics, Provider<RefreshTokenUseCase> refreshTokenUseCase,
            Provider<ObservePerformanceUseCase> observePerformanceUseCase,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCase,
            Provider<GetSessionStateUseCase> getSessionStateUseCase) {
        // Gives the same result as the constructor and likewise only stores the providers.
        return new RideFactory(customerUseCase, localConfigUseCase, updateStateUseCase,
                addRideStopUseCase, realTimeStatusUseCase, supportedVehicleTypeUseCase,
                cachedSosIdUseCase, resources, interactor, logoutUseCase, analytics,
                refreshTokenUseCase, observePerformanceUseCase, passwordRefreshUseCase,
                getSessionStateUseCase);
    }

    public static RideViewModel newInstance(GetCustomerByIdUseCase customerUseCase,
            GetConfigurationUseCase localConfigUseCase,
            RideStateServiceUseCase<Service.Ride> updateStateUseCase,
            AddRideStopUseCase addRideStopUseCase,
            ObserveRealTimeStatusUseCase realTimeStatusUseCase,
            GetSupportedVehicleTypeUseCase supportedVehicleTypeUseCase,
            GetSavedSosUseCase cachedSosIdUseCase) {
        // Uses constructor arguments only: a RideViewModel built here alone has none of the
        // RideFragmentInjector members set, so callers must inject them as get() does.
        return new RideViewModel(customerUseCase, localConfigUseCase, updateStateUseCase,
                addRideStopUseCase, realTimeStatusUseCase, supportedVehicleTypeUseCase,
                cachedSosIdUseCase);
    }
}
