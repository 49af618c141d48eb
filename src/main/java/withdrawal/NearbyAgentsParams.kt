/*
 * Nearby agent search input: a from value plus a latitude and longitude.
 */
package withdrawal

class NearbyAgentsParams(val from: Int, val lat: Double, val lng: Double)
