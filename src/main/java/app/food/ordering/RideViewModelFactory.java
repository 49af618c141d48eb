/*
 * Builds a FoodOrderViewModel for Dagger in two stages. Its constructor takes a customer lookup
 * use case and a food order use case; eight further dependencies are set afterwards through
 * RideFragmentInjector's static setters, in the same set and order that FoodServiceFactory uses.
 * create and the constructor only hold the ten providers, and get() reads them and returns a new
 * view model on each call.
 */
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

public final class RideViewModelFactory implements dagger.internal.Factory<FoodOrderViewModel> {
    private final Provider<GetCustomerByIdUseCase> getCustomerByIdUseCaseProvider;

    /**
     * This and the customer provider are the only two passed to the constructor; the other eight
     * feed the setters.
     */
    private final Provider<GetFoodOrderUseCase> getFoodOrderUseCaseProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> interactorProviderProvider;

    private final Provider<LogoutUseCase> logoutUseCaseProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider;

    private final Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider;

    private final Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider;

    private final Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider;
  

    public RideViewModelFactory(Provider<GetCustomerByIdUseCase> getCustomerByIdUseCaseProvider, Provider<GetFoodOrderUseCase> getFoodOrderUseCaseProvider, Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider, Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider, Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        this.getCustomerByIdUseCaseProvider = getCustomerByIdUseCaseProvider;
        this.getFoodOrderUseCaseProvider = getFoodOrderUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.interactorProviderProvider = interactorProviderProvider;
        this.logoutUseCaseProvider = logoutUseCaseProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.refreshTokenUseCaseProvider = refreshTokenUseCaseProvider;
        this.observePerformanceUseCaseProvider = observePerformanceUseCaseProvider;
        this.passwordRefreshUseCaseProvider = passwordRefreshUseCaseProvider;
        this.getSessionStateUseCaseProvider = getSessionStateUseCaseProvider;
    }

    public static RideViewModelFactory create(Provider<GetCustomerByIdUseCase> getCustomerByIdUseCaseProvider, Provider<GetFoodOrderUseCase> getFoodOrderUseCaseProvider, Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProviderProvider, Provider<LogoutUseCase> logoutUseCaseProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider, Provider<RefreshTokenUseCase> refreshTokenUseCaseProvider, Provider<ObservePerformanceUseCase> observePerformanceUseCaseProvider, Provider<PasswordRefreshUseCase> passwordRefreshUseCaseProvider, Provider<GetSessionStateUseCase> getSessionStateUseCaseProvider) {
        return new RideViewModelFactory(getCustomerByIdUseCaseProvider, getFoodOrderUseCaseProvider, resourcesProvider, interactorProviderProvider, logoutUseCaseProvider, chuckerCollectorProvider, refreshTokenUseCaseProvider, observePerformanceUseCaseProvider, passwordRefreshUseCaseProvider, getSessionStateUseCaseProvider);
    }

    /**
     * The customer use case arrives as business and the food-order use case as rideUseCase; both
     * go to the constructor in that order, and no setter runs here.
     */
    public static FoodOrderViewModel newInstance(GetCustomerByIdUseCase business, GetFoodOrderUseCase rideUseCase) {
        return new FoodOrderViewModel(business, rideUseCase);
    }

    @Override
    public FoodOrderViewModel get() {
        // The view model must exist before the inject calls, each of which writes into this
        // instance; the customer provider is read before the food-order one.
        FoodOrderViewModel foodOrderViewModel = newInstance(this.getCustomerByIdUseCaseProvider.get(), this.getFoodOrderUseCaseProvider.get());
        // Resources, session and analytics receive dagger.internal.DoubleCheck.lazy wrappings, while the other five
        // receive values fetched now.
        RideFragmentInjector.injectResources(foodOrderViewModel, dagger.internal.DoubleCheck.lazy(this.resourcesProvider));
        // The image loader, navigator, preferences, wallet and ride values are fetched now, once
        // per get(), so a failing provider among them aborts get() before it returns.
        RideFragmentInjector.injectImageLoader(foodOrderViewModel, this.interactorProviderProvider.get());
        // DoubleCheck.lazy leaves the logout provider unread until the view model first calls
        // get() on the Lazy, then caches the result for later calls.
        RideFragmentInjector.injectSession(foodOrderViewModel, dagger.internal.DoubleCheck.lazy(this.logoutUseCaseProvider));
        // The collector provider is wrapped the same way for the analytics setter.
        RideFragmentInjector.injectAnalytics(foodOrderViewModel, dagger.internal.DoubleCheck.lazy(this.chuckerCollectorProvider));
        // The refresh-token use case is read eagerly and given to the navigator setter.
        RideFragmentInjector.injectNavigator(foodOrderViewModel, this.refreshTokenUseCaseProvider.get());
        RideFragmentInjector.injectPreferences(foodOrderViewModel, this.observePerformanceUseCaseProvider.get());
        RideFragmentInjector.injectWallet(foodOrderViewModel, this.passwordRefreshUseCaseProvider.get());
        // The session-state use case goes to injectRide as the final member.
        RideFragmentInjector.injectRide(foodOrderViewModel, this.getSessionStateUseCaseProvider.get());
        // No instance is kept in the factory, so every get() yields a separate view model.
        return foodOrderViewModel;
    }
}
