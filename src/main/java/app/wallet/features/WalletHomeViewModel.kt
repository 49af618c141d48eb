/*
 * Drives the wallet home screen by merging several reactive sources into LiveData that the view
 * observes. Construction starts four independent RxJava chains. One chain combines user,
 * configuration, wallets, interest, flags, location and vehicle type into a filtered, sorted
 * feature list. The others build the interest card, work out whether top-up is enabled, and track
 * a pending top-up as a loading, success or error result. Every chain joins the shared
 * disposables, and failures in the first three go to handleFailure along with a reference to the
 * method that started them.
 */
package app.wallet.features

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.dispatch.BaseViewModel
import app.provision.repo.PendingTopUpUseCase
import app.startup.GetConfigurationUseCase
import app.startup.GetCountryCityUseCase
import app.startup.GetUserFeaturesFlagUseCase
import app.user.GetUserUseCase
import vehicletype.GetSupportedVehicleTypeUseCase
import wallet3.GetWalletsUseCase
import wallet3.ObserveWalletInterestUseCase2
import network.result.NetworkResult

import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.configuration.UserFeaturesFlag
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.wallet_interest_api.domain.WalletInterest

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class WalletHomeViewModel(
    private val getLocalConfigurationUseCase: GetConfigurationUseCase,
    private val getUserUpdatesUseCase: GetUserUseCase,
    private val getLocalWalletsUseCase: GetWalletsUseCase,
    private val observeWalletInterestUseCase: ObserveWalletInterestUseCase2,
    private val getLocalUserFeatureFlagsUseCase: GetUserFeaturesFlagUseCase,
    private val countryAndCityUseCase: GetCountryCityUseCase,
    private val getPendingWalletTopUp: PendingTopUpUseCase,
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
) : BaseViewModel() {

    /**
     * Each mutable holder is private and exposed only through its read-only LiveData twin, so only
     * this class publishes values.
     */
    private val mutableWalletState = MutableLiveData<WalletFeatureUI>()
    val walletState: LiveData<WalletFeatureUI> = mutableWalletState

    private val mutableInterestUi = MutableLiveData<WalletInterestUI>()
    val interestUi: LiveData<WalletInterestUI> = mutableInterestUi

    /**
     * Written from buildWalletState on every combined emission, so it changes together with
     * walletState rather than through its own chain.
     */
    private val mutableHasPin = MutableLiveData<Boolean>()
    val hasPin: LiveData<Boolean> = mutableHasPin

    private val mutableTopUpEnabled = MutableLiveData<Boolean>()
    val topUpEnabled: LiveData<Boolean> = mutableTopUpEnabled

    /**
     * Moves through Loading, then either Success carrying isPending or Error carrying the
     * throwable.
     */
    private val mutablePendingTopUp = MutableLiveData<NetworkResult<Boolean>>()
    val pendingTopUp: LiveData<NetworkResult<Boolean>> = mutablePendingTopUp

    /**
     * The four loads do not depend on each other. Their order only decides which subscription
     * begins first, and loadScreenData also waits one second before subscribing.
     */
    init {
        loadScreenData()
        loadInterestUi()
        loadTopUpFeature()
        observePendingTopUp()
    }

    private fun loadScreenData() {
        // combineLatest emits nothing until all seven sources have emitted at least once, then
        // rebuilds the state whenever any of them emits again. With no subscribeOn,
        // delaySubscription subscribes on the RxJava computation scheduler, so buildWalletState
        // runs off the main thread. The result is moved to the main thread because
        // publishWalletState uses setValue. A missing credit wallet makes first throw, and that
        // error reaches the error handler.
        Observable.combineLatest(
            getUserUpdatesUseCase.getUser(Unit).map { user -> user.mapUserToPinStatus() },
            getLocalConfigurationUseCase.getConfiguration(Unit).toObservable().map { configuration -> configuration.getConfigurationFeatures() },
            getLocalWalletsUseCase.execute(Unit).map { wallets -> wallets.findCreditWallet() }.toObservable(),
            observeWalletInterestUseCase.execute(Unit),
            getLocalUserFeatureFlagsUseCase(Unit).toObservable(),
            countryAndCityUseCase(Unit).toObservable(),
            getSupportedVehicleTypeUseCase.execute(Unit).toObservable(),
            ::buildWalletState
        )
            .delaySubscription(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { walletUi ->
                    mutableWalletState.publishWalletState(walletUi)
                },
                { throwable ->
                    handleFailure(throwable, ::loadScreenData)
                }
            )
            .addTo(disposables)
    }

    /**
     * Works on a mutable copy, so the configuration's list is not changed. For example, when the
     * vehicle type is not CAR, any MyCars feature is removed first. A WALLET_INTEREST feature
     * survives only when walletInterest.isEnabled. The remaining features must have a
     * WALLET_FEATURES placement and are ordered by its priority.
     */
    private fun buildWalletState(
        hasPin: Boolean,
        featureList: List<Feature>,
        wallet: Wallet, walletInterest:
        WalletInterest, userFeaturesFlag: UserFeaturesFlag,
        countryCity: CountryCity, vehicleType: VehicleType
    ): WalletFeatureUI {
        // Uses postValue because the combiner runs on a background thread.
        mutableHasPin.postValue(hasPin)
        return featureList.toMutableList().apply {
            if (vehicleType != VehicleType.CAR) removeAll(MyCarsFilter)
        }
            .filterIsInstance<Feature.ShowInFeature>()
            .filter { showInFeature ->
                showInFeature.showIn.any { featureShowIn ->
                    featureShowIn.screen == Feature.ShowIn.Screen.WALLET_FEATURES
                }
            }
            .filter {
                // if the feature is Interest and the user isn't eligible don't show the interest feature
                !(it.featureName == FeatureName.WALLET_INTEREST && !walletInterest.isEnabled)
            }
            .sortedWith(ShowInComparator())
            .run { WalletFeatureUI(this, hasPin, wallet, userFeaturesFlag, countryCity) }
    }

    /**
     * Predicate for removeAll that matches only Feature.MyCars instances.
     */
    private object MyCarsFilter : (Feature) -> Boolean {
        override fun invoke(feature: Feature): Boolean = feature is Feature.MyCars
    }

    /**
     * Public, unlike the other loads. Each call adds another subscription to disposables and posts
     * Loading before any result.
     */
    fun observePendingTopUp() {
        getPendingWalletTopUp(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                mutablePendingTopUp.postValue(NetworkResult.Loading())
            }
            .subscribe(
                { success ->
                    mutablePendingTopUp.postValue(NetworkResult.Success(data = success.isPending))
                }
            ) { e -> mutablePendingTopUp.postValue(NetworkResult.Error(error = e)) }
            .addTo(disposables)
    }

    // Orders features by the priority of their wallet-features placement
    private class ShowInComparator : Comparator<Feature.ShowInFeature> {
        /**
         * The earlier filter keeps only features with at least one WALLET_FEATURES placement, so
         * that placement exists here. For example, priorities 3 and 1 sort the second feature first.
         */
        override fun compare(a: Feature.ShowInFeature, b: Feature.ShowInFeature): Int =
            compareValues(
                a.showIn.first { it.screen == Feature.ShowIn.Screen.WALLET_FEATURES }.priority,
                b.showIn.first { it.screen == Feature.ShowIn.Screen.WALLET_FEATURES }.priority
            )
    }

    /**
     * Reads the configuration once. topUpEnabled is true only when the first TopUp feature exists
     * and its isEnabled is true. With no TopUp feature, the ?. yields null and the comparison
     * gives false.
     */
    private fun loadTopUpFeature() {
        addDisposable(
            getLocalConfigurationUseCase.getConfiguration(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onSuccess = { configuration ->
                        mutableTopUpEnabled.postValue(configuration.features.firstOrNull { it is Feature.TopUp }?.isEnabled == true)
                    },
                    onError = { throwable ->
                        handleFailure(throwable, ::loadTopUpFeature)
                    }
                )
        )
    }

    /**
     * Emits a new interest card whenever interest, wallets or location change, taking the currency
     * from the credit wallet. subscribeOn moves the subscription to the io scheduler.
     */
    private fun loadInterestUi() {
        Observable.combineLatest(
            observeWalletInterestUseCase.execute(Unit),
            getLocalWalletsUseCase.execute(Unit).toObservable(),
            countryAndCityUseCase(Unit).toObservable(),
        ) { walletInterest, wallets, countryCity ->
            wallets.findCreditWallet().let { ccWallet ->
                WalletInterestUI(walletInterest, ccWallet.currency, countryCity)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { ui -> mutableInterestUi.publishInterestUi(ui) },
                { throwable -> handleFailure(throwable, ::loadInterestUi) }
            )
            .addTo(disposables)
    }

    override fun isSessionObservable(): Boolean = false
}

/**
 * Throws NoSuchElementException when no wallet has type CREDIT, and the callers' error handlers
 * receive it.
 */
private fun List<Wallet>.findCreditWallet() = first { it.walletType == Wallet.WalletType.CREDIT }

private fun Configuration.getConfigurationFeatures() = this.features

private fun User.mapUserToPinStatus() = this.protectedByPin

/**
 * Skips the update when the new state equals the current one, so observers are not told about an
 * unchanged state. setValue requires the main thread.
 */
private fun MutableLiveData<WalletFeatureUI>.publishWalletState(walletState: WalletFeatureUI) {
    if (value != walletState) {
        value = walletState
    }
}

/**
 * Ignores null and sets the value directly, which requires the main thread.
 */
private fun MutableLiveData<WalletInterestUI>.publishInterestUi(interestUI: WalletInterestUI?) {
    if (interestUI != null) {
        value = interestUI
    }
}
