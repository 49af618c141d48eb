/*
 * Holds one trip history row, with equals, hashCode and toString written by hand over the same ten
 * fields. Seven of these fields are lateinit, so all three methods throw if any of them is still
 * unset. uuid, orderTotal and points are private, so only code inside the class can change them.
 */
package com.gartara.domain.entity.order

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import java.util.Date

class TripHistoryListItem {
    private var uuid: String? = null
    private var orderTotal: Double? = null
    lateinit var serviceType: KnownServiceTypes
    lateinit var requestDate: Date
    lateinit var completionDate: Date
    lateinit var passengerName: String
    lateinit var currency: String
    lateinit var vehicleType: VehicleType
    lateinit var state: State
    private var points = 0


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Because it compares javaClass instead of using is, a subclass instance never equals a
        // TripHistoryListItem.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as TripHistoryListItem

        if (uuid != that.uuid) return false
        if (currency != that.currency) return false
        if (points != that.points) return false
        // vehicleType, serviceType and state compare by identity with === and !==, while the other
        // fields use equals.
        if (vehicleType !== that.vehicleType) return false
        if (requestDate != that.requestDate) return false
        if (completionDate != that.completionDate) return false
        if (serviceType !== that.serviceType) return false
        if (orderTotal != that.orderTotal) return false
        if (passengerName != that.passengerName) return false

        return state === that.state

    }

    override fun hashCode(): Int {
        // A null uuid or orderTotal adds 0, so two nulls hash alike, as equals needs. Fields fold
        // in the same order equals checks them, using the usual multiplier of 31.
        var result = uuid?.hashCode() ?: 0
        result = 31 * result + currency.hashCode()
        result = 31 * result + points
        result = 31 * result + vehicleType.hashCode()
        result = 31 * result + requestDate.hashCode()
        result = 31 * result + completionDate.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + (orderTotal?.hashCode() ?: 0)
        result = 31 * result + passengerName.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    override fun toString(): String {
        return "TripHistoryListItem(uuid=$uuid, currency=$currency, points=$points, vehicleType=$vehicleType, " +
            "requestDate=$requestDate, completionDate=$completionDate, serviceType=$serviceType, " +
            "orderTotal=$orderTotal, passengerName=$passengerName, state=$state)"
    }
}
