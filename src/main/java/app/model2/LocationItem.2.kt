/*
 * Holds one row of the send details list: the pickup point or a drop-off with contact, address,
 * order and delivery state.
 */
package app.model2

import com.gartara.domain.entity.ride.DropOffState

data class LocationItem(
    val pickUp: Boolean,
    val contactName: String,
    val phoneNumber: String,
    val address: String,
    val index: Int? = null,
    val instructions: String? = null,
    val deliveryInfo: String? = null,
    val orderId: String? = null,
    val state: DropOffState?,
    val changeStatusEnabled: Boolean = false
)
