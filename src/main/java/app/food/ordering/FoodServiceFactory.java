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

/**
 * Builds FoodServiceViewModel in two stages: three constructor arguments, then eight fields set
 * through RideFragmentInjector.
 */
public final class FoodServiceFactory implements dagger.internal.Factory<FoodServiceViewModel> {
    private final Provider<GetConfigurationUseCase> repositoryProvider;

    private final Provider<RideStateServiceUseCase<Service.Food>> foodProvider;

    private final Provider<ObserveRealTimeStatusUseCase> routerProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> navigatorProvider;

    private final Provider<LogoutUseCase> serviceProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

    private final Provider<RefreshTokenUseCase> trackerProvider;

    private final Provider<ObservePerformanceUseCase> mapperProvider;

    private final Provider<PasswordRefreshUseCase> cacheProvider;

    private final Provider<GetSessionStateUseCase> settingsProvider;
  

    /**
     * Eleven providers are stored without checks, and only the first three reach the constructor
     * while the rest feed injection.
     */
    public FoodServiceFactory(Provider<GetConfigurationUseCase> repositoryProvider, Provider<RideStateServiceUseCase<Service.Food>> foodProvider, Provider<ObserveRealTimeStatusUseCase> routerProvider, Provider<Resources> resourcesProvider, Provider<InteractorProvider> navigatorProvider, Provider<LogoutUseCase> serviceProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider, Provider<RefreshTokenUseCase> trackerProvider, Provider<ObservePerformanceUseCase> mapperProvider, Provider<PasswordRefreshUseCase> cacheProvider, Provider<GetSessionStateUseCase> settingsProvider) {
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

    public static FoodServiceFactory create(Provider<GetConfigurationUseCase> repositoryProvider, Provider<RideStateServiceUseCase<Service.Food>> foodProvider, Provider<ObserveRealTimeStatusUseCase> routerProvider, Provider<Resources> resourcesProvider, Provider<InteractorProvider> navigatorProvider, Provider<LogoutUseCase> serviceProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider, Provider<RefreshTokenUseCase> trackerProvider, Provider<ObservePerformanceUseCase> mapperProvider, Provider<PasswordRefreshUseCase> cacheProvider, Provider<GetSessionStateUseCase> settingsProvider) {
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
        // Resources, session and analytics go in as dagger.internal.DoubleCheck.lazy wrappings of their providers, not as
        // fetched values.
        RideFragmentInjector.injectResources(foodServiceViewModel, dagger.internal.DoubleCheck.lazy(this.resourcesProvider));
        // The other five members are fetched from their providers now, so their failures surface
        // during get().
        RideFragmentInjector.injectImageLoader(foodServiceViewModel, this.navigatorProvider.get());
        RideFragmentInjector.injectSession(foodServiceViewModel, dagger.internal.DoubleCheck.lazy(this.serviceProvider));
        RideFragmentInjector.injectAnalytics(foodServiceViewModel, dagger.internal.DoubleCheck.lazy(this.analyticsProvider));
        RideFragmentInjector.injectNavigator(foodServiceViewModel, this.trackerProvider.get());
        RideFragmentInjector.injectPreferences(foodServiceViewModel, this.mapperProvider.get());
        RideFragmentInjector.injectWallet(foodServiceViewModel, this.cacheProvider.get());
        RideFragmentInjector.injectRide(foodServiceViewModel, this.settingsProvider.get());
        // Returned only after all eight injections, so a throw part-way leaves the caller with no
        // view model.
        return foodServiceViewModel;
    }
}
