/*
 * Loads the daily bonuses that apply to the current user. It zips the configured city, the wallets
 * and the current user into a lookup key, then asks the performance repository for bonuses
 * matching the city, vehicle type and tier. Single.zip waits for all three sources to succeed, so
 * one failure fails the whole result. Each returned bonus gets the city's currency stamped on it,
 * and the list is ordered by point goal.
 */
package performance2

import app.configuration2.ConfigurationRepository2
import app.performance.PerformanceRepository
import app.user.GetCurrentUserUseCase
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.configuration.DailyBonus
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Single
import io.reactivex.functions.Function3
import wallet3.GetWalletsUseCase

class DailyBonusesUseCase(
  private val performanceRepository: PerformanceRepository,
  private val getLocalWalletsUseCase: GetWalletsUseCase,
  private val configurationRepository: ConfigurationRepository2,
  private val getLocalUserUseCase: GetCurrentUserUseCase
) {

  // city name, currency and the user's vehicle type with its tier
  private fun createBonusKey(city: CountryCity, list: List<*>, user: User): Triple<String, String, Pair<VehicleType, TierType>> {
    val walletCurrency = city.currency
    val vehicleType = user.vehicleType
    // A user with no vehicle, or a vehicle with no subtype, falls back to the STANDARD tier.
    val tierType = user.vehicle?.subtype ?: TierType.STANDARD
    return Triple(
      city.cityName,
      walletCurrency,
      vehicleType to tierType
    )
  }

  /**
   * The currency in the key is not sent to the repository; it is only applied to each bonus after
   * the response arrives.
   */
  private fun fetchBonuses(s: Triple<String, String, Pair<VehicleType, TierType>>): Single<List<DailyBonus>> =
    performanceRepository.getDailyBonuses(
      city = s.first,
      vehicleType = s.third.first,
      subType = s.third.second
    ).map { bonuses -> sortBonuses(s.second, bonuses) }

  /**
   * Copies every bonus with the given currency, then sorts ascending by pointGoals, e.g. goals 30,
   * 10, 20 come out as 10, 20, 30; sortedBy is stable, so equal goals keep the repository's order.
   */
  private fun sortBonuses(currency: String, list: List<DailyBonus>) = list.map { it.copy(currency = currency) }
    .sortedBy { it.pointGoals }

  fun getDailyBonuses(params: Unit): Single<List<DailyBonus>> =
    Single.zip(configurationRepository.getCountryCity(), getLocalWalletsUseCase.execute(Unit), getLocalUserUseCase.getCurrentUser(Unit), Function3 { t1, t2, user ->
      createBonusKey(t1, t2, user)
    })
      .flatMap { fetchBonuses(it) }
}
