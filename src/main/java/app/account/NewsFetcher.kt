/*
 * Loads news for the current city and driver role by zipping the configured country/city with the
 * supported vehicle type, then querying the news repository. Errors from that query are sent to
 * analytics with the vehicle type and still reach the subscriber.
 */
package app.account

import analytics.CompositeAnalytics
import analytics4.DriverAnalyticsEvents
import app.configuration2.ConfigurationRepository2
import com.gartara.domain.entity.home.News
import com.gartara.domain.entity.vehicletype.VehicleType
import domain.api.NewsRepository
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import vehicletype.GetSupportedVehicleTypeUseCase

class NewsFetcher(
    private val newsRepository: NewsRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val getSupportedVehicleTypeUseCase: GetSupportedVehicleTypeUseCase,
    private val analyticsService: CompositeAnalytics
) {
    private val driverType = "driver"
    private val driverCarType = "driver.car"

    fun getNews(
        params: Unit,
    ): Single<List<News>> {
        return Singles.zip(
            configurationRepository.getCountryCity(),
            getSupportedVehicleTypeUseCase.execute(Unit)
        ).flatMap {
            newsRepository.getNews(
                cityId = it.first.cityId,
                role = when (it.second) {
                    // A null vehicle type is treated like BIKE; only CAR maps to the car-specific
                    // role.
                    null, VehicleType.BIKE -> driverType
                    VehicleType.CAR -> driverCarType
                }
            ).doOnError { e -> analyticsService.trackEvent(DriverAnalyticsEvents.newsError(e, it.second)) }
        }
    }
}
