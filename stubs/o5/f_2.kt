// Stands in for Play services' LocationSettingsRequest under the obfuscated name o5.f_2; a_2 is its
// Builder, which is final, so a_2 holds one and hands calls on.
package o5

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest

class f_2 {
    class a_2 {
        private val builder = LocationSettingsRequest.Builder()

        /** Builder.addLocationRequest(request). */
        fun a(request: LocationRequest): a_2 = apply { builder.addLocationRequest(request) }

        /** Builder.build(). */
        fun b(): LocationSettingsRequest = builder.build()

        /** Builder.setAlwaysShow(show). */
        fun c(show: Boolean): a_2 = apply { builder.setAlwaysShow(show) }
    }
}
