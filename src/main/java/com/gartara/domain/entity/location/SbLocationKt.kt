package com.gartara.domain.entity.location

fun SbLocation?.isFreshMock(): Boolean = this != null && !isExpired() && isMock
/**
 * Requires a non-null, non-mock location with isAccuracy set that is under 6000 ms old.
 */
fun SbLocation?.isUsable(): Boolean {
  return this != null && !isFreshMock() && isAccuracy && isFresh()
}

/**
 * The location data that a first reading starts: the reading in its own slot, chosen when usable.
 */
val SbLocation.locationData: SbLocationData get() = SbLocationData().update(this)
