package foodorder.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.gartara.domain.entity.ride.Service

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

import realtimestatus.ObserveRealTimeStatusUseCase
import app.dispatch.BaseViewModel

class FoodStatusViewModel(
  private val getRealTimeStatusUpdateUseCase: ObserveRealTimeStatusUseCase
) : BaseViewModel() {

  private val foodStateData = MutableLiveData<Service.Food>()

  val foodState: LiveData<Service.Food> = foodStateData

  /**
   * The stream starts at construction, so updates may arrive before any observer attaches.
   */
  init {
    observeFoodState()
  }

  private fun observeFoodState() {
    // Null services are dropped. distinctUntilChanged suppresses only a service equal to the one
    // just emitted.
    getRealTimeStatusUpdateUseCase.execute(Unit)
        .filter { status -> status.currentService != null }
        .map { status -> status.currentService }
        .distinctUntilChanged()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            { service -> setFoodState(service as Service.Food) },
            { error ->
              handleFailure(error) {
                // Retrying resubscribes with a new chain, so the last-emitted comparison starts over.
                observeFoodState()
              }
            }
        )
        .addTo(disposables)
  }

  private fun setFoodState(food: Service.Food) {
    foodStateData.setValue(food)
  }
}
