/*
 * Builds PerformanceListUseCase over a repository stub that returns a chosen performance page and
 * answers every other call with an empty or completed value, and sends analytics through
 * CompositeAnalytics to a tracker that only records event names. The one test loads twice, once
 * with an empty page and once with a failing one, then checks the mapped day and the events the
 * tracker saw.
 */
package performance2

import analytics.CompositeAnalytics
import analytics2.AnalyticsEventBase
import analytics2.AnalyticsUser
import analytics3.AnalyticsTracker
import android.app.Activity
import app.performance.PerformanceRepository
import com.gartara.domain.entity.configuration.DailyBonus
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.performance.Performance
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.IOException
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** The performance tab's source: a day without trips still gives one (empty) day; a failed load is reported. */
class PerformanceListUseCaseTest {

    /**
     * Event names in the order trackEvent received them; both use cases built in the test share
     * this list.
     */
    private val events = mutableListOf<String>()

    /**
     * Every method but trackEvent does nothing, so the list holds event names and nothing else.
     */
    private val tracker = object : AnalyticsTracker {
        override fun onLogin() {}
        override fun onLogout() {}
        override fun resetUser(user: AnalyticsUser) {}
        override fun setUser(user: AnalyticsUser) {}
        override fun setUserId(userId: String) {}
        override fun trackEvent(event: AnalyticsEventBase) { events += event.name }
        override fun trackScreen(activity: Activity?, screenKey: String, screenClassName: String?) {}
    }

    /**
     * Each call gives a new use case whose getPerformance returns page whatever the dates and take
     * are.
     */
    private fun useCase(page: Single<List<Performance>>) = PerformanceListUseCase(object : PerformanceRepository {
        override fun refresh(): Completable = Completable.complete()
        override fun getPerformance(from: Date?, to: Date?, take: Int) = page
        override fun getDailyBonuses(city: String, vehicleType: VehicleType, subType: TierType): Single<List<DailyBonus>> = Single.just(emptyList())
        override fun observePerformance(): Observable<Performance> = Observable.empty()
    }, CompositeAnalytics(listOf(tracker)))

    @Test
    fun anEmptyPageBecomesOneDayWithoutOrdersAndAFailureIsReported() {
        // single() fails unless the load gives exactly one day, so an empty page must yield one
        // day, not none.
        val day = useCase(Single.just(emptyList())).loadPerformances(PerformanceParams()).blockingGet().single()
        assertEquals(listOf(0, 0, 0.0, 0), listOf(day.ordersReceived, day.ordersCompleted, day.completionRate, day.points))

        val failure = IOException("offline")
        // test() records the error instead of throwing it, as blockingGet would.
        val result = useCase(Single.error(failure)).loadPerformances(PerformanceParams()).test()
        result.assertError(failure)
        // The empty-page load tracked nothing, so the failure's event is the only name.
        assertEquals(listOf("performance_screen_error"), events)
    }
}
