/*
 * Models one location reading from a network, GPS or fused provider, each with a fixed provider
 * key and a time taken when the object is built. Freshness is measured from that time over six
 * seconds, and betterOf weighs two readings by time and accuracy value. toData puts a reading into
 * SbLocationData, in the slot matching its type, and as the chosen location only when isUsable
 * passes.
 */
package com.gartara.domain.entity.location

sealed interface SbLocation {
  val latitude: Double
  val longitude: Double
  val accuracy: Float
  val time: Long
  val locationProviderKey: String

  val isAccuracy: Boolean
  val isMock: Boolean

  fun isExpired(): Boolean = false
  /**
   * Fresh while fewer than 6000 ms have passed; a reading made 5999 ms ago passes, one made 6000
   * ms ago fails.
   */
  fun isFresh(): Boolean = System.currentTimeMillis() - time < 6000

  // Takes the other location only when it is newer and reports a greater accuracy value.
  fun betterOf(other: SbLocation): SbLocation {
    val isNewer = other.time > time
    val hasGreaterAccuracy = other.accuracy > accuracy
    return if (hasGreaterAccuracy && isNewer) other else this
  }

  fun toData(): SbLocationData {
    return SbLocationData(
      networkLocation = this as? NetworkLocation,
      gpsLocation = this as? GpsLocation,
      mostAccuracyLocation = if (isUsable()) this else null
    )
  }

  data class NetworkLocation(
    override val latitude: Double,
    override val longitude: Double,
    override val accuracy: Float,
    override val isAccuracy: Boolean,
    override val isMock: Boolean
  ) : SbLocation {
    /**
     * Because this sits outside the constructor, equals ignores it and copy() stamps a new time.
     */
    override val time: Long = System.currentTimeMillis()
    override val locationProviderKey = "network"
  }

  data class GpsLocation(
    override val latitude: Double,
    override val longitude: Double,
    override val accuracy: Float,
    override val isAccuracy: Boolean,
    override val isMock: Boolean
  ) : SbLocation {
    override val time: Long = System.currentTimeMillis()
    override val locationProviderKey = "gps"
  }

  data class FusedLocation(
    override val latitude: Double,
    override val longitude: Double,
    override val accuracy: Float,
    override val isAccuracy: Boolean,
    override val isMock: Boolean
  ) : SbLocation {
    override val time: Long = System.currentTimeMillis()
    override val locationProviderKey = "fused"
  }
}
