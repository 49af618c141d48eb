/*
 * Declares the performance data contract. It has a Completable refresh, one-shot Singles for a
 * performance list and for daily bonuses by city, vehicle type and tier, and a live Observable of
 * performance updates.
 */
package app.performance

import com.gartara.domain.entity.configuration.DailyBonus
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.performance.Performance
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

interface PerformanceRepository {
    fun refresh(): Completable
    /**
     * Either date bound may be null, and take is passed through as given.
     */
    fun getPerformance(from: Date?, to: Date?, take: Int): Single<List<Performance>>
    fun getDailyBonuses(city: String, vehicleType: VehicleType, subType: TierType): Single<List<DailyBonus>>
    fun observePerformance(): Observable<Performance>
}
