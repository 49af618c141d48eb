package app.food.ordering;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.user.GetCustomerByIdUseCase;
import app.user.GetSessionStateUseCase;

import foodorder.GetFoodOrderUseCase;

import wallet5.InteractorProvider;

import javax.inject.Provider;

/**
 * The same two-stage build: two constructor arguments, then eight fields set through
 * RideFragmentInjector.
 */
public final class RideViewModelFactory implements dagger.internal.Factory<FoodOrderViewModel> {
    private final Provider<GetCustomerByIdUseCase> gatewayProvider;

    private final Provider<GetFoodOrderUseCase> rideProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> locationProvider;

    private final Provider<LogoutUseCase> routerProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

    private final Provider<RefreshTokenUseCase> trackerProvider;

    private final Provider<ObservePerformanceUseCase> mapperProvider;

    private final Provider<PasswordRefreshUseCase> cacheProvider;

    private final Provider<GetSessionStateUseCase> settingsProvider;
  

    /**
     * Ten providers are kept unchecked, so a null one fails only inside get().
     */
    public RideViewModelFactory(Provider<GetCustomerByIdUseCase> gatewayProvider, Provider<GetFoodOrderUseCase> rideProvider, Provider<Resources> resourcesProvider, Provider<InteractorProvider> locationProvider, Provider<LogoutUseCase> routerProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider, Provider<RefreshTokenUseCase> trackerProvider, Provider<ObservePerformanceUseCase> mapperProvider, Provider<PasswordRefreshUseCase> cacheProvider, Provider<GetSessionStateUseCase> settingsProvider) {
        this.gatewayProvider = gatewayProvider;
        this.rideProvider = rideProvider;
        this.resourcesProvider = resourcesProvider;
        this.locationProvider = locationProvider;
        this.routerProvider = routerProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
        this.mapperProvider = mapperProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
    }

    public static RideViewModelFactory create(Provider<GetCustomerByIdUseCase> gatewayProvider, Provider<GetFoodOrderUseCase> rideProvider, Provider<Resources> resourcesProvider, Provider<InteractorProvider> locationProvider, Provider<LogoutUseCase> routerProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider, Provider<RefreshTokenUseCase> trackerProvider, Provider<ObservePerformanceUseCase> mapperProvider, Provider<PasswordRefreshUseCase> cacheProvider, Provider<GetSessionStateUseCase> settingsProvider) {
        return new RideViewModelFactory(gatewayProvider, rideProvider, resourcesProvider, locationProvider, routerProvider, analyticsProvider, trackerProvider, mapperProvider, cacheProvider, settingsProvider);
    }

    /**
     * This is the constructor stage only, so the result still lacks the eight injected members.
     */
    public static FoodOrderViewModel newInstance(GetCustomerByIdUseCase business, GetFoodOrderUseCase rideUseCase) {
        return new FoodOrderViewModel(business, rideUseCase);
    }

    /**
     * A new view model comes from each call, and nothing is cached in this factory.
     */
    @Override
    public FoodOrderViewModel get() {
        // The object must exist before injection, so its constructor cannot rely on injected
        // members.
        FoodOrderViewModel foodOrderViewModel = newInstance(this.gatewayProvider.get(), this.rideProvider.get());
        // Resources, session and analytics receive dagger.internal.DoubleCheck.lazy wrappings, while the other five
        // receive values fetched now.
        RideFragmentInjector.injectResources(foodOrderViewModel, dagger.internal.DoubleCheck.lazy(this.resourcesProvider));
        RideFragmentInjector.injectImageLoader(foodOrderViewModel, this.locationProvider.get());
        RideFragmentInjector.injectSession(foodOrderViewModel, dagger.internal.DoubleCheck.lazy(this.routerProvider));
        RideFragmentInjector.injectAnalytics(foodOrderViewModel, dagger.internal.DoubleCheck.lazy(this.analyticsProvider));
        RideFragmentInjector.injectNavigator(foodOrderViewModel, this.trackerProvider.get());
        RideFragmentInjector.injectPreferences(foodOrderViewModel, this.mapperProvider.get());
        RideFragmentInjector.injectWallet(foodOrderViewModel, this.cacheProvider.get());
        RideFragmentInjector.injectRide(foodOrderViewModel, this.settingsProvider.get());
        // Reached only if every injection succeeded, otherwise the exception propagates and
        // nothing is returned.
        return foodOrderViewModel;
    }
}
