/*
 * Converts the realtime-status JSON into a RealTimeStatus domain object. It converts the optional
 * ride request and current ride, and for a ride it copies the waypoint count into the stop count.
 */
package com.gartara.data.entity.realtimestatus

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.ride.response.ServiceDispatchResponse
import com.gartara.data.entity.ride.response.ServiceResponse
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.realtimestatus.RealTimeStatus
import com.gartara.domain.entity.ride.Service

class RealTimeStatusResponse : ResponseObject<RealTimeStatus> {

    @SerializedName("current_ride")
    private var currentService: ServiceResponse? = null

    @SerializedName("ride_request")
    private var serviceRequest: ServiceDispatchResponse? = null

    /**
     * Each waypoint is parsed into the fieldless Empty class, so only the number of waypoints is
     * kept.
     */
    @SerializedName("ride_waypoints")
    private var rideWaypoints: List<Empty>? = null

    override fun toDomainObject(): RealTimeStatus {
        val serviceRequest = serviceRequest?.toDomainObject()
        val currentService = currentService?.toDomainObject()

        // Only a Service.Ride gets numOfStops. Three waypoints give 3, and an absent list gives 0.
        if (currentService is Service.Ride) {
            currentService.numOfStops = rideWaypoints?.size ?: 0
        }

        return RealTimeStatus(serviceRequest, currentService)
    }

    class Empty
}
