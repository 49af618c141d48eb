/*
 * Matches only billing-not-found failures, so callers can retry just those.
 */
package billing

import com.gartara.domain.entity.base.Failure

internal object BillingNotFoundPredicate : (Throwable) -> Boolean {
    override fun invoke(error: Throwable): Boolean = error is Failure.BillingNotFound
}
