/*
 * Assembles a FoodServiceViewModel for Dagger in two stages. Its constructor takes only the
 * configuration, food ride-state and real-time status use cases; the other eight dependencies are
 * set afterwards through RideFragmentInjector's static setters. create and the constructor only
 * keep all eleven javax.inject providers, and nothing is fetched until get(), which builds a fresh
 * view model on every call. The provider fields, the constructor and create share one parameter
 * order, so a new dependency has to be placed consistently in all three.
 */
package app.food.ordering;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.dispatch.RideFragmentInjector;
import app.di.mapper.ObservePerformanceUseCase;
import app.ridestatus2.RideStateServiceUseCase;
import app.startup.GetConfigurationUseCase;
import app.user.GetSessionStateUseCase;

import com.gartara.domain.entity.ride.Service;

import realtimestatus.ObserveRealTimeStatusUseCase;

import wallet5.InteractorProvider;

import javax.inject.Provider;

public final class FoodServiceFactory implements dagger.internal.Factory<FoodServiceViewModel> {
    private final Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider;

    /**
     * Parameterised with Service.Food, so only a ride-state use case for that service type can be
     * bound here.
     */
    private final Provider<RideStateServiceUseCase<Service.Food>> foodProvider;

    private final Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> interactorProviderProvider;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    /**
     * Reaches the view model through injectAnalytics, wrapped in a lazy handle rather than
     * fetched.
     */
    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

    private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

    private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;
  

    public FoodServiceFactory(Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider, Provider<RideStateServiceUseCase<Service.Food>> foodProvider, Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider, Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider, Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider, Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        this.getConfigurationUseCaseProvider = getConfigurationUseCaseProvider;
        this.foodProvider = foodProvider;
        this.observeRealTimeStatusUseCaseProvider = observeRealTimeStatusUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.interactorProviderProvider = interactorProviderProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
        this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
        this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
    }

    public static FoodServiceFactory create(Provider<GetConfigurationUseCase> getConfigurationUseCaseProvider, Provider<RideStateServiceUseCase<Service.Food>> foodProvider, Provider<ObserveRealTimeStatusUseCase> observeRealTimeStatusUseCaseProvider, Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider, Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider, Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        return new FoodServiceFactory(getConfigurationUseCaseProvider, foodProvider, observeRealTimeStatusUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    }

    /**
     * Builds the view model from its three constructor dependencies only; it sets none of the
     * eight members that get() injects afterwards.
     */
    public static FoodServiceViewModel newInstance(GetConfigurationUseCase getConfigurationUseCase, RideStateServiceUseCase<Service.Food> rideStateServiceUseCase, ObserveRealTimeStatusUseCase observeRealTimeStatusUseCase) {
        return new FoodServiceViewModel(getConfigurationUseCase, rideStateServiceUseCase, observeRealTimeStatusUseCase);
    }

    @Override
    public FoodServiceViewModel get() {
        // Construction has to come first because every inject call below writes into this
        // instance; the three providers are queried in argument order.
        FoodServiceViewModel foodServiceViewModel = newInstance(this.getConfigurationUseCaseProvider.get(), this.foodProvider.get(), this.observeRealTimeStatusUseCaseProvider.get());
        // Resources, session and analytics go in as dagger.internal.DoubleCheck.lazy wrappings of their providers, not as
        // fetched values.
        RideFragmentInjector.injectResources(foodServiceViewModel, dagger.internal.DoubleCheck.lazy(this.resourcesProvider));
        // The image loader, navigator, preferences, wallet and ride members receive values fetched
        // right now, once per get(), so an exception from any of those providers ends get() before
        // the view model is returned.
        RideFragmentInjector.injectImageLoader(foodServiceViewModel, this.interactorProviderProvider.get());
        // DoubleCheck.lazy postpones the logout provider until the view model first calls get() on
        // the Lazy, then caches that value so later calls return the same object.
        RideFragmentInjector.injectSession(foodServiceViewModel, dagger.internal.DoubleCheck.lazy(this.logoutUseCaseProvider));
        // The collector provider is wrapped the same way and passed to the analytics setter.
        RideFragmentInjector.injectAnalytics(foodServiceViewModel, dagger.internal.DoubleCheck.lazy(this.chuckerCollectorProvider));
        // The refresh-token use case goes to the navigator setter and is read eagerly.
        RideFragmentInjector.injectNavigator(foodServiceViewModel, this.refreshTokenUseCaseProvider.get());
        RideFragmentInjector.injectPreferences(foodServiceViewModel, this.observePerformanceUseCaseProvider.get());
        RideFragmentInjector.injectWallet(foodServiceViewModel, this.passwordRefreshUseCaseProvider.get());
        RideFragmentInjector.injectRide(foodServiceViewModel, this.getSessionStateUseCaseProvider.get());
        // Returned with all eight setters applied; the factory keeps no reference, so the next
        // get() builds another.
        return foodServiceViewModel;
    }
}
