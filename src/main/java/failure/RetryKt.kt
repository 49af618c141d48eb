package failure

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import kotlin.math.pow

/**
 * Retry the receiver with an exponential backoff delay e.g. base^1 seconds, base^2 seconds, ...
 * @param maxRetries number of retries before error is propagated.
 * @param base exponential backoff base.
 * @param shouldRetry predicate to filter out which errors should and should not be retried.
 */
fun <T> Single<T>.retryWithBackoff(
  maxRetries: Int,
  base: Double,
  shouldRetry: (Throwable) -> Boolean = { true }
): Single<T> {
  // Zipping with 1..maxRetries+1 caps attempts; the extra element lets the last error reach the
  // throw branch. With base 2.0 and maxRetries 3, delays are 2, 4, 8 seconds, then the error
  // propagates.
  return retryWhen { flowable: Flowable<Throwable> ->
    flowable.zipWith((1..maxRetries + 1).toList(),
        BiFunction<Throwable, Int, Int> { e, attempt ->
                 when {
                   // don't retry on unmatched error
                   !shouldRetry(e) -> throw e
                   // retry until max retry is reached
                   attempt <= maxRetries -> attempt
                   // max retry is reached
                   else -> throw e
                 }
        }
    ).flatMapSingle { attempt ->
      // backoff delay
      Single.timer(base.pow(attempt).toLong(), TimeUnit.SECONDS)
    }
  }
}
