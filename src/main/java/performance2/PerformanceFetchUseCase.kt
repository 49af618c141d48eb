/*
 * Exposes the repository's stream of performance updates, subscribing to it on the IO scheduler so
 * upstream work starts off the caller's thread.
 */
package performance2

import app.performance.PerformanceRepository
import com.gartara.domain.entity.performance.Performance
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PerformanceFetchUseCase(private val performanceRepository: PerformanceRepository) {

  fun fetchPerformance(params: Unit): Observable<Performance> =
    performanceRepository.observePerformance().subscribeOn(Schedulers.io())
}
