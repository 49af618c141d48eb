/*
 * Reports whether Google Play services is usable on this device as the order flag. It succeeds
 * with true only when availability is SUCCESS and never emits false. Otherwise it errors with a
 * resolvable failure carrying the status code, or with a non-resolvable failure.
 */
package app.services

import android.content.Context
import app.order.contract.OrderFlagSource
import com.google.android.gms.common.ConnectionResult
import com.gartara.domain.entity.base.Failure
import io.reactivex.Single

class PlayServicesChecker(private val context: Context) : OrderFlagSource {
    override fun getFlag(): Single<Boolean> {
        return Single.create { emitter ->
            val gApi = com.google.android.gms.common.GoogleApiAvailability.getInstance()
            // The availability check runs synchronously on the subscribing thread, and again for
            // every subscription.
            val status = gApi.isGooglePlayServicesAvailable(context)
            when {
                status != ConnectionResult.SUCCESS -> {
                    when {
                        // When gApi.isUserResolvableError(status) holds, the error keeps the status code. The
                        // isDisposed checks stop late results from reaching RxJavaPlugins.
                        gApi.isUserResolvableError(status) -> if (!emitter.isDisposed) {
                            emitter.onError(
                                Failure.ResolvableGooglePlayServicesError(status)
                            )
                        }
                        else -> if (!emitter.isDisposed) {
                            emitter.onError(Failure.NoResolvableGooglePlayServicesError)
                        }
                    }
                }
                else -> if (!emitter.isDisposed) {
                    // Any status other than SUCCESS takes one of the two error branches above, so
                    // true is the only value this Single emits.
                    emitter.onSuccess(true)
                }
            }
        }
    }
}
