// Stands in for Play services' LocationServices under the obfuscated name o5.e_2.
package o5

import android.app.Activity
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.SettingsClient

object e_2 {
    /** LocationServices.getSettingsClient(activity). */
    fun b(activity: Activity): SettingsClient = LocationServices.getSettingsClient(activity)
}
