package com.gartara.data.entity.ride.request

import com.google.gson.annotations.SerializedName as c_2

data class CancelTripHttpRequest(
    @c_2("cancel")
    private val cancelTripReason: CancelTripReason
) {

    companion object {

        /**
         * Nests the reason as cancel.reason. The text is passed unchanged, including an empty
         * string.
         */
        fun buildCancelTripRequest(reason: String?) =
            CancelTripHttpRequest(
                cancelTripReason = CancelTripReason(
                    reason = reason
                )
            )
    }

    data class CancelTripReason(
        @c_2("reason")
        private val reason: String?
    )
}
