/*
 * Saves the chosen vehicle type as a name string in SharedPreferencesStore and reads it back as a
 * VehicleType.
 */
package app.user2

import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import prefs.SharedPreferencesStore

class VehicleTypeRepository(private val preferences: SharedPreferencesStore) {

    companion object {
        private const val VEHICLE_TYPE_KEY = "VEHICLE_TYPE_KEY"
    }

    fun setVehicleType(vehicleType: VehicleType): Completable {
        return Completable.fromAction {
            preferences.putString(VEHICLE_TYPE_KEY, vehicleType.toString())
        }
    }

    fun getVehicleType(): Single<VehicleType> {
        // Upper-casing before valueOf accepts a lower-case stored name; a name matching no
        // constant makes valueOf throw, which map emits as an error.
        return preferences.getStringSingle(VEHICLE_TYPE_KEY).map { VehicleType.valueOf(it.uppercase(Locale.ROOT)) }
    }

    fun clearVehicleType(): Completable = preferences.clear()
}
