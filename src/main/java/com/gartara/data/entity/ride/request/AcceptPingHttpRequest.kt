package com.gartara.data.entity.ride.request

import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.user.User
import com.google.gson.annotations.SerializedName

data class AcceptPingHttpRequest(
    @SerializedName("accept_ping")
    private val acceptPingRequestData: AcceptPingRequestData
) {
    companion object {

        /**
         * A null first name is sent as an empty string because AcceptPingRequestDriver.name is
         * non-null. The id and phone number are passed unchanged, and a null id throws.
         */
        fun buildAcceptPingRequest(
            driver: User,
            sbLocation: SbLocation
        ) =
            AcceptPingHttpRequest(
                AcceptPingRequestData(
                    driverDetails = AcceptPingRequestDriver(
                        id = driver.id!!,
                        name = driver.firstName ?: "",
                        phoneNumber = driver.phoneNumber
                    ),
                    driverLocation = AcceptPingRequestLocation(
                        latitude = sbLocation.latitude,
                        longitude = sbLocation.longitude
                    )
                )
            )
    }
}
