/*
 * Sends the device's current location to the realtime service as a "trackable_updated" websocket
 * message. The request carries the coordinates, a flag derived from the ride state and the
 * location provider key, and the send is passed through the base data source's modifyCompletable.
 */
package app.realtime2

import com.gartara.data.entity.location.UpdateLocationMetaData
import com.gartara.data.entity.location.UpdateLocationPayload
import com.gartara.data.entity.location.UpdateLocationRequest
import com.gartara.data.repository.realtimestatus.data.RealTimeStatusApi
import com.gartara.domain.entity.location.SbLocation
import io.reactivex.Completable
import realtime.BaseRemoteDataSource
import realtime.RealtimeWebSocketClient

class RealTimeStatusRepository(
    private val realTimeStatusApi: RealTimeStatusApi,
    private val webSocket: RealtimeWebSocketClient
) :
    BaseRemoteDataSource() {

    fun sendLocationUpdate(
        sbLocation: SbLocation,
        onRide: Boolean,
    ): Completable {
        // The middle request argument is the negation of onRide, so onRide = true sends false and
        // onRide = false sends true.
        return modifyCompletable(
            webSocket.sendMessage(
                "trackable_updated",
                UpdateLocationRequest(
                    UpdateLocationPayload(
                        sbLocation.latitude,
                        sbLocation.longitude
                    ),
                    !onRide,
                    UpdateLocationMetaData(sbLocation.locationProviderKey)
                )
            )
        )
    }

    companion object
}
