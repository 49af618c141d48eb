/*
 * Serves performance data from a remote source and pushes the newest record to a shared
 * notificator that observers subscribe to. A fetch with no start date counts as a request for the
 * latest page, so its first item is published. Refresh completes the current update stream and
 * starts a fresh one.
 */
package performance

import app.performance.PerformanceRepository
import bonus.PerformanceBonusRepository
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.configuration.DailyBonus
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.performance.Performance
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

class PerformanceRepositoryImpl(
    private val remoteDataSource: PerformanceBonusRepository,
    private val updatesNotificator: PerformanceUpdatesNotificator
) : PerformanceRepository {

    /**
     * Publishes only when from is null; an empty list publishes nothing.
     */
    private fun notifyLatest(from: Date?, it: PaginationObject<Performance>) {
        if (from == null) it.list.firstOrNull()?.let { performance ->
            updatesNotificator.publish(performance)
        }
    }

    private fun extractList(paginationObject: PaginationObject<Performance>) = paginationObject.list

    private fun resetUpdates() {
        updatesNotificator.reset()
    }

    override fun refresh(): Completable = Completable.fromAction { resetUpdates() }

    /**
     * Null dates become the current time before the remote call.
     */
    override fun getPerformance(
        from: Date?,
        to: Date?,
        take: Int
    ): Single<List<Performance>> =
        remoteDataSource.getPerformance(from ?: Date(), to ?: Date(), take)
            .doOnSuccess { notifyLatest(from, it) }
            .map { extractList(it) }

    override fun getDailyBonuses(
        city: String,
        vehicleType: VehicleType,
        subType: TierType
    ): Single<List<DailyBonus>> = remoteDataSource.getDailyBonuses(city, vehicleType, subType)

    override fun observePerformance(): Observable<Performance> = updatesNotificator.observeUpdates()

}
