/*
 * Reduces a send order, from a service or a live dispatch, to order type, pickup and drop-off
 * locations and id; the class is open for subclassing.
 */
package app.analytics

import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service

open class SendAnalyticsEvent(
    val orderType: String,
    val pickUp: com.gartara.domain.entity.ride.Location,
    val dropOff: com.gartara.domain.entity.ride.Location,
    val orderId: Int
) {
    /**
     * Type here is the literal "PAIR" or "NORMAL", not a RideMode.
     */
    constructor(service: Service.Send) : this(
        if (service.isPair) "PAIR" else "NORMAL",
        service.origin,
        service.destination,
        service.id
    )

    constructor(serviceDispatch: ServiceDispatch.Send) : this(
        if (serviceDispatch.isPair) "PAIR" else "NORMAL",
        serviceDispatch.origin,
        serviceDispatch.destination,
        serviceDispatch.id
    )
}
