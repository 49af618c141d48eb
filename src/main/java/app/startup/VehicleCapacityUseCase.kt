/*
 * Returns the minimum debt threshold for the current user's vehicle type. It loads the user, then
 * the configuration, and picks the bike or car value.
 */
package app.startup

import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.user.User
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Determine the debt threshold for the user's vehicle type
 */

class VehicleCapacityUseCase(private val getLocalUserUseCase: GetCurrentUserUseCase, private val configurationRepository: app.configuration2.ConfigurationRepository2) {

	operator fun invoke(params: Unit): Single<Int> {
		// The configuration is requested only after the user loads, and an error from either call
		// fails the Single.
		return getLocalUserUseCase.getCurrentUser(Unit).flatMap { fetchCapacityForUser(it) }
	}

	private fun fetchCapacityForUser(user: User): SingleSource<Int> {

		return configurationRepository.getConfiguration().map { selectCapacity(user, it) }

	}

	private fun selectCapacity(user: User, configuration: Configuration): Int {
		// This when is an expression with no else branch, so it compiles only while VehicleType
		// has just BIKE and CAR. Adding a new type requires a branch here.
		return when (user.vehicleType) {
			com.gartara.domain.entity.vehicletype.VehicleType.BIKE -> configuration.minDebtThresholdBike
			com.gartara.domain.entity.vehicletype.VehicleType.CAR -> configuration.minDebtThresholdCar
		}
	}

}
