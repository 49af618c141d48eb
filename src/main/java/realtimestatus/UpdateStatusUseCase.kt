/*
 * Pushes a caller-built RealTimeStatus to the client. SetRealTimeStatusParams only wraps that
 * status.
 */
package realtimestatus

import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import io.reactivex.Completable
import realtime2.RealTimeClient

class UpdateStatusUseCase(
    private val repository: RealTimeClient
) {

    fun execute(params: SetRealTimeStatusParams): Completable {
        return repository.pushStatus(params.status)
    }
}

data class SetRealTimeStatusParams(val status: RealTimeStatus)
