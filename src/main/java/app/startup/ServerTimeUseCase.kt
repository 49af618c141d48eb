/*
 * Estimates the current server time for the configured city. It looks up the city name, fetches
 * the remote time, and adds half of the measured request duration.
 */
package app.startup

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

class ServerTimeUseCase(private val configurationRepository: app.configuration2.ConfigurationRepository2) {

	operator fun invoke(params: Unit): Single<Long> {
		return configurationRepository.getCountryCity()
				.map { it.cityName }
				.flatMap { fetchRemoteTime(it) }
				.map { estimateServerTime(it) }
				.subscribeOn(Schedulers.io())
	}

	private fun fetchRemoteTime(cityName: String): SingleSource<Pair<Long, Long>> {
		// now is read only after the city lookup succeeds, so the timing covers just the remote
		// time call.
		val now = System.currentTimeMillis()
		return configurationRepository.getRemoteTime(cityName).map { Pair(now, it) }
	}

	private fun estimateServerTime(pair: Pair<Long, Long>): Long {
		val (now, serverTime) = pair
		// For example, a request sent at 1000 ms that is answered at 1400 ms with server time
		// 50000 returns 50200.
		val roundTripMillis = (System.currentTimeMillis() - now) / 2
		return serverTime + roundTripMillis
	}
}
