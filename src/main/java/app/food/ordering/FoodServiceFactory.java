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

import mq.a_2;

/**
 * Builds FoodServiceViewModel in two stages: three constructor arguments, then eight fields set
 * through RideFragmentInjector.
 */
public final class FoodServiceFactory implements jq.e_2<FoodServiceViewModel> {
    private final a_2<GetConfigurationUseCase> repositoryProvider;

    private final a_2<RideStateServiceUseCase<Service.Food>> foodProvider;

    private final a_2<ObserveRealTimeStatusUseCase> routerProvider;

    private final a_2<Resources> resourcesProvider;

    private final a_2<InteractorProvider> navigatorProvider;

    private final a_2<LogoutUseCase> serviceProvider;

    private final a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

    private final a_2<RefreshTokenUseCase> trackerProvider;

    private final a_2<ObservePerformanceUseCase> mapperProvider;

    private final a_2<PasswordRefreshUseCase> cacheProvider;

    private final a_2<GetSessionStateUseCase> settingsProvider;
  

    /**
     * Eleven providers are stored without checks, and only the first three reach the constructor
     * while the rest feed injection.
     */
    public FoodServiceFactory(a_2<GetConfigurationUseCase> repositoryProvider, a_2<RideStateServiceUseCase<Service.Food>> foodProvider, a_2<ObserveRealTimeStatusUseCase> routerProvider, a_2<Resources> resourcesProvider, a_2<InteractorProvider> navigatorProvider, a_2<LogoutUseCase> serviceProvider, a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider, a_2<RefreshTokenUseCase> trackerProvider, a_2<ObservePerformanceUseCase> mapperProvider, a_2<PasswordRefreshUseCase> cacheProvider, a_2<GetSessionStateUseCase> settingsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.foodProvider = foodProvider;
        this.routerProvider = routerProvider;
        this.resourcesProvider = resourcesProvider;
        this.navigatorProvider = navigatorProvider;
        this.serviceProvider = serviceProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackerProvider = trackerProvider;
        this.mapperProvider = mapperProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
    }

    public static FoodServiceFactory create(a_2<GetConfigurationUseCase> repositoryProvider, a_2<RideStateServiceUseCase<Service.Food>> foodProvider, a_2<ObserveRealTimeStatusUseCase> routerProvider, a_2<Resources> resourcesProvider, a_2<InteractorProvider> navigatorProvider, a_2<LogoutUseCase> serviceProvider, a_2<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider, a_2<RefreshTokenUseCase> trackerProvider, a_2<ObservePerformanceUseCase> mapperProvider, a_2<PasswordRefreshUseCase> cacheProvider, a_2<GetSessionStateUseCase> settingsProvider) {
        return new FoodServiceFactory(repositoryProvider, foodProvider, routerProvider, resourcesProvider, navigatorProvider, serviceProvider, analyticsProvider, trackerProvider, mapperProvider, cacheProvider, settingsProvider);
    }

    /**
     * This covers only the constructor stage, so a view model made here lacks the eight injected
     * members.
     */
    public static FoodServiceViewModel newInstance(GetConfigurationUseCase getConfigurationUseCase, RideStateServiceUseCase<Service.Food> rideStateServiceUseCase, ObserveRealTimeStatusUseCase observeRealTimeStatusUseCase) {
        return new FoodServiceViewModel(getConfigurationUseCase, rideStateServiceUseCase, observeRealTimeStatusUseCase);
    }

    @Override
    public FoodServiceViewModel get() {
        // Construction must come first, so the constructor cannot use any of the injected members.
        FoodServiceViewModel foodServiceViewModel = newInstance(this.repositoryProvider.get(), this.foodProvider.get(), this.routerProvider.get());
        // Resources, session and analytics go in as jq.d_2.a wrappings of their providers, not as
        // fetched values.
        RideFragmentInjector.injectResources(foodServiceViewModel, jq.d_2.a(this.resourcesProvider));
        // The other five members are fetched from their providers now, so their failures surface
        // during get().
        RideFragmentInjector.injectImageLoader(foodServiceViewModel, this.navigatorProvider.get());
        RideFragmentInjector.injectSession(foodServiceViewModel, jq.d_2.a(this.serviceProvider));
        RideFragmentInjector.injectAnalytics(foodServiceViewModel, jq.d_2.a(this.analyticsProvider));
        RideFragmentInjector.injectNavigator(foodServiceViewModel, this.trackerProvider.get());
        RideFragmentInjector.injectPreferences(foodServiceViewModel, this.mapperProvider.get());
        RideFragmentInjector.injectWallet(foodServiceViewModel, this.cacheProvider.get());
        RideFragmentInjector.injectRide(foodServiceViewModel, this.settingsProvider.get());
        // Returned only after all eight injections, so a throw part-way leaves the caller with no
        // view model.
        return foodServiceViewModel;
    }
}
