/*
 * Flattens a ride, either a live dispatch or a service, into one analytics record: order type,
 * pickup and drop-off coordinates and addresses, id, vehicle type and subtype, ping source and a
 * reason string. Both constructors map fields the same way and differ only in the source type.
 */
package app.analytics

import com.gartara.domain.entity.realtimestatus.PingSource
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service

class RideAnalyticsEvent(
    val typeOfOrder: String,
    val pickUpLatitude: Double,
    val pickUpLongitude: Double,
    val pickUpAddress: String,
    val dropOffLatitude: Double,
    val dropOffLongitude: Double,
    val dropOffAddress: String,
    val orderId: Int,
    val vehicleType: String,
    val vehicleSubtype: String,
    val pingSource: PingSource,
    val reason: String
) {

    /**
     * Order type is the toString of the RideMode picked from isPair; leaving out eventReason
     * stores the key of NO_REASON.
     */
    constructor(
        dispatch: ServiceDispatch.Ride,
        pingSource: PingSource,
        eventReason: EventReason = EventReason.NO_REASON
    ) : this(
        dispatch.orderType.toString(),
        dispatch.origin.latitude,
        dispatch.origin.longitude,
        dispatch.origin.address,
        dispatch.destination.latitude,
        dispatch.destination.longitude,
        dispatch.destination.address,
        dispatch.id,
        dispatch.vehicleType,
        dispatch.vehicleSubtype,
        pingSource,
        eventReason.key
    )

    constructor(
        service: Service.Ride,
        pingSource: PingSource,
        eventReason: EventReason = EventReason.NO_REASON
    ) : this(
        service.orderType.toString(),
        service.origin.latitude,
        service.origin.longitude,
        service.origin.address,
        service.destination.latitude,
        service.destination.longitude,
        service.destination.address,
        service.id,
        service.vehicleType,
        service.vehicleSubtype,
        pingSource,
        eventReason.key
    )

}
