/*
 * Returns the client's connection state in a Single. Single.just reads the state when execute is
 * called, so later subscribers get that snapshot.
 */
package realtimestatus

import com.gartara.domain.entity.realtimestatus.RealTimeWebSocketState
import io.reactivex.Single
import realtime2.RealTimeClient
import usecase.NoParams

class GetWebSocketStateUseCase(
    private val repository: RealTimeClient
) {

    fun execute(params: NoParams): Single<RealTimeWebSocketState> {
        return Single.just(repository.getConnectionState())
    }
}
