package app.services

import android.location.Location
import androidx.core.location.LocationListenerCompat

/**
 * Hands each network provider fix to the system location provider that registered this listener.
 */
class NetworkLocationListener(private val provider: SystemLocationProvider) : LocationListenerCompat {
    override fun onLocationChanged(location: Location) {
        SystemLocationProvider.dispatchNetworkLocation(provider, location)
    }
}
