/*
 * Bundles dispatch state, current and pending services, and an optional message.
 */
package com.gartara.domain.entity.realtimestatus

import com.gartara.domain.entity.ride.Service

data class RealTimeStatus(
    val serviceDispatch: ServiceDispatch?,
    val currentService: Service?,
    val pendingService: Service? = null,
    val notificationMessage: String? = null
) {
    /**
     * Ignores notificationMessage, so a status holding only a message still counts as empty.
     */
    fun isEmpty() = serviceDispatch == null && currentService == null && pendingService == null
}
