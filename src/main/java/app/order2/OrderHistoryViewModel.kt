/*
 * Loads an order's history, either by numeric id or by order code, along with the help phone
 * number from local configuration and a points-system flag. Each result is published through a
 * read-only LiveData backed by a private MutableLiveData. Every request is observed on the main
 * thread, so its callback can assign value directly. Each subscription is also added to the
 * inherited disposables, which ties it to the ViewModel's lifetime. Failures go to handleFailure
 * with a lambda that reissues the same call with the same argument.
 */
package app.order2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.navigation.delayErrors
import app.navigation.takeErrors
import app.order.usecase.GetOrderByIdParams
import app.order.usecase.GetOrderHistoryUseCase
import app.startup.GetConfigurationUseCase
import app.startup.PerformanceBonusFeatureUseCase
import com.gartara.domain.entity.order.Order
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OrderHistoryViewModel(private val getOrderByIdUseCase: GetOrderHistoryUseCase, private val getLocalConfigurationUseCase: GetConfigurationUseCase,
                            private val isPointsSystemEnabledUseCase: PerformanceBonusFeatureUseCase
) : BaseViewModel() {

    /**
     * Both order loaders write here, so if an id load and a code load overlap, observers keep
     * whichever success arrives last.
     */
    private val mutableOrderHistory = MutableLiveData<Order.OrderHistory>()
    val orderHistory: LiveData<Order.OrderHistory> = mutableOrderHistory

    private val mutableConfigValue = MutableLiveData<String>()
    val configValue: LiveData<String> = mutableConfigValue
    private val mutablePointsEnabled = MutableLiveData<Boolean>()
    val pointsEnabled: LiveData<Boolean> = mutablePointsEnabled
    /**
     * Kotlin runs initializers and init blocks in declaration order, so the LiveData fields above
     * already exist when the points request starts.
     */
    init {
        observePointsEnabled()
    }
    /**
     * The Int id is sent as its decimal string, so 42 becomes "42" in GetOrderByIdParams.
     */
    fun loadOrderById(orderId: Int) {
        getOrderByIdUseCase
            .getOrderHistory(GetOrderByIdParams(orderId = orderId.toString())).observeOn(AndroidSchedulers.mainThread())
            .retryWhen { attempts ->
                attempts.takeErrors(3).delayErrors(2, TimeUnit.SECONDS)
            }.subscribeBy(onError = { handleFailure(it) { loadOrderById(orderId) } }, onSuccess = {
                mutableOrderHistory.value = it
            }).addTo(disposables)
    }

    fun loadOrderByCode(code: String) {
        // isItUUID = true makes the same use case treat the value as an order code instead of an id.
        getOrderByIdUseCase
            .getOrderHistory(GetOrderByIdParams(code, isItUUID = true)).observeOn(AndroidSchedulers.mainThread())
            .retryWhen { attempts ->
                attempts.takeErrors(3).delayErrors(2, TimeUnit.SECONDS)
            }.subscribeBy(onError = { handleFailure(it) { loadOrderByCode(code) } }, onSuccess = {
                mutableOrderHistory.value = it
            }).addTo(this.disposables)
    }


    fun loadLocalConfiguration() {
        getLocalConfigurationUseCase.getConfiguration(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only helpPhoneNumber is taken from the configuration result.
                mutableConfigValue.value = it.helpPhoneNumber
            }, {
                handleFailure(it) { loadLocalConfiguration() }
            }).addTo(disposables)
    }
    private fun observePointsEnabled() {
        // This is the only request here that sets subscribeOn(Schedulers.io()) itself, so the use
        // case call starts off the main thread.
        isPointsSystemEnabledUseCase(Unit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = {
                mutablePointsEnabled.value = it
            }).addTo(disposables)
    }
}
