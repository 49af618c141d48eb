/*
 * Picks an alert ringtone for a dispatch. Only Ride dispatches can get the car or premium tone,
 * and all others get the saver tone.
 */
package app.navigation

import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.vehicletype.VehicleType
import java.util.Locale

object RingtoneResolver {

    fun resolveRingtone(dispatch: ServiceDispatch): RingtoneType {
        val vehicleType = try {
            // The value is uppercased with the root locale, so "car" parses as CAR. An unknown or
            // unparseable value falls back to BIKE, and an unparseable subtype falls back to
            // STANDARD.
            VehicleType.valueOf(dispatch.vehicleType.toUpperCase(Locale.ROOT))
        } catch (e: Exception) {
            VehicleType.BIKE
        }
        val vehicleSubtype = try {
            TierType.valueOf(dispatch.vehicleSubtype.toUpperCase(Locale.ROOT))
        } catch (e: Exception) {
            TierType.STANDARD
        }

        // The car check comes first, so a premium car ride gets RingtoneCar. PREMIUM and EV both
        // map to RingtonePremium.
        return if (dispatch is ServiceDispatch.Ride && vehicleType == VehicleType.CAR) {
            RingtoneType.RingtoneCar
        } else if (dispatch is ServiceDispatch.Ride && vehicleSubtype == TierType.PREMIUM) {
            RingtoneType.RingtonePremium
        } else if (dispatch is ServiceDispatch.Ride && vehicleSubtype == TierType.EV) {
            RingtoneType.RingtonePremium
        } else {
            RingtoneType.RingtoneSaver
        }
    }
}
