/*
 * Decides whether the performance and bonus points feature is on. It reads the local
 * configuration, then the supported vehicle type, and combines the two.
 */
package app.startup

import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Single
import io.reactivex.SingleSource
import vehicletype.GetSupportedVehicleTypeUseCase

/**
 * Determine performance bonus toggle
 */

class PerformanceBonusFeatureUseCase(private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase, private val getLocalConfigurationUseCase: GetConfigurationUseCase) {

    operator fun invoke(params: Unit): Single<Boolean> {
        // The vehicle type is requested only after the configuration succeeds, so the two calls
        // run one after the other and either error fails the result.
        return getLocalConfigurationUseCase.getConfiguration(Unit).flatMap { resolvePerformanceFeature(it) }
    }

    private fun resolvePerformanceFeature(config: Configuration): SingleSource<Boolean> {

        return getSupportedVehicleTypeUseCase.execute(Unit).flatMap { vt ->
            isPerformanceBonusEnabled(config, vt)
        }
    }

    private fun isPerformanceBonusEnabled(config: Configuration, vt: VehicleType): Single<Boolean> {
        // Bikes always get true, whatever the configuration says. Any other type depends on the
        // PerformanceAndBonusPoints entry, and a missing entry gives false.
        return if (vt != VehicleType.BIKE) {
            // firstOrNull takes the first matching entry and ignores any later duplicates. The as?
            // cast cannot fail, because the predicate has already checked the type.
            val feature = config.features.firstOrNull { it is Feature.PerformanceAndBonusPoints } as? Feature.PerformanceAndBonusPoints
            Single.just(feature?.isEnabled ?: false)
        } else {
            Single.just(true)
        }
    }
}
