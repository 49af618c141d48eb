/*
 * Starts real-time tracking on the client. Subscribing on the io scheduler keeps that subscription
 * off the caller's thread.
 */
package realtimestatus

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import realtime2.RealTimeClient
import usecase.NoParams

class StartRealTimeStatusUseCase(
    private val repository: RealTimeClient
) {

    fun execute(params: NoParams): Completable {
        return repository.startTracking()
            .subscribeOn(Schedulers.io())
    }
}
