/*
 * Resets the trip held by the repository for the given known service types. The reset runs on a
 * new thread once the Completable is subscribed.
 */
package app.ridestatus2

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import servicelogging.ServiceRepositoryProvider

internal class ServiceTypesRefresher constructor(
        private val serviceRepositoryHelper: ServiceRepositoryProvider
) {

    fun execute(params: KnownServiceTypesParams): Completable {
        return serviceRepositoryHelper
                .getRepository(params.knownServiceTypes)
                .resetTrip()
                .subscribeOn(Schedulers.newThread())
    }
}
