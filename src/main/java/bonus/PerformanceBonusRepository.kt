/*
 * Wraps two remote API calls as RxJava Singles through the inherited toSingle helper. One fetches
 * daily bonuses for a city, vehicle type and tier, and the other fetches a paginated performance
 * list between two formatted dates.
 */
package bonus

import app.date.formatDate
import com.gartara.data.repository.order.data.TripRequestApi
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.configuration.DailyBonus
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.performance.Performance
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Single
import java.util.Date
import realtime.BaseRemoteDataSource

class PerformanceBonusRepository(private val api: TripRequestApi) : BaseRemoteDataSource() {

  fun getDailyBonuses(city: String, vehicleType: VehicleType, subType: TierType): Single<List<DailyBonus>> {
    // Both enum constant names are sent in lowercase.
    return toSingle(api.getBonusPoints(
      vehicleType = vehicleType.name.lowercase(),
      vehicleSubtype = subType.name.lowercase(),
      city = city
    ))
  }

  fun getPerformance(fromDate: Date, toDate: Date, take: Int): Single<PaginationObject<Performance>> {
    return toSingle(api.getPerformance(from = fromDate.formatDate(), to = toDate.formatDate(), take = take))
  }
}
