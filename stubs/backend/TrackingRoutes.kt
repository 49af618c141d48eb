// Stand-in for the backend: the driver-tracking side of the realtime socket. Each trackable_updated
// frame ({location:{lat,lng}, is_available, metadata:{trackable_updated_location}}) moves the
// driver's tracked position; a frame without coordinates is refused (unprocessable_entity).
package backend

import com.google.gson.JsonObject

/** Where the driver was last seen over the socket, whether they took requests, and how many frames came. */
class TrackedDriver(val latitude: Double, val longitude: Double, val available: Boolean, val provider: String?, val frames: Int)

internal class TrackingRoutes(private val server: BackendServer) {

    /** By account id; written under the server's lock. */
    val tracked = mutableMapOf<String, TrackedDriver>()

    fun register(router: Router) {
        server.realtime.on("trackable_updated", ::trackableUpdated)
    }

    private fun trackableUpdated(connection: Realtime.Connection, payload: JsonObject): Any {
        val location = payload.get("location")?.takeIf { it.isJsonObject }?.asJsonObject
        val lat = location?.get("lat")?.takeIf { it.isJsonPrimitive }?.asDouble
        val lng = location?.get("lng")?.takeIf { it.isJsonPrimitive }?.asDouble
        if (lat == null || lng == null || lat !in -90.0..90.0 || lng !in -180.0..180.0) {
            throw HttpError(fieldError("location", "needs lat and lng"))
        }
        val provider = payload.get("metadata")?.takeIf { it.isJsonObject }?.asJsonObject
            ?.get("trackable_updated_location")?.takeIf { it.isJsonPrimitive }?.asString
        val available = payload.get("is_available")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
        val frames = (tracked[connection.accountId]?.frames ?: 0) + 1
        tracked[connection.accountId] = TrackedDriver(lat, lng, available, provider, frames)
        return JsonObject()
    }
}
