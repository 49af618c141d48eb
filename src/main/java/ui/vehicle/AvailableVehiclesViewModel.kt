/*
 * Drives a step-by-step vehicle picker. fetchVehicles shows the makes and starts a NothingSelected
 * step. selectCar moves forward with a tapped title, selectCurrentCar steps back, and
 * filterVehicles narrows the list to the current step's choices. vehicles holds the items on
 * screen, selectedCar the current step, and selectionState the outcome. The selection methods
 * change nothing until fetchVehicles or reset has set selectedCar, because its value starts as
 * null.
 */
package ui.vehicle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.vehicle.GetAvailableVehicles
import com.gartara.domain.entity.regestiration.AvailableVehicles
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import vehicle.CarDetailsItem
import vehicle.SelectedCarDetails

class AvailableVehiclesViewModel(
    private val getAvailableVehiclesUseCase : GetAvailableVehicles
) : BaseViewModel() {

    /**
     * Because this is a Set, makes that share a name appear only once.
     */
    private val vehiclesLiveData = MutableLiveData<Set<CarDetailsItem>>()
    val vehicles : LiveData<Set<CarDetailsItem>> = vehiclesLiveData

    /**
     * Null means there is no outcome yet, which is different from Cleared. reset sets it back to
     * null.
     */
    private val selectionStateLiveData = MutableLiveData<SelectionState?>(null)
    val selectionState : LiveData<SelectionState?> = selectionStateLiveData

    private val selectedCarLiveData = MutableLiveData<VehicleSelection>()
    val selectedCar : LiveData<VehicleSelection> = selectedCarLiveData

    sealed class SelectionState {
        object Cleared : SelectionState()

        data class CarSelected(
            val selectedCar: SelectedCarDetails
        ) : SelectionState()

    }

    private fun setLoadingOff() {
        setLoading(false)
    }

    private fun publishVehicles(availableVehicles: AvailableVehicles) {
        // The whole response is kept inside NothingSelected, not only the make names shown.
        vehiclesLiveData.value = availableVehicles.makes
            .map { CarDetailsItem(it.makeName) }
            .toSet()
        selectedCarLiveData.value =
            VehicleSelection.NothingSelected(availableVehicles)
    }

    /**
     * Errors are only printed, so vehicles and selectedCar keep their previous values.
     */
    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * Loading is switched on at subscription and off after either success or error.
     */
    fun fetchVehicles() {
        addDisposable(
            getAvailableVehiclesUseCase
                .execute(Unit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setLoading(true) }
                .doAfterTerminate(::setLoadingOff)
                .subscribe(::publishVehicles, ::logError)
        )
    }


    /**
     * If there is no earlier step, or no selection at all, Cleared is published instead, so the
     * picker can close.
     */
    fun selectCurrentCar() {
        selectedCar.value?.previous?.let { previousSelection ->
            this.selectedCarLiveData.value = previousSelection
            vehiclesLiveData.value = previousSelection.choices.toSet()
        } ?: kotlin.run {
            selectionStateLiveData.value = SelectionState.Cleared
        }
    }

    /**
     * When select returns no next step, an outcome is built only if the current step is
     * SelectedColor. seatsCount falls back to 4 when data is not a number: "5" gives 5, while
     * "Red" gives 4. With any other step, nothing is published.
     */
    fun selectCar(data: String) {
        this.selectedCar.value?.select(data)?.let { selection ->
            selectedCarLiveData.value = selection
            vehiclesLiveData.value = selection.choices.toSet()
        } ?: kotlin.run {
            // No further step to select: the color was chosen, so the selection is complete
            (selectedCar.value as? VehicleSelection.SelectedColor)?.let { selection ->
                selectionStateLiveData.value = SelectionState.CarSelected(
                    SelectedCarDetails(
                        make = selection.selectedModel.selectedMake.makeName,
                        model = selection.selectedModel.modelName,
                        color = selection.colorName,
                        seatsCount = data.toIntOrNull() ?: 4
                    )
                )
            }
        }
    }

    /**
     * Filtering always starts from the current step's full choices, so widening the query brings
     * items back. The match ignores case, so "a" matches both "Audi" and "Mazda", and an empty
     * query shows every choice.
     */
    fun filterVehicles(query: String) {
        selectedCar.value?.choices?.let { currentOptions ->
            vehiclesLiveData.value = currentOptions
                .filter { it.title.contains(query, true) }
                .map { CarDetailsItem(it.title) }
                .toSet()
        }
    }

    /**
     * Only the selection is restarted, with empty makes and colours; the vehicles list keeps its
     * current items.
     */
    fun reset() {
        // Setting this to null clears any earlier outcome without sending Cleared.
        selectionStateLiveData.value = null
        selectedCarLiveData.value = VehicleSelection.NothingSelected(
            AvailableVehicles(
                makes = listOf(),
                colors = listOf()
            )
        )
    }
}
