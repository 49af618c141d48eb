package app.services

import android.location.Location
import androidx.core.location.LocationListenerCompat

/**
 * Hands each GPS provider fix to the system location provider that registered this listener.
 */
class GpsLocationListener(private val provider: SystemLocationProvider) : LocationListenerCompat {
    override fun onLocationChanged(location: Location) {
        SystemLocationProvider.dispatchGpsLocation(provider, location)
    }
}
