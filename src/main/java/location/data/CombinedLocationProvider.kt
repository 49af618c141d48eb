package location.data

import location.LocationProvider

/**
 * Puts the fused provider first and the Android one second.
 */
class CombinedLocationProvider(
    private val fusedLocationProvider: LocationProvider,
    private val androidLocationProvider: LocationProvider,
) : LocationProvider
