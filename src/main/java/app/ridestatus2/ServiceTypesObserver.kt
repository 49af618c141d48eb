/*
 * Exposes the event stream of the repository for the given known service types. The stream is
 * subscribed on a new thread, so its upstream work runs off the subscriber's thread.
 */
package app.ridestatus2

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import servicelogging.ServiceRepositoryProvider

class ServiceTypesObserver
internal constructor(
        private val serviceRepositoryHelper: ServiceRepositoryProvider
) {
    fun execute(params: KnownServiceTypesObserverParams): Observable<Unit> {
        return serviceRepositoryHelper
                .getRepository(params.knownServiceTypes)
                .observeEvents()
                .subscribeOn(Schedulers.newThread())
    }
}
