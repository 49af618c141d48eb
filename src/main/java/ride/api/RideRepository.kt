/*
 * Extends TripService for rides. It adds a ride request that takes a location, vehicle type and
 * transport source and emits a Single ride, along with the current ping source, lists of active
 * and pending ride ids, and a dispatch notification that takes an optional message.
 */
package ride.api

import com.gartara.domain.entity.location.SbLocation
import com.gartara.domain.entity.realtimestatus.PingSource
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.vehicletype.VehicleType

import domain.api.TripService

import io.reactivex.Single

import transport.TransportType

interface RideRepository : TripService<Service.Ride> {
    fun requestRide(ride: Service.Ride, location: SbLocation, vehicleType: VehicleType, requestSource: TransportType) : Single<Service.Ride>
    val pingSource: PingSource
    val activeRideIds : List<String>
    val pendingRideIds : List<String>
    fun notifyDispatch(serviceDispatch: ServiceDispatch, notificationMessage: String?, pingSource: PingSource)
}
