/*
 * Loads the customer and the food order behind a food service together and publishes them as
 * LiveData. loadFoodDetails zips the two sources, delays the pair by 500 ms and switches to the
 * main thread. Subscribing raises both loading flags, and success stores the customer and then the
 * order before clearing loadingData. Termination clears only the base loading state.
 */
package app.food.ordering

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.user.GetCustomerByIdUseCase
import app.user.UserIdMapper
import com.gartara.domain.entity.ride.FoodOrder
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.user.Customer
import foodorder.GetFoodOrderUseCase
import foodorder.toFoodOrderId
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

class FoodOrderViewModel(
    private val getCustomerByIdUseCase: GetCustomerByIdUseCase,
    private val getFoodOrderUseCase: GetFoodOrderUseCase
) : BaseViewModel() {


    private val loadingData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = loadingData

    private val orderData = MutableLiveData<FoodOrder>()
    val orderLiveData: LiveData<FoodOrder> = orderData

    private val customerData = MutableLiveData<Customer>()
    val customerLiveData: LiveData<Customer> = customerData


    fun loadFoodDetails(food: Service.Food) {
        // A customer already embedded in the service is reused; otherwise it is fetched by the
        // mapped passenger id.
        val customerSource = food.customer?.let {
            Single.just(it)
        } ?: getCustomerByIdUseCase.getSingle(UserIdMapper.map(food.passengerId))

        // Requires a food order id in the delivery info, because the !! throws before anything is
        // subscribed when the id is null.
        val orderSource = getFoodOrderUseCase.getFoodOrder(food.foodDetails.deliveryInfo.foodOrderId!!.toFoodOrderId())

        // zip emits only after both sources succeed; if either fails, no pair is produced and the
        // error handler runs instead.
        Single.zip(customerSource, orderSource, ::combineCustomerAndOrder)
            .delay(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(::onLoadingStarted)
            .doAfterTerminate(::onLoadingFinished)
            .subscribe(::onDetailsLoaded) { error ->
                handleFailure(error) {
                    // The retry repeats the whole load, including the customer lookup.
                    loadFoodDetails(food)
                }
            }
            .addTo(disposables)
    }

    private fun combineCustomerAndOrder(customer: Customer, order: FoodOrder) = customer to order

    private fun onLoadingStarted(subscription: Disposable) {
        setLoading(true)
        setLoadingData(true)
    }

    private fun onLoadingFinished() {
        setLoading(false)
    }

    private fun onDetailsLoaded(pair: Pair<Customer, FoodOrder>) {
        customerData.value = pair.first
        orderData.value = pair.second
        setLoadingData(false)
    }

    private fun setLoadingData(loading: Boolean) {
        loadingData.value = loading
    }

}
