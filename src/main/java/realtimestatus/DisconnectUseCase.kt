/*
 * Wraps RealTimeClient.disconnect in Completable.fromAction, so it runs on each subscription, not
 * when execute is called.
 */
package realtimestatus

import io.reactivex.Completable
import realtime2.RealTimeClient
import usecase.NoParams

class DisconnectUseCase(
    private val repository: RealTimeClient
) {

    fun execute(params: NoParams): Completable =
        Completable.fromAction {
            repository.disconnect()
        }
}
