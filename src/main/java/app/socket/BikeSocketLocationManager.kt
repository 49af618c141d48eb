/*
 * Reuses the whole car socket and location flow for bikes, overriding only the retry count, status
 * code and vehicle type. Because it extends CarSocketLocationManager, connecting, sending
 * locations and reset behave the same, so any change there applies to bikes too.
 */
package app.socket

import android.content.Context
import app.res.DrawableIds
import app.startup.GetConfigurationUseCase
import com.gartara.domain.entity.vehicletype.VehicleType
import realtimestatus.ObserveWebSocketStateUseCase
import realtimestatus.StartRealTimeStatusUseCase
import realtimestatus.StopRealTimeStatusUseCase
import realtimestatus.UpdateLocationUseCase
import usecase.LocationUpdateUseCase

open class BikeSocketLocationManager(
    context: Context,
    connectSocketUseCase: StartRealTimeStatusUseCase,
    disconnectSocketUseCase: StopRealTimeStatusUseCase,
    observeWebSocketConnectionStatusUseCase: ObserveWebSocketStateUseCase,
    startLocationUpdateUseCase: LocationUpdateUseCase,
    getLocalConfigurationUseCase: GetConfigurationUseCase,
    sendLocationUseCase: UpdateLocationUseCase,
) : CarSocketLocationManager(
    context,
    connectSocketUseCase,
    disconnectSocketUseCase,
    observeWebSocketConnectionStatusUseCase,
    startLocationUpdateUseCase,
    getLocalConfigurationUseCase,
    sendLocationUseCase
) {

    /**
     * These values come from the bike entries of DrawableIds, not the car ones used by the parent.
     */
    override val retryCount: Int
        get() = DrawableIds.bikeRetryCount
    override val statusCode: Int
        get() = DrawableIds.bikeStatusCode
    override val vehicleType: VehicleType
        get() = VehicleType.BIKE
}
