package realtimestatus

import io.reactivex.Completable
import realtime2.RealTimeClient

class UpdateStatusUseCase(
    private val repository: RealTimeClient
) {

    fun execute(params: SetRealTimeStatusParams): Completable {
        return repository.pushStatus(params.status)
    }
}
