/*
 * Builds the list of ways to earn points from three sources loaded together. Single.zip waits for
 * the configuration, the transaction points and the supported vehicle type, then combines them.
 * onPointsLoaded maps the service features to items and may append a payment-methods item. The
 * load starts in init, and a failure is passed to handleFailure with a block that reloads.
 */
package app.points

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.BaseViewModel
import app.provision.repo.GetTransactionPointsUseCase
import app.res.R
import app.servicefeature.FeatureItem
import app.servicefeature.FeatureItemMapper
import app.startup.GetConfigurationUseCase
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.transaction.TransactionPoints
import com.gartara.domain.entity.transaction.toPointsByPaymentMethod
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.addTo
import vehicletype.GetSupportedVehicleTypeUseCase

class PointsViewModel(
    private val getTransactionPointsUseCase: GetTransactionPointsUseCase,
    private val getLocalConfigurationUseCase: GetConfigurationUseCase,
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase
) : BaseViewModel() {
    companion object {
        private fun combinePointsData(
            configuration: Configuration,
            transactionPoints: TransactionPoints,
            vehicleType: VehicleType
        ): Triple<List<Feature.ServiceFeature>, TransactionPoints, VehicleType> {
            // Only ServiceFeature entries are kept, and every other Feature subtype is dropped.
            val serviceFeatures = configuration.features.filterIsInstance<Feature.ServiceFeature>()
            return Triple(serviceFeatures, transactionPoints, vehicleType)
        }
    }

    private val pointsItemsResult = MutableLiveData<List<FeatureItem>>()
    val pointsItemsLive: LiveData<List<FeatureItem>> = pointsItemsResult

    init {
        loadPoints()
    }

    private fun loadPoints() {
        // If any of the three sources fails, zip fails as a whole and onPointsLoadFailed receives
        // that single error.
        Single.zip(
            getLocalConfigurationUseCase.getConfiguration(Unit),
            getTransactionPointsUseCase(Unit),
            getSupportedVehicleTypeUseCase.execute(Unit),
            Function3(::combinePointsData)
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPointsLoaded, ::onPointsLoadFailed)
            .addTo(disposables)
    }

    private fun onPointsLoaded(pointsData: Triple<List<Feature.ServiceFeature>, TransactionPoints, VehicleType>) {
        val (availableFeatures, pointsSummary, vehicleType) = pointsData
        // A new mapper is built for each feature with the same vehicle type, and order follows the
        // configuration's feature order.
        val items = availableFeatures.map { FeatureItemMapper(vehicleType).toItem(it) }.toMutableList()
        // The payment-methods item is added last, only when the total points are above zero. A
        // total of 0 leaves just the feature items.
        if (pointsSummary.specs.points > 0) {
            val pointByPaymentMethod = pointsSummary.toPointsByPaymentMethod()
            items.add(FeatureItem(R.string.title_rewards_by_payment_methods, R.drawable.ic_payment_methods, pointByPaymentMethod))
        }
        pointsItemsResult.postValue(items)
    }

    private fun onPointsLoadFailed(ex: Throwable) {
        // The retry block reruns the whole three-way load, not just the source that failed.
        handleFailure(ex) { loadPoints() }
    }
}
