/*
 * Implements the vehicle type service by delegating each call to a local store, imported under
 * another name because it shares this class's simple name; refresh only clears the stored
 * selection.
 */
package com.gartara.app.provision.remote

import com.gartara.domain.entity.vehicletype.VehicleType
import domain.vehicle.VehicleTypeService
import app.user2.VehicleTypeRepository as VehicleTypeCacher
import io.reactivex.Completable
import io.reactivex.Single

class VehicleTypeRepository(private val vehicleTypeLocalDataSource: VehicleTypeCacher) : VehicleTypeService {

    override fun refresh(): Completable {
        return vehicleTypeLocalDataSource.clearVehicleType()
    }

    override fun selectVehicleType(vehicleType: VehicleType): Completable {
        return vehicleTypeLocalDataSource.setVehicleType(vehicleType)
    }

    override fun getSelectedVehicleType(): Single<VehicleType> {
        return vehicleTypeLocalDataSource.getVehicleType()
    }
}
