/*
 * Returns the flag from an OrderFlagSource as a Single subscribed on RxJava's IO scheduler.
 */
package playservices

import app.order.contract.OrderFlagSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PlayServicesChecker(
  private val handler: OrderFlagSource
) {
  fun checkAvailability(params: Unit): Single<Boolean> {
    return handler.getFlag().subscribeOn(Schedulers.io())
  }
}
