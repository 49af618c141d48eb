/*
 * Finds the display name for a vehicle subtype among these mapping entries, and falls back to the
 * subtype string passed in when no entry matches.
 */
package com.gartara.domain.entity.normedor

import com.gartara.domain.entity.configuration.KnownServiceTypes
import com.gartara.domain.entity.vehicletype.VehicleType

fun List<NormeDorVehicleMapping>.resolveSubtypeDisplayName(
    vehicleType: VehicleType,
    vehicleSubtype: String,
    serviceType: KnownServiceTypes
): String = find {
    // All three fields match case-insensitively, so a subtype "sedan" matches an entry's "SEDAN",
    // and a list with no match returns "sedan" unchanged.
    it.vehicleType.equals(vehicleType.name, true) &&
        it.vehicleSubType.equals(vehicleSubtype, true) &&
        it.serviceType.equals(serviceType.name, true)
}?.vehicleSubTypeDisplayName ?: vehicleSubtype
