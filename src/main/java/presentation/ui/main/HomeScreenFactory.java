package presentation.ui.main;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.dispatch.RideFragmentInjector;
import app.domain.usecase.SetTopUpNotificationUseCase;
import app.configuration2.ConfigurationRepository2;
import app.di.mapper.ObservePerformanceUseCase;
import app.provision.repo.PendingTopUpUseCase;
import app.startup.GetCountryCityUseCase;
import app.startup.PerformanceBonusFeatureUseCase;
import app.startup.UpdateFcmTokenUseCase;
import app.user.GetDriverRatingUseCase;
import app.user.GetNormeDorVehicleMappingsUseCase;
import app.user.GetSessionStateUseCase;
import app.user.UserLoader;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;
import messaging.ObserveUnreadCountUseCase;
import vehicletype.GetSupportedVehicleTypeUseCase;
import wallet5.InteractorProvider;
import withdrawal.GetWithdrawStatusUseCase;

/**
 * Builds MainViewModel in two stages: thirteen dependencies go to the constructor, then eight
 * members are set through RideFragmentInjector. ProfileScreenFactory and NavigationFactory set the
 * same eight members in the same order. Every get() returns a new view model.
 */
public final class HomeScreenFactory implements Factory<MainViewModel> {
    private final Provider<UpdateFcmTokenUseCase> rideRepositoryProvider;

    private final Provider<ObserveUnreadCountUseCase> bookingProvider;

    private final Provider<GetSupportedVehicleTypeUseCase> chatProvider;

    private final Provider<PerformanceBonusFeatureUseCase> profileProvider;

    private final Provider<GetWithdrawStatusUseCase> locationProvider;

    /**
     * This is withdrawal.LogoutUseCase, a different type from the imported
     * app.checkout.LogoutUseCase held by settingsProvider. The qualified name keeps the two apart,
     * so do not swap them.
     */
    private final Provider<withdrawal.LogoutUseCase> mapProvider;

    private final Provider<GetNormeDorVehicleMappingsUseCase> paymentProvider;

    private final Provider<UserLoader> vehicleProvider;

    private final Provider<GetDriverRatingUseCase> fareProvider;

    private final Provider<GetCountryCityUseCase> driverProvider;

    private final Provider<PendingTopUpUseCase> promoProvider;

    private final Provider<SetTopUpNotificationUseCase> notificationProvider;

    private final Provider<ConfigurationRepository2> accountProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> preferencesProvider;

    private final Provider<LogoutUseCase> settingsProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider;

    private final Provider<RefreshTokenUseCase> localeProvider;

    private final Provider<ObservePerformanceUseCase> clockProvider;

    private final Provider<PasswordRefreshUseCase> routeProvider;

    private final Provider<GetSessionStateUseCase> mediaProvider;

    public HomeScreenFactory(Provider<UpdateFcmTokenUseCase> rideRepositoryProvider,
            Provider<ObserveUnreadCountUseCase> bookingProvider,
            Provider<GetSupportedVehicleTypeUseCase> chatProvider,
            Provider<PerformanceBonusFeatureUseCase> profileProvider,
            Provider<GetWithdrawStatusUseCase> locationProvider,
            Provider<withdrawal.LogoutUseCase> mapProvider,
            Provider<GetNormeDorVehicleMappingsUseCase> paymentProvider,
            Provider<UserLoader> vehicleProvider,
            Provider<GetDriverRatingUseCase> fareProvider,
            Provider<GetCountryCityUseCase> driverProvider,
            Provider<PendingTopUpUseCase> promoProvider,
            Provider<SetTopUpNotificationUseCase> notificationProvider,
            Provider<ConfigurationRepository2> accountProvider,
            Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> preferencesProvider,
            Provider<LogoutUseCase> settingsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
            Provider<RefreshTokenUseCase> localeProvider,
            Provider<ObservePerformanceUseCase> clockProvider,
            Provider<PasswordRefreshUseCase> routeProvider,
            Provider<GetSessionStateUseCase> mediaProvider) {
        this.rideRepositoryProvider = rideRepositoryProvider;
        this.bookingProvider = bookingProvider;
        this.chatProvider = chatProvider;
        this.profileProvider = profileProvider;
        this.locationProvider = locationProvider;
        this.mapProvider = mapProvider;
        this.paymentProvider = paymentProvider;
        this.vehicleProvider = vehicleProvider;
        this.fareProvider = fareProvider;
        this.driverProvider = driverProvider;
        this.promoProvider = promoProvider;
        this.notificationProvider = notificationProvider;
        this.accountProvider = accountProvider;
        this.resourcesProvider = resourcesProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.localeProvider = localeProvider;
        this.clockProvider = clockProvider;
        this.routeProvider = routeProvider;
        this.mediaProvider = mediaProvider;
    }

    @Override
    public MainViewModel get() {
        // Argument order must match the MainViewModel constructor. All thirteen types differ, so a
        // swap fails to compile instead of wiring the wrong value.
        MainViewModel instance = newInstance(rideRepositoryProvider.get(), bookingProvider.get(), chatProvider.get(), profileProvider.get(), locationProvider.get(), mapProvider.get(), paymentProvider.get(), vehicleProvider.get(), fareProvider.get(), driverProvider.get(), promoProvider.get(), notificationProvider.get(), accountProvider.get());
        // Members are set only after construction, so the MainViewModel constructor cannot use
        // resources, session, analytics or any other injected value.
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        RideFragmentInjector.injectImageLoader(instance, preferencesProvider.get());
        // The resources, settings and analytics providers go through DoubleCheck.lazy. The other five members
        // are resolved with get() at this point.
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(settingsProvider));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
        RideFragmentInjector.injectNavigator(instance, localeProvider.get());
        RideFragmentInjector.injectPreferences(instance, clockProvider.get());
        RideFragmentInjector.injectWallet(instance, routeProvider.get());
        RideFragmentInjector.injectRide(instance, mediaProvider.get());
        return instance;
    }

    /**
     * Parameter order matches the constructor; only the first thirteen providers reach
     * newInstance, and the rest feed the member injection in get().
     */
    public static HomeScreenFactory create(Provider<UpdateFcmTokenUseCase> rideRepositoryProvider,
            Provider<ObserveUnreadCountUseCase> bookingProvider,
            Provider<GetSupportedVehicleTypeUseCase> chatProvider,
            Provider<PerformanceBonusFeatureUseCase> profileProvider,
            Provider<GetWithdrawStatusUseCase> locationProvider,
            Provider<withdrawal.LogoutUseCase> mapProvider,
            Provider<GetNormeDorVehicleMappingsUseCase> paymentProvider,
            Provider<UserLoader> vehicleProvider,
            Provider<GetDriverRatingUseCase> fareProvider,
            Provider<GetCountryCityUseCase> driverProvider,
            Provider<PendingTopUpUseCase> promoProvider,
            Provider<SetTopUpNotificationUseCase> notificationProvider,
            Provider<ConfigurationRepository2> accountProvider,
            Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> preferencesProvider,
            Provider<LogoutUseCase> settingsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> analyticsProvider,
            Provider<RefreshTokenUseCase> localeProvider,
            Provider<ObservePerformanceUseCase> clockProvider,
            Provider<PasswordRefreshUseCase> routeProvider,
            Provider<GetSessionStateUseCase> mediaProvider) {
        return new HomeScreenFactory(rideRepositoryProvider, bookingProvider, chatProvider, profileProvider, locationProvider, mapProvider, paymentProvider, vehicleProvider, fareProvider, driverProvider, promoProvider, notificationProvider, accountProvider, resourcesProvider, preferencesProvider, settingsProvider, analyticsProvider, localeProvider, clockProvider, routeProvider, mediaProvider);
    }

    /**
     * Builds only the constructor part. Callers that bypass get() get a view model with none of
     * the RideFragmentInjector members set.
     */
    public static MainViewModel newInstance(UpdateFcmTokenUseCase rideRepository,
            ObserveUnreadCountUseCase booking, GetSupportedVehicleTypeUseCase chat,
            PerformanceBonusFeatureUseCase profile, GetWithdrawStatusUseCase location,
            withdrawal.LogoutUseCase map, GetNormeDorVehicleMappingsUseCase payment,
            UserLoader vehicle, GetDriverRatingUseCase fare, GetCountryCityUseCase driver,
            PendingTopUpUseCase promo, SetTopUpNotificationUseCase notification,
            ConfigurationRepository2 account) {
        return new MainViewModel(rideRepository, booking, chat, profile, location, map, payment, vehicle, fare, driver, promo, notification, account);
    }
}
