/*
 * Logs the user out by first clearing or refreshing local state across many repositories and
 * feature modules, and only then calling the backend. mergeArray subscribes to all sources at once
 * on the io scheduler and completes only when every one completes. The first error fails the whole
 * Completable and skips the doOnComplete block. That block starts a separate backend logout chain,
 * whose failures are reported and then ignored, and records logout analytics.
 */
package app.checkout

import analytics.CompositeAnalytics
import analytics4.LoginAnalyticsEvents
import app.analytics.AnalyticsUser
import app.configuration2.ConfigurationRepository2
import app.interactor.FeatureComponent
import app.performance.PerformanceRepository
import app.session2.SessionStore
import auth2.AuthRepository
import com.gartara.buydata_api.BuyDataManager
import com.gartara.domain.entity.base.Failure
import com.gartara.wallet_interest_api.WalletInterestManager
import domain.api.DeliveryService
import domain.vehicle.VehicleTypeService
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxCompletable
import purchase.PurchaseModule
import realtime2.RealTimeClient
import ride.api.RideRepository
import user.repository.UserRepository
import wallet.WalletComponent
import wallet.repository2.WalletRepository

/**
 * Use to Logout user from the system i.e logs out of the backend and deletes persisted user data
 **/
class LogoutUseCase(
    private val loginRepository: AuthRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val userRepository: UserRepository,
    private val walletRepository: WalletRepository,
    private val rideRepository: RideRepository,
    private val sendRepository: DeliveryService,
    private val performanceRepository: PerformanceRepository,
    private val realTimeStatusRepository: RealTimeClient,
    private val tokenProvider: SessionStore,
    private val walletInterestManager: WalletInterestManager,
    private val prireMexManager: PurchaseModule,
    private val buyDataManager: BuyDataManager,
    private val airtimeManager: FeatureComponent,
    private val analyticsService: CompositeAnalytics,
    private val vehicleTypeRepository: VehicleTypeService,
    private val savingsManager: WalletComponent
) {
    /**
     * The returned Completable completes once local cleanup and the doOnComplete block finish. It
     * does not wait for the backend logout started inside that block.
     */
    fun logout(params: LogoutParams): Completable {
        return Completable.mergeArray(
            configurationRepository.refreshConfiguration(),
            userRepository.logout(),
            walletRepository.clear(),
            rideRepository.clearPending(),
            sendRepository.clearPending(),
            performanceRepository.refresh(),
            realTimeStatusRepository.connect(),
            rxCompletable {
                // The four nuke calls run one after another in a single coroutine. If one throws,
                // the rest are skipped and the merged Completable fails.
                walletInterestManager.interactor.nuke()
                buyDataManager.interactor.nuke()
                airtimeManager.interactor.nuke()
                savingsManager.interactor.nuke()
            },
            tokenProvider.clear(),
            vehicleTypeRepository.refresh()
        ).doOnComplete {
            // This chain is subscribed on its own. A failed logoutUser is reported,
            // onErrorComplete turns it into completion, and loginRepository.logout() still runs
            // after it.
            loginRepository.logoutUser(params.forceLogout)
                .doOnError { throwable -> reportLogoutError(throwable) }
                .ignoreElement()
                .onErrorComplete()
                .andThen(loginRepository.logout())
                .subscribe()

            // Runs right after the backend chain is subscribed, without waiting for that chain to
            // finish.
            reportLogout(params.logoutReason)

        }
            .subscribeOn(Schedulers.io())
    }

    private fun reportLogoutError(throwable: Throwable) {
        when (throwable) {
            is Failure.Timeout -> {
                analyticsService.trackEvent(LoginAnalyticsEvents.logoutTimeout())
            }
            else ->
                analyticsService.trackEvent(LoginAnalyticsEvents.logoutError(throwable))
        }
    }

    /**
     * The logout event is tracked before onLogout and before the reset to an empty AnalyticsUser.
     */
    private fun reportLogout(logoutReason: LogoutReason) {
        analyticsService.trackEvent(LoginAnalyticsEvents.logout(logoutReason))
        analyticsService.onLogout()
        analyticsService.resetUser(AnalyticsUser())
    }
}
