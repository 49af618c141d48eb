/*
 * Loads vehicle mappings once when created and exposes them as LiveData for the fragment. Results
 * arrive on the main thread, and failures go to the base class together with a retry.
 */
package ride.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.DispatchViewModel
import app.user.GetNormeDorVehicleMappingsUseCase
import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.normedor.NormeDorVehicleMapping
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

class RideRequestViewModel(private val getNormeDorMappingUseCase: GetNormeDorVehicleMappingsUseCase) :
    DispatchViewModel(KnownServiceTypes.RIDE) {

    private val mutableMappings = MutableLiveData<List<NormeDorVehicleMapping>>()
    val mappings: LiveData<List<NormeDorVehicleMapping>> = mutableMappings

    init {
        // Loading starts at construction, and observers attached later still get the latest value
        // through LiveData.
        loadMappings()
    }

    private fun loadMappings() {
        // Results are observed on the main thread, so postMappings can set the value directly. The
        // subscription is added to the inherited disposables.
        getNormeDorMappingUseCase.getSingle(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result -> onMappingsLoaded(result) },
                { error -> onLoadError(error) }
            )
            .addTo(disposables)
    }

    private fun onMappingsLoaded(result: List<NormeDorVehicleMapping>?) {
        // A null result is dropped and mappings stay unchanged.
        result?.let {
            postMappings(it)
        }
    }

    /**
     * On failure, mappings receive no value; the failure is posted with a retry that loads them
     * again.
     */
    private fun onLoadError(error: Throwable) {
        handleFailure(error) { loadMappings() }
    }

    private fun postMappings(mappings: List<NormeDorVehicleMapping>) {
        mutableMappings.value = mappings
    }
}
