/*
 * Keeps the latest network and GPS readings and derives the location to use from them. update
 * fills the slot matching the reading's type, then picks whichever slot is usable, letting the GPS
 * reading's betterOf decide when both are.
 */
package com.gartara.domain.entity.location

data class SbLocationData(
  private val networkLocation: SbLocation.NetworkLocation? = null,
  private val gpsLocation: SbLocation.GpsLocation? = null,
  val mostAccuracyLocation: SbLocation? = null
) {

  private fun chooseLocation(): SbLocation? {
    val isGpsUsuable = gpsLocation.isUsable()
    val isNetworkUsuable = networkLocation.isUsable()

    return if (isGpsUsuable && isNetworkUsuable) {
      gpsLocation!!.betterOf(networkLocation!!)
    } else {
      if (isGpsUsuable && !isNetworkUsuable) {
        gpsLocation
      } else if (!isGpsUsuable && isNetworkUsuable) {
        networkLocation
      } else {
        null// invalid or dropped locations are ignored
      }
    }
  }

  fun hasMockLocation(): Boolean = networkLocation.isFreshMock() || gpsLocation.isFreshMock()

  fun update(location: SbLocation): SbLocationData {
    return when(location) {
      is SbLocation.FusedLocation -> { this }
      is SbLocation.GpsLocation -> { this.copy(gpsLocation = location) }
      is SbLocation.NetworkLocation -> { this.copy(networkLocation = location) }
    }.let {
      // This runs for fused readings too, replacing any mostAccuracyLocation set by toData with
      // one chosen from the slots.
      it.copy(
        mostAccuracyLocation = it.chooseLocation()
      )
    }
  }
}
