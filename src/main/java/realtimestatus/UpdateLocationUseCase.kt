/*
 * Sends a location to the client together with an in-trip flag. The flag comes from the first
 * status that ObserveRealTimeStatusUseCase emits.
 */
package realtimestatus

import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import io.reactivex.Completable
import realtime2.RealTimeClient
import usecase.NoParams

class UpdateLocationUseCase(
    private val repository: RealTimeClient,
    private val statusUseCase: ObserveRealTimeStatusUseCase
) {

    data class Parameters(
        val location: SbLocation
    )

    fun execute(params: Parameters): Completable {
        return statusUseCase.execute(NoParams)
            .first(RealTimeStatus(null, null))
            .flatMapCompletable { status ->
                val inTrip: Boolean = status.currentService?.isActive == true ||
                        status.pendingService != null

                repository.sendLocation(params.location, inTrip)
            }
    }
}
