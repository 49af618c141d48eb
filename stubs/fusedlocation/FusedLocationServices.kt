// Stands in for Play services' LocationServices under the obfuscated name
// fusedlocation.FusedLocationServices.
package fusedlocation

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

object FusedLocationServices {
    /** LocationServices.getFusedLocationProviderClient(context). */
    fun getClient(context: Context): FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)
}
