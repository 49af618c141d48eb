/*
 * Builds WalletTransactionsViewModel objects for Dagger. get() resolves four wallet and
 * transaction use cases for the constructor, then hands eight more dependencies to
 * RideFragmentInjector setters on the new object. The twelve providers are set once at
 * construction and read on every get(), so each call returns a new view model. Resources,
 * LogoutUseCase and ChuckerCollector go in as DoubleCheck.lazy wrappers, resolved only when the
 * view model first asks for them, while the other nine are resolved during get(). create() builds
 * the factory, and newInstance() builds a view model from the four constructor arguments alone.
 */
package app.buydata.di;

import android.content.res.Resources;

import app.checkout.LogoutUseCase;
import app.checkout.PasswordRefreshUseCase;
import app.checkout.RefreshTokenUseCase;
import app.di.mapper.ObservePerformanceUseCase;
import app.dispatch.RideFragmentInjector;
import app.provision.repo.GetRemoteTransactionsUseCase;
import app.provision.repo.GetWalletTransactionsUseCase;
import app.user.GetSessionStateUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import wallet3.GetRemoteWalletUseCase;
import wallet3.GetWalletsUseCase;

import wallet5.InteractorProvider;


public final class BuyDataProvider implements Factory<WalletTransactionsViewModel> {
    /**
     * The final provider fields are the factory's only state, so one factory can serve any number
     * of get() calls.
     */
    private final Provider<GetWalletsUseCase> walletsUseCaseProvider;

    private final Provider<GetRemoteWalletUseCase> remoteWalletUseCaseProvider;

    private final Provider<GetWalletTransactionsUseCase> walletTransactionsUseCaseProvider;

    private final Provider<GetRemoteTransactionsUseCase> remoteTransactionsUseCaseProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<InteractorProvider> interactorProvider;

    private final Provider<LogoutUseCase> logoutProvider;

    private final Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider;

    private final Provider<RefreshTokenUseCase> refreshTokenProvider;

    private final Provider<ObservePerformanceUseCase> observePerformanceProvider;

    private final Provider<PasswordRefreshUseCase> passwordRefreshProvider;

    private final Provider<GetSessionStateUseCase> sessionStateProvider;

    /**
     * create() forwards its arguments in this same order. Every parameter has a distinct Provider
     * type, so swapping two arguments fails to compile rather than wiring the wrong dependency.
     */
    public BuyDataProvider(Provider<GetWalletsUseCase> walletsUseCaseProvider,
            Provider<GetRemoteWalletUseCase> remoteWalletUseCaseProvider,
            Provider<GetWalletTransactionsUseCase> walletTransactionsUseCaseProvider,
            Provider<GetRemoteTransactionsUseCase> remoteTransactionsUseCaseProvider,
            Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProvider,
            Provider<LogoutUseCase> logoutProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenProvider,
            Provider<ObservePerformanceUseCase> observePerformanceProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshProvider,
            Provider<GetSessionStateUseCase> sessionStateProvider) {
        this.walletsUseCaseProvider = walletsUseCaseProvider;
        this.remoteWalletUseCaseProvider = remoteWalletUseCaseProvider;
        this.walletTransactionsUseCaseProvider = walletTransactionsUseCaseProvider;
        this.remoteTransactionsUseCaseProvider = remoteTransactionsUseCaseProvider;
        this.resourcesProvider = resourcesProvider;
        this.interactorProvider = interactorProvider;
        this.logoutProvider = logoutProvider;
        this.chuckerCollectorProvider = chuckerCollectorProvider;
        this.refreshTokenProvider = refreshTokenProvider;
        this.observePerformanceProvider = observePerformanceProvider;
        this.passwordRefreshProvider = passwordRefreshProvider;
        this.sessionStateProvider = sessionStateProvider;
    }

    @Override
    public WalletTransactionsViewModel get() {
        // The four constructor dependencies are resolved left to right, once per call. newInstance
        // has to run first because every setter below needs the object.
        WalletTransactionsViewModel instance = newInstance(walletsUseCaseProvider.get(), remoteWalletUseCaseProvider.get(), walletTransactionsUseCaseProvider.get(), remoteTransactionsUseCaseProvider.get());
        // DoubleCheck.lazy makes a new Lazy for each view model that calls the provider at most
        // once, on its first get(). Resources is therefore not touched while the view model is
        // being built.
        RideFragmentInjector.injectResources(instance, DoubleCheck.lazy(resourcesProvider));
        RideFragmentInjector.injectImageLoader(instance, interactorProvider.get());
        RideFragmentInjector.injectSession(instance, DoubleCheck.lazy(logoutProvider));
        RideFragmentInjector.injectAnalytics(instance, DoubleCheck.lazy(chuckerCollectorProvider));
        // From here on each provider is called at once. An exception from any of them leaves get()
        // before the instance is returned.
        RideFragmentInjector.injectNavigator(instance, refreshTokenProvider.get());
        RideFragmentInjector.injectPreferences(instance, observePerformanceProvider.get());
        RideFragmentInjector.injectWallet(instance, passwordRefreshProvider.get());
        RideFragmentInjector.injectRide(instance, sessionStateProvider.get());
        return instance;
    }

    /**
     * Static counterpart of the constructor that passes all twelve providers through unchanged,
     * adding no checks and no caching.
     */
    public static BuyDataProvider create(Provider<GetWalletsUseCase> walletsUseCaseProvider,
            Provider<GetRemoteWalletUseCase> remoteWalletUseCaseProvider,
            Provider<GetWalletTransactionsUseCase> walletTransactionsUseCaseProvider,
            Provider<GetRemoteTransactionsUseCase> remoteTransactionsUseCaseProvider,
            Provider<Resources> resourcesProvider, Provider<InteractorProvider> interactorProvider,
            Provider<LogoutUseCase> logoutProvider, Provider<com.chuckerteam.chucker.api.ChuckerCollector> chuckerCollectorProvider,
            Provider<RefreshTokenUseCase> refreshTokenProvider,
            Provider<ObservePerformanceUseCase> observePerformanceProvider,
            Provider<PasswordRefreshUseCase> passwordRefreshProvider,
            Provider<GetSessionStateUseCase> sessionStateProvider) {
        return new BuyDataProvider(walletsUseCaseProvider, remoteWalletUseCaseProvider, walletTransactionsUseCaseProvider, remoteTransactionsUseCaseProvider, resourcesProvider, interactorProvider, logoutProvider, chuckerCollectorProvider, refreshTokenProvider, observePerformanceProvider, passwordRefreshProvider, sessionStateProvider);
    }

    /**
     * Constructs the view model from use cases that are already resolved. Unlike get(), it makes
     * none of the eight RideFragmentInjector calls.
     */
    public static WalletTransactionsViewModel newInstance(GetWalletsUseCase wallets,
            GetRemoteWalletUseCase remoteWallet, GetWalletTransactionsUseCase walletTransactions,
            GetRemoteTransactionsUseCase remoteTransactions) {
        return new WalletTransactionsViewModel(wallets, remoteWallet, walletTransactions, remoteTransactions);
    }
}
