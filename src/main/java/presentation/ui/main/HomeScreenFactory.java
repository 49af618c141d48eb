/*
 * Builds a MainViewModel in two stages. First, get() resolves thirteen use cases and repositories
 * and passes them to the constructor through newInstance. It then fills eight more members through
 * RideFragmentInjector's static setters. The factory holds twenty-one providers, stored in one
 * fixed order by the constructor or by create. The first thirteen feed the constructor and the
 * last eight feed member injection. Three of the injected members receive DoubleCheck.lazy
 * wrappers, so those dependencies are only created when the view model first asks for them, not
 * during get().
 */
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
 * Each get() returns a new MainViewModel, because newInstance always calls new; the factory keeps
 * no reference to what it builds.
 */
public final class HomeScreenFactory implements Factory<MainViewModel> {
    private final Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider;

    private final Provider<ObserveUnreadCountUseCase> observeUnreadCountUseCaseProvider;

    private final Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider;

    private final Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider;

    private final Provider<GetWithdrawStatusUseCase> getWithdrawStatusUseCaseProvider;

    /**
     * Typed with withdrawal.LogoutUseCase, fully qualified because app.checkout.LogoutUseCase is
     * imported under the simple name. This provider feeds the sixth constructor argument, while
     * settingsProvider holds the app.checkout type for member injection, so the two are not
     * interchangeable.
     */
    private final Provider<withdrawal.LogoutUseCase> mapProvider;

    private final Provider<GetNormeDorVehicleMappingsUseCase> getNormeDorVehicleMappingsUseCaseProvider;

    private final Provider<UserLoader> userLoaderProvider;

    private final Provider<GetDriverRatingUseCase> getDriverRatingUseCaseProvider;

    private final Provider<GetCountryCityUseCase> getCountryCityUseCaseProvider;

    private final Provider<PendingTopUpUseCase> pendingTopUpUseCaseProvider;

    /**
     * Supplies the SetTopUpNotificationUseCase that becomes the twelfth constructor argument.
     */
    private final Provider<SetTopUpNotificationUseCase> notificationProvider;

    private final Provider<ConfigurationRepository2> configurationRepository2Provider;

    private final Provider<Resources> resourcesProvider;

    /**
     * Feeds injectImageLoader and is resolved eagerly in get(), unlike the three lazily wrapped
     * members.
     */
    private final Provider<InteractorProvider> interactorProviderProvider;

    /**
     * Despite its name, this holds the app.checkout.LogoutUseCase that injectSession receives
     * inside a Lazy.
     */
    private final Provider<LogoutUseCase> settingsProvider;

    /**
     * The Chucker collector that injectAnalytics receives inside a Lazy, so it is created only
     * when the view model first reads it.
     */
    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

    private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

    private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;

    /**
     * Only stores the providers. Nothing is resolved here, so a provider that cannot yet produce a
     * value fails only when get() runs.
     */
    public HomeScreenFactory(Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
            Provider<ObserveUnreadCountUseCase> observeUnreadCountUseCaseProvider,
            Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider,
            Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider,
            Provider<GetWithdrawStatusUseCase> getWithdrawStatusUseCaseProvider,
            Provider<withdrawal.LogoutUseCase> mapProvider,
            Provider<GetNormeDorVehicleMappingsUseCase> getNormeDorVehicleMappingsUseCaseProvider,
            Provider<UserLoader> userLoaderProvider,
            Provider<GetDriverRatingUseCase> getDriverRatingUseCaseProvider,
            Provider<GetCountryCityUseCase> getCountryCityUseCaseProvider,
            Provider<PendingTopUpUseCase> pendingTopUpUseCaseProvider,
            Provider<SetTopUpNotificationUseCase> notificationProvider,
            Provider<ConfigurationRepository2> configurationRepository2Provider,
            Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> interactorProviderProvider,
            Provider<LogoutUseCase> settingsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
            Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
            Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        this.updateFcmTokenUseCaseProvider = updateFcmTokenUseCaseProvider;
        this.observeUnreadCountUseCaseProvider = observeUnreadCountUseCaseProvider;
        this.getSupportedVehicleTypeUseCaseProvider = getSupportedVehicleTypeUseCaseProvider;
        this.performanceBonusFeatureUseCaseProvider = performanceBonusFeatureUseCaseProvider;
        this.getWithdrawStatusUseCaseProvider = getWithdrawStatusUseCaseProvider;
        this.mapProvider = mapProvider;
        this.getNormeDorVehicleMappingsUseCaseProvider = getNormeDorVehicleMappingsUseCaseProvider;
        this.userLoaderProvider = userLoaderProvider;
        this.getDriverRatingUseCaseProvider = getDriverRatingUseCaseProvider;
        this.getCountryCityUseCaseProvider = getCountryCityUseCaseProvider;
        this.pendingTopUpUseCaseProvider = pendingTopUpUseCaseProvider;
        this.notificationProvider = notificationProvider;
        this.configurationRepository2Provider = configurationRepository2Provider;
        this.resourcesProvider = resourcesProvider;
        this.interactorProviderProvider = interactorProviderProvider;
        this.settingsProvider = settingsProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
        this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
        this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
    }

    @Override
    public MainViewModel get() {
        // All thirteen constructor dependencies are resolved left to right before any member
        // injection. Their types are all distinct, so reordering the arguments fails to compile
        // rather than miswiring them silently.
        MainViewModel instance = newInstance(updateFcmTokenUseCaseProvider.get(), observeUnreadCountUseCaseProvider.get(), getSupportedVehicleTypeUseCaseProvider.get(), performanceBonusFeatureUseCaseProvider.get(), getWithdrawStatusUseCaseProvider.get(), mapProvider.get(), getNormeDorVehicleMappingsUseCaseProvider.get(), userLoaderProvider.get(), getDriverRatingUseCaseProvider.get(), getCountryCityUseCaseProvider.get(), pendingTopUpUseCaseProvider.get(), notificationProvider.get(), configurationRepository2Provider.get());
        // Member injection runs after the constructor returns, so MainViewModel's constructor
        // cannot rely on any of these eight members being set.
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        // The RideFragmentInjector setter names do not follow the types passed to them. For
        // example, injectImageLoader receives the InteractorProvider, and injectNavigator below
        // gets a RefreshTokenUseCase.
        RideFragmentInjector.injectImageLoader(instance, interactorProviderProvider.get());
        // The resources, settings and analytics providers go through DoubleCheck.lazy. The other five members
        // are resolved with get() at this point.
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(settingsProvider));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
        // These four values are resolved in order: refresh token, observe performance, password
        // refresh, then session state. Each factory get() calls their providers again for the new
        // view model.
        RideFragmentInjector.injectNavigator(instance, refreshTokenUseCaseProvider.get());
        RideFragmentInjector.injectPreferences(instance, observePerformanceUseCaseProvider.get());
        RideFragmentInjector.injectWallet(instance, passwordRefreshUseCaseProvider.get());
        // The view model is returned only after all eight setters have run, so callers never see a
        // partly injected instance.
        RideFragmentInjector.injectRide(instance, getSessionStateUseCaseProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor, with the same twenty-one parameters in the same
     * order; it calls the constructor directly and resolves nothing.
     */
    public static HomeScreenFactory create(Provider<UpdateFcmTokenUseCase> updateFcmTokenUseCaseProvider,
            Provider<ObserveUnreadCountUseCase> observeUnreadCountUseCaseProvider,
            Provider<GetSupportedVehicleTypeUseCase> getSupportedVehicleTypeUseCaseProvider,
            Provider<PerformanceBonusFeatureUseCase> performanceBonusFeatureUseCaseProvider,
            Provider<GetWithdrawStatusUseCase> getWithdrawStatusUseCaseProvider,
            Provider<withdrawal.LogoutUseCase> mapProvider,
            Provider<GetNormeDorVehicleMappingsUseCase> getNormeDorVehicleMappingsUseCaseProvider,
            Provider<UserLoader> userLoaderProvider,
            Provider<GetDriverRatingUseCase> getDriverRatingUseCaseProvider,
            Provider<GetCountryCityUseCase> getCountryCityUseCaseProvider,
            Provider<PendingTopUpUseCase> pendingTopUpUseCaseProvider,
            Provider<SetTopUpNotificationUseCase> notificationProvider,
            Provider<ConfigurationRepository2> configurationRepository2Provider,
            Provider<Resources> resourcesProvider,
            Provider<InteractorProvider> interactorProviderProvider,
            Provider<LogoutUseCase> settingsProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider,
            Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider,
            Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        return new HomeScreenFactory(updateFcmTokenUseCaseProvider, observeUnreadCountUseCaseProvider, getSupportedVehicleTypeUseCaseProvider, performanceBonusFeatureUseCaseProvider, getWithdrawStatusUseCaseProvider, mapProvider, getNormeDorVehicleMappingsUseCaseProvider, userLoaderProvider, getDriverRatingUseCaseProvider, getCountryCityUseCaseProvider, pendingTopUpUseCaseProvider, notificationProvider, configurationRepository2Provider, resourcesProvider, interactorProviderProvider, settingsProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    }

    /**
     * Takes only the thirteen constructor dependencies. A MainViewModel built directly through
     * this method has none of the eight injected members set.
     */
    public static MainViewModel newInstance(UpdateFcmTokenUseCase updateFcmTokenUseCase,
            ObserveUnreadCountUseCase observeUnreadCountUseCase, GetSupportedVehicleTypeUseCase getSupportedVehicleTypeUseCase,
            PerformanceBonusFeatureUseCase performanceBonusFeatureUseCase, GetWithdrawStatusUseCase getWithdrawStatusUseCase,
            withdrawal.LogoutUseCase map, GetNormeDorVehicleMappingsUseCase getNormeDorVehicleMappingsUseCase,
            UserLoader userLoader, GetDriverRatingUseCase getDriverRatingUseCase, GetCountryCityUseCase getCountryCityUseCase,
            PendingTopUpUseCase pendingTopUpUseCase, SetTopUpNotificationUseCase notification,
            ConfigurationRepository2 configurationRepository2) {
        return new MainViewModel(updateFcmTokenUseCase, observeUnreadCountUseCase, getSupportedVehicleTypeUseCase, performanceBonusFeatureUseCase, getWithdrawStatusUseCase, map, getNormeDorVehicleMappingsUseCase, userLoader, getDriverRatingUseCase, getCountryCityUseCase, pendingTopUpUseCase, notification, configurationRepository2);
    }
}
