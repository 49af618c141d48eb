/*
 * Passes the client's connection-state stream straight through, with no scheduler applied, so
 * threading is whatever the client provides.
 */
package realtimestatus

import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Observable
import realtime2.RealTimeClient
import usecase.NoParams

class ObserveWebSocketStateUseCase(
    private val repository: RealTimeClient
) {

    fun execute(params: NoParams): Observable<RealTimeWebSocketState> {
        return repository.observeConnectionState()
    }
}
