package legacy.bridge

import app.checkout.LogoutUseCase
import app.feature.FeatureProvider
import app.model4.TopUpNotification
import app.model4.TransactionType
import app.model4.UserDetails
import app.model4.UserWallet
import app.startup.GetConfigurationUseCase
import app.state.TopUpNotifier
import app.user.GetCurrentUserUseCase
import app.user.UserLoader
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.wallet.Wallet
import wallet5.WalletInteractor
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import wallet3.GetRemoteWalletUseCase
import wallet3.GetWalletsUseCase
import wallet3.ObserveWalletsUseCase

/**
 * Retrieves wallet, user and feature data for the legacy bridge.
 * See [WalletInteractor].
 */
class LegacyBridgeInteractorImpl(
    private val getLocalWalletsUseCase: GetWalletsUseCase,
    private val getLocalUserUseCase: GetCurrentUserUseCase,
    private val getRemoteUserUseCase: UserLoader,
    private val getRemoteWalletsUseCase: GetRemoteWalletUseCase,
    private val getLocalConfigurationUseCase: GetConfigurationUseCase,
    private val getWalletUpdatesUseCase: ObserveWalletsUseCase,
    private val getFeatureForLegacyBridgeUseCase: FeatureProvider,
    private val logoutUseCase: dagger.Lazy<LogoutUseCase>,
    private val topUpUpdatesNotificator: TopUpNotifier
) : WalletInteractor {

    /**
     * Only CREDIT, CASH and LOAN map. Any other wallet type throws IllegalStateException, which
     * fails the whole mapping call.
     */
    private val Wallet.WalletType.mapTypeModel: app.model4.WalletType
        get() = when (this) {
            Wallet.WalletType.CREDIT -> app.model4.WalletType.CREDIT
            Wallet.WalletType.CASH -> app.model4.WalletType.CASH
            Wallet.WalletType.LOAN -> app.model4.WalletType.LOAN
            else -> throw IllegalStateException("Unimplemented Type")
        }

    /**
     * A null receiver yields a UserWallet whose fields are all null. id is always null; the wallet
     * uuid goes into denariusWalletId instead.
     */
    private val Wallet?.mapWalletModel: UserWallet
        get() =
            UserWallet(
                id = null,
                denariusWalletId = this?.uuid,
                balance = this?.balance,
                currency = this?.currency,
                type = this?.walletType?.mapTypeModel,
                isDefault = this?.isDefault,
                blockedWallet = this?.blockedBalance
            )

    /**
     * Retrieves the cashback percentage for the correspondent [forFeature]
     * @return cashback percentage, or 0 when the feature is not configured
     */
    override suspend fun getFeatureLimit(forFeature: TransactionType): Float {
        // This has no else branch, so adding a TransactionType value breaks compilation until it
        // is mapped here.
        val type = when (forFeature) {
            TransactionType.BUY_DATA -> FeatureName.PAY_DATA
            TransactionType.PAY_BILLS -> FeatureName.PAY_BILL
            TransactionType.AIRTIME -> FeatureName.AIRTIME
            TransactionType.WALLET_TO_MOBILE_MONEY -> FeatureName.WALLET_TO_MOBILE_MONEY
            // WALLET_TO_BANK has no feature name. The lookup then matches only a feature whose
            // name is null; otherwise it returns 0.
            TransactionType.WALLET_TO_BANK -> null
        }
        return getLocalConfigurationUseCase.getConfiguration(Unit)
            .map { it.features }
            .await()
            .find { it.featureName == type }
            ?.cashbackPercentage
            ?.toFloat() ?: 0f
    }

    /**
     * Retrieves the user's wallets, locally or from remote
     * @return list of [UserWallet]
     */
    override suspend fun getUserWallets(fromRemote: Boolean): List<UserWallet> {
        val result =
            if (!fromRemote) getLocalWalletsUseCase.execute(Unit).await() else getRemoteWalletsUseCase.execute(
                Unit
            ).await()
        return result.map { it.mapWalletModel }
    }

    /**
     * Each call wraps the notifier's observable in a new Flow. It is the same notifier that
     * saveTopUpNotification publishes to.
     */
    override fun observeTopUpNotifications() = topUpUpdatesNotificator.observeStatus().asFlow()

    /**
     * Retrieves the user's credit wallet, locally or from remote
     * @return [UserWallet]
     */
    override suspend fun getUserWallet(fromRemote: Boolean): UserWallet {
        val wallets =
            if (!fromRemote) getLocalWalletsUseCase.execute(Unit).await() else getRemoteWalletsUseCase.execute(
                Unit
            ).await()
        // With no CREDIT wallet, this passes null on. The result is a UserWallet with all fields
        // null rather than an exception.
        val wallet = wallets.find { it.walletType == Wallet.WalletType.CREDIT }
        return wallet.mapWalletModel
    }

    /**
     * Retrieves the suggested amounts available for a feature
     * @return list of suggested amounts, empty when there are none
     */
    override suspend fun getFeatureRange(forFeature: TransactionType): List<Double> {
        // A missing feature and missing suggestions both yield an empty list.
        return getFeatureForLegacyBridgeUseCase.getFeature(forFeature).await()?.suggestions.orEmpty()
    }

    /**
     * Retrieves the user details
     * @return user details
     */
    override suspend fun getUserDetails(fromRemote: Boolean): UserDetails {
        // The remote load subscribes on the Rx io scheduler; the local read keeps the caller's
        // scheduling.
        val user =
            if (!fromRemote) getLocalUserUseCase.getCurrentUser(Unit).await() else getRemoteUserUseCase
                .load(Unit).subscribeOn(Schedulers.io()).await()
        // accountType is fixed to "individual.driver", whatever user was loaded.
        return UserDetails(
            id = user.id,
            firstName = user.firstName,
            lastName = user.lastName,
            phoneNumber = user.phoneNumber,
            email = user.email,
            currentCity = user.currentCity,
            accountType = "individual.driver",
            protectedByPin = user.protectedByPin
        )
    }

    /**
     * Saves the last [TopUpNotification] update to be retrieved later
     * @param topUpNotification [TopUpNotification]
     */
    override suspend fun saveTopUpNotification(topUpNotification: TopUpNotification) {
        topUpUpdatesNotificator.publish(topUpNotification)
    }

    /**
     * Subscriber continuously listening on wallet updates, falling back to the local wallets on error
     * @return Flow of [UserWallet]
     */
    override fun observeUserWallet(): Flow<UserWallet> =
        getWalletUpdatesUseCase.execute(Unit)
            .onErrorResumeNext(getLocalWalletsUseCase.execute(Unit).toObservable())
            .map { wallets -> wallets.find { it.walletType == Wallet.WalletType.CREDIT }.mapWalletModel }
            .asFlow()
}
