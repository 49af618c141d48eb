/*
 * Resolves a transaction type to its feature in the app configuration. The type is first mapped to
 * a feature name, and then the configuration is loaded on the io scheduler and searched for the
 * first feature with that name. WALLET_TO_BANK has no mapping and throws as soon as getFeature is
 * called. If the configuration lacks the feature, first throws inside map and the Single fails.
 */
package app.feature

import app.model4.TransactionType
import app.startup.GetConfigurationUseCase
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.configuration.Feature
import com.gartara.domain.entity.configuration.FeatureName
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FeatureProvider(
    private val getLocalConfigurationUseCase: GetConfigurationUseCase
) {

    private fun findFeature(name: FeatureName, configuration: Configuration): Feature {
        return configuration.features.first {
            it.featureName == name
        }
    }

    fun getFeature(params: TransactionType): Single<Feature> {
        // Resolved eagerly, so an unsupported type throws before the Single is built
        val name = when (params) {
            TransactionType.BUY_DATA -> FeatureName.PAY_DATA
            TransactionType.PAY_BILLS -> FeatureName.PAY_BILL
            TransactionType.AIRTIME -> FeatureName.AIRTIME
            TransactionType.WALLET_TO_BANK -> error("Doesn't Exist")
            TransactionType.WALLET_TO_MOBILE_MONEY -> FeatureName.WALLET_TO_MOBILE_MONEY
        }
        return getLocalConfigurationUseCase.getConfiguration(Unit)
            .subscribeOn(Schedulers.io())
            .map {
                findFeature(name, it)
            }
    }
}
