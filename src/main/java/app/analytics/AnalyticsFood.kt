/*
 * Turns a food order, taken from either a live dispatch or a service record, into one analytics
 * value holding order type, restaurant name, both locations and id.
 */
package app.analytics

import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service

data class AnalyticsFood(
    val orderType: String,
    val restaurantName: String,
    val pickUp: com.gartara.domain.entity.ride.Location,
    val dropOff: com.gartara.domain.entity.ride.Location,
    val orderId: Int
) {
    /**
     * Order type is "PAIR" when isPair is set, otherwise "NORMAL"; a null merchant name becomes an
     * empty string.
     */
    constructor(serviceDispatch: ServiceDispatch.Food) : this(
        if (serviceDispatch.isPair) "PAIR" else "NORMAL",
        serviceDispatch.foodDetails.merchantInfo.name.orEmpty(),
        serviceDispatch.origin,
        serviceDispatch.destination,
        serviceDispatch.id
    )

    constructor(service: Service.Food) : this(
        if (service.isPair) "PAIR" else "NORMAL",
        service.foodDetails.merchantInfo.name.orEmpty(),
        service.origin,
        service.destination,
        service.id
    )
}
