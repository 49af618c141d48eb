/*
 * Loads performance records for a set of dates. Failures are reported to analytics, and an empty
 * result is replaced by one zeroed record.
 */
package performance2

import analytics.CompositeAnalytics
import analytics4.PerformanceEvents
import app.performance.PerformanceRepository
import com.gartara.domain.entity.performance.Performance
import io.reactivex.Single
import java.util.Date

class PerformanceListUseCase(private val performanceRepository: PerformanceRepository, private val analyticsService: CompositeAnalytics) {

  fun loadPerformances(params: PerformanceParams): Single<List<Performance>> {
    // A null or empty date list gives a size of 1, while three dates give 3.
    val minifiedSize = params.dates?.size?.takeIf { it > 0 } ?: 1
    // Null when there are no dates, in which case both bounds reach the repository as null.
    val dateRange = params.getDateRange()
    return performanceRepository.getPerformance(dateRange?.first, dateRange?.second, minifiedSize)
      .doOnError { reportError(it) }
      .map { emptyToDefault(it) }
  }

  private fun reportError(e: Throwable) {
    analyticsService.trackEvent(PerformanceEvents.performanceError(e))
  }

  private fun emptyToDefault(list: List<Performance>): List<Performance> {
    return if (list.isEmpty()) {
      // Uses the current date with zero counters, so callers receive at least one element on
      // success.
      listOf(Performance(Date(), 0, 0, 0.0, 0))
    } else {
      list
    }
  }
}
