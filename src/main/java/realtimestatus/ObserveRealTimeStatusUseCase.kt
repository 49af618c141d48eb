/*
 * Exposes the client's real-time status stream, subscribing on a new thread each time.
 * UpdateLocationUseCase reads its first value to decide whether a trip is active.
 */
package realtimestatus

import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import realtime2.RealTimeClient
import usecase.NoParams

class ObserveRealTimeStatusUseCase(
    private val repository: RealTimeClient
) {

    fun execute(params: NoParams): Observable<RealTimeStatus> {
        return repository.observeStatus()
            .subscribeOn(Schedulers.newThread())
    }
}
