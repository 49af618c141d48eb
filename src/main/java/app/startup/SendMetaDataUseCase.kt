/*
 * Pushes the user's profile to analytics. It takes the string from GetFcmIdUseCase, uses it to
 * load metadata alongside the vehicle type name, builds an AnalyticsUser, and then calls setUser
 * followed by onLogin.
 */
package app.startup

import analytics.CompositeAnalytics
import app.analytics.AnalyticsUser
import com.gartara.domain.entity.configuration.MetaData
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import vehicletype.GetSupportedVehicleTypeUseCase

class SendMetaDataUseCase(
	private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
	private val configurationRepository: app.configuration2.ConfigurationRepository2,
	private val getFcmIdUseCase: GetFcmIdUseCase,
	private val analyticsService: CompositeAnalytics
) {

	operator fun invoke(params: SendMetaDataParams): Completable {

		// If the first fetch fails, the whole Completable fails, because only the later lookups
		// have fallbacks.
		return getFcmIdUseCase(Unit)
				.flatMap { zipMetaDataInputs(it) }
				.flatMapCompletable { buildMetaDataCompletable(params, it) }
				.subscribeOn(Schedulers.io())
	}

	/**
	 * A metadata error retries the lookup with an empty argument, and a vehicle type error becomes
	 * an empty name, so neither one stops the report.
	 */
	private fun zipMetaDataInputs(s: String): Single<Pair<MetaData, String>> {
		return Singles.zip(
				configurationRepository.getMetaData(s).onErrorResumeNext { configurationRepository.getMetaData("") },
				this.getSupportedVehicleTypeUseCase.execute(Unit).map{it.name}.onErrorResumeNext { Single.just("") }
		)
	}

	private fun buildMetaDataCompletable(params: SendMetaDataParams, input: Pair<MetaData, String>): Completable {
		val metadata = input.first
		val vehicleType = input.second

		// The body runs at subscription time, once both inputs have arrived. RxJava routes
		// anything thrown inside create to onError.
		return Completable.create { emitter ->
			val analyticsUser = AnalyticsUser(params.user, metadata, params.countryIso2AlphaCode)
			analyticsUser.setVehicleType(vehicleType)
			analyticsService.setUser(analyticsUser)
			analyticsService.onLogin()
			emitter.onComplete()
		}
	}
}
