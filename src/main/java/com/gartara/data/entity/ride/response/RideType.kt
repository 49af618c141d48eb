/*
 * Sorts each trip kind as ride or send, and as paired or regular.
 */
package com.gartara.data.entity.ride.response

enum class RideType {
    PAIRED_RIDE,
    REGULAR_RIDE,
    REGULAR_SEND,
    PAIRED_SEND;

    fun isPaired(): Boolean = this == PAIRED_RIDE || this == PAIRED_SEND
    fun isRide(): Boolean = this == PAIRED_RIDE || this == REGULAR_RIDE
}
