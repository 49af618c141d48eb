/*
 * Extends the trip contract for parcel services with one call that sends an order's drop-off
 * state.
 */
package domain.api

import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.Service
import io.reactivex.Single
import transport.TransportType

interface DeliveryService : TripService<Service.Send> {

    fun sendParcel(tripId: String, orderId: String, status: DropOffState, requestSource: TransportType): Single<Service.Send>
}
