/*
 * Error-stream helpers: one delays each error by the given time, the other passes only the first
 * count errors, then completes.
 */
package app.navigation

import io.reactivex.Flowable
import java.util.concurrent.TimeUnit

object FlowableRetryHelper {
    fun delayErrors(errors: Flowable<Throwable>, delay: Int, unit: TimeUnit) =
            errors.delay(delay.toLong(), unit)

    fun takeErrors(errors: Flowable<Throwable>, count: Int) = errors.take(count.toLong())
}
