/*
 * Loads a finished trip's bill for display and keeps reloading it while a general ride payment is
 * still being processed. The init block starts three independent lookups: the cash-to-SB feature
 * flag, the vehicle fare settings and the country, each delivered on the main thread. loadTrip
 * fetches the bill with backoff, pairs it with the configuration, publishes the trip, and hands an
 * unfinished payment to retryWithCooldown. That function calls loadTrip again on a timer, and
 * retryAtMillis is the shared state that bounds the loop.
 */
package billing

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.configuration2.ConfigurationRepository2
import app.dispatch.BaseViewModel
import app.order.usecase.GetOrderBillUseCase
import app.order.usecase.orderId
import app.startup.GetConfigurationUseCase
import app.startup.PerformanceBonusFeatureUseCase
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.Country
import com.gartara.domain.entity.configuration.FeatureName
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.vehicletype.VehicleType
import failure.retryWithBackoff
import fare.ui.OrderFareConfigurationUI
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import vehicletype.GetSupportedVehicleTypeUseCase

class OrderBillingViewModel(
    private val orderBillUseCase: GetOrderBillUseCase,
    private val supportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
    private val pointsSystemEnabledUseCase: PerformanceBonusFeatureUseCase,
    private val localConfigurationUseCase: GetConfigurationUseCase,
    private val configurationRepository: ConfigurationRepository2
) : BaseViewModel() {

    private val mutableVehicleState = MutableLiveData<OrderFareConfigurationUI>()
    val vehicleState: LiveData<OrderFareConfigurationUI> = mutableVehicleState

    private val mutableTrip = MutableLiveData<Order.OrderHistory>()
    val trip: LiveData<Order.OrderHistory> = mutableTrip

    private val mutableCashToSbEnabled = MutableLiveData<Boolean>()
    val cashToSbEnabled: LiveData<Boolean> = mutableCashToSbEnabled

    private val mutableLimitReached = MutableLiveData<Boolean>()
    val limitReached: LiveData<Boolean> = mutableLimitReached

    /**
     * Total delay spent in timed reloads, in milliseconds. It only grows and is never reset, so
     * the limit applies across all loadTrip calls on this view model.
     */
    private var retryAtMillis: Long = 0
    private var country: Country? = null

    init {
        subscribeCashToSbEnabled()
        subscribeVehicleState()
        subscribeCountry()
    }

    private fun subscribeCashToSbEnabled(): Unit = localConfigurationUseCase
        .getConfiguration(Unit)
        .map { it.hasCashToSbFeature }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onSuccess = {
            mutableCashToSbEnabled.value = it
        })
        .addDisposable()

    private val Configuration.hasCashToSbFeature: Boolean
        get() = features.any { it.featureName == FeatureName.CASH_TO_SB }

    /**
     * country stays null until the lookup succeeds, and lookup errors are ignored, so this reads
     * true before the answer arrives and after a failure.
     */
    val isNotUganda: Boolean
        get() = country != Country.UG

    /**
     * Publishes a state only once both the vehicle type and the points flag have arrived.
     */
    private fun subscribeVehicleState(): Unit = Single
        .zip(
            supportedVehicleTypeUseCase.execute(Unit),
            pointsSystemEnabledUseCase(Unit),
            BiFunction<VehicleType, Boolean, OrderFareConfigurationUI> { type, pointsSystemEnabled ->
                type.toVehicleState(pointsSystemEnabled)
            }
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onSuccess = {
            mutableVehicleState.value = it
        })
        .addDisposable()

    private fun VehicleType.toVehicleState(pointsSystemEnabled: Boolean) =
        OrderFareConfigurationUI(this, pointsSystemEnabled)

    private fun subscribeCountry(): Unit = configurationRepository
        .getCountryCity()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(onSuccess = { country = it.country }, onError = { })
        .addDisposable()

    fun loadTrip(id: String, isLoggingEnabled: Boolean) {
        // Backoff covers only errors from getBill itself, with at most six retries of failures
        // that BillingNotFoundPredicate accepts. The BillingNotFound thrown in the map below comes
        // after it and goes straight to the error handler.
        orderBillUseCase.getBill(orderId(id)).retryWithBackoff(
            maxRetries = 6,
            base = 3.0,
            shouldRetry = BillingNotFoundPredicate
        )
            // Only trips that already carry a receipt can be billed
            .map {
                (it as? Order.OrderHistory)?.takeIf {
                    it.receipt != null
                } ?: throw Failure.BillingNotFound
            }
            .flatMap { trip ->
                configurationRepository.getConfiguration().map { configuration ->
                    trip to configuration
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { disposable ->
                if (isLoggingEnabled) setLoading(true)
            }
            .doAfterTerminate {
                // Progress is shown only when isLoggingEnabled is true, and timed reloads pass
                // false, but every load clears the flag here when it ends.
                setLoading(false)
            }
            .subscribe({ (trip, configuration) ->
                mutableTrip.value = trip
                // The cast yields null for any receipt that is not a GeneralRide, and takeIf also
                // drops a COMPLETED one. So only a general ride with a pending payment schedules
                // another reload.
                val receipt = (trip.receipt as? Order.Receipt.GeneralRide).takeIf {
                    it?.paymentProcessState != Order.Receipt.PaymentProcessState.COMPLETED
                }
                receipt?.let {
                    retryWithCooldown(id, configuration.momWaitingTimeoutMillSec)
                }
            }, { error ->
                handleFailure(error) {
                    // The retry offered with the failure repeats the load with the same logging
                    // flag.
                    loadTrip(id, isLoggingEnabled)
                }
            })
            .addTo(disposables)

    }

    // Reloads the trip every five seconds until the waiting timeout is exceeded
    private fun retryWithCooldown(id: String, cooldown: Int) {
        // Worked example with a cooldown of 12000: reloads happen after 0, 5000 and 10000 have
        // accumulated. The next check sees 15000 and reports the limit instead of starting another
        // timer.
        if (retryAtMillis > cooldown) {
            mutableLimitReached.postValue(true)
        } else {
            // Cancelling the timer is added to disposables, so disposing them stops a reload that
            // has not fired yet.
            object : CountDownTimer(5000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) = Unit
                override fun onFinish() {
                    retryAtMillis += 5000L
                    loadTrip(id, false)
                }
            }.start().let { timer ->
                Disposables.fromAction { timer.cancel() }.addTo(disposables)
            }
        }
    }

}
