/*
 * Builds the splash start-up data and persists parts of it before handing it back. A jailbreak
 * check runs first. If it passes, the current user id, environment type and caller's coordinates
 * go into the configuration repository's splash request. Wallets for the returned country's
 * currency are then merged in. The TopUp notification status is pushed in a separate coroutine,
 * while cashback, wallets and user feature flags are saved together before the result is emitted.
 */
package app.startup

import app.configuration2.ConfigurationRepository2
import app.domain.usecase.SetTopUpNotificationStatusParams
import app.domain.usecase.SetTopUpNotificationUseCase
import app.provision.injection.EnvironmentManager
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.configuration.SplashInit
import com.gartara.domain.entity.user.User
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import purchase.PurchaseModule
import wallet.repository2.WalletRepository
import kotlin.coroutines.CoroutineContext

class SplashInitUseCase(
    private val jailbreakCheckUseCase: JailbreakCheckUseCase,
    private val configurationRepository: ConfigurationRepository2,
    private val walletRepository: WalletRepository,
    private val billPaymentsManager: PurchaseModule,
    private val setTopUpNotificationUseCase: SetTopUpNotificationUseCase,
    private val localUserUseCase: GetCurrentUserUseCase,
    private val environmentManager: EnvironmentManager,
) : CoroutineScope {
    /**
     * The scope has no Job, so a coroutine launched from it is not tied to the returned Single and
     * keeps running after that Single is disposed.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    fun execute(locationParams: GetSplashInitParams): Single<SplashInit> {

        // The jailbreak result gates everything else, so no network call or save happens on a
        // jailbroken device.
        return jailbreakCheckUseCase(Unit).flatMap { isJailbroken ->
            loadSplashInit(locationParams, isJailbroken)
        }
    }

    private fun loadSplashInit(
        locationParams: GetSplashInitParams,
        isJailbroken: Boolean,
    ): Single<SplashInit> {
        return (
            if (isJailbroken) {
                // This error skips the trailing flatMap, so nothing is saved and no TopUp
                // coroutine starts.
                Single.error<SplashInit>(Failure.Jailbroken)
            }
            else {
                // The current user's id is what goes to getSplashInit as the user id.
                localUserUseCase.getCurrentUser(Unit).map(User::id)
                    .flatMap { token ->
                        rxSingle { environmentManager.getEnvironmentConfig().environmentType!! }.flatMap {
                            // The environment type comes from a suspend call bridged with
                            // rxSingle; the `!!` turns a null type or user id into an error of
                            // this Single.
                            configurationRepository.getSplashInit(
                                userId = token!!,
                                latitude = locationParams.latitude,
                                longitude = locationParams.longitude,
                                environmentType = it,
                            )
                        }
                    }.flatMap { splashInit ->
                        walletRepository.getWalletsByCurrency(splashInit.countryCity.currency).map {
                            // The wallet list is replaced by the wallets fetched for the country's
                            // currency.
                            splashInit.copy(walletList = it)
                        }.onErrorResumeNext {
                            // A failed wallet fetch is not fatal: the splash data keeps the
                            // walletList from getSplashInit, and that list is what saveWallets
                            // stores below.
                            Single.just(splashInit)
                        }
                    }
            }
        ).flatMap { splashInit ->
            splashInit.configuration.features.filterIsInstance<Feature.TopUp>().firstOrNull()?.let { topUpFeature ->
                launch {
                    // Only the first TopUp feature is used, and this coroutine is not awaited; the
                    // Single can succeed before the status is set.
                    val params = SetTopUpNotificationStatusParams(topUpFeature.status)
                    setTopUpNotificationUseCase.invoke(params).collect()
                }
            }
            // All three Completables are subscribed at once; splashInit is emitted only after
            // every one completes, and the first error fails the whole Single.
            Completable.mergeArray(
                setBillPaymentsCashback(splashInit),
                walletRepository.saveWallets(splashInit.walletList),
                configurationRepository.saveUserFeaturesFlag(splashInit.userFeaturesFlag),
            ).toSingle { splashInit }
        }
    }

    private fun setBillPaymentsCashback(splashInit: SplashInit): Completable = rxCompletable {
        setBillPaymentsCashbackPercentage(splashInit)
    }

    /**
     * The PAY_BILL feature is found by name and then cast; if it is not a PayBills instance, no
     * cashback is applied.
     */
    private suspend fun setBillPaymentsCashbackPercentage(splashInit: SplashInit) {
        (splashInit.configuration.features.firstOrNull { it.featureName == FeatureName.PAY_BILL } as? Feature.PayBills)
            ?.let { feature ->
                billPaymentsManager.cashbackHandler.applyCashback(feature.cashbackPercentage)
            }
    }
}
