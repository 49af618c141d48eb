/*
 * Loads the user feature flags from the configuration repository, with the upstream subscription
 * moved onto an io thread.
 */
package app.startup

import app.configuration2.ConfigurationRepository2
import com.gartara.domain.entity.configuration.UserFeaturesFlag
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetUserFeaturesFlagUseCase(private val configurationRepository: ConfigurationRepository2) {

	operator fun invoke(params: Unit): Single<UserFeaturesFlag> {
		return configurationRepository.getUserFeaturesFlag()
			.subscribeOn(Schedulers.io())
	}
}
