/*
 * Serializes as {"cancel": {"reason": ...}}. buildCancelTripRequest is the factory that wraps a
 * reason in CancelTripReason, and that nested object carries the only field.
 */
package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName

data class CancelTripHttpRequest(
    @SerializedName("cancel")
    private val cancelTripReason: CancelTripReason
) {

    companion object {

        /**
         * A null reason is passed through unchanged.
         */
        fun buildCancelTripRequest(reason: String?) =
            CancelTripHttpRequest(
                cancelTripReason = CancelTripReason(
                    reason = reason
                )
            )
    }

    data class CancelTripReason(
        @SerializedName("reason")
        private val reason: String?
    )
}
