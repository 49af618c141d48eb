// Stand-in for the backend: the trips offered to drivers and the trip actions. A dispatch is pushed
// to the driver's socket rooms as trackable_pinged; the driver answers over the socket ({id, ...}: accept_ping,
// reject_ping, ignore_ping, share_arrival, start_trip, end_trip, cancel_trip, update_trip with the stops) or over
// HTTP (trip_requests/{id}/..., /api/v1/trips/{id}/..., trips/{id}/update_trip). Each action is
// allowed only from the status before it (pinged -> accepted -> arrived -> started -> ended) and
// answers with the trip as it then is (over the socket as the reply's response, over HTTP under "trip"); the fare is computed from the straight-line distance.
// An ended trip has a bill (rides/bill/{id}); the driver's ended and cancelled trips make the order
// history (events/trips/history, by page, and events/trips/history/{id}), the requests they
// rejected, ignored or let expire the trip-request history (events/driver). SOS alerts
// (events/sos-requests): raised for a trip of the driver, listed while open, closed by the driver.
package backend

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

internal class TripPoint(val lat: Double, val lon: Double, val address: String)

internal class RideTrip(
    val id: String,
    val accountId: String,
    val type: String,
    val customerName: String,
    val customerPhone: String,
    val pickup: TripPoint,
    val dropOff: TripPoint,
    val paymentType: String,
    val pingTimeoutMs: Long,
    val pingedAt: Long = System.currentTimeMillis(),
) {
    var status = "pinged"
    val times = mutableMapOf<String, Long>()
    var cancelledBy: String? = null
    var cancelReason: String? = null
    val stops = mutableListOf<TripPoint>()

    /** The fare: a base of 1,000 and 1,500 a kilometre, rounded to 100. */
    val fare: Double
        get() {
            val dLat = Math.toRadians(dropOff.lat - pickup.lat)
            val dLon = Math.toRadians(dropOff.lon - pickup.lon)
            val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(pickup.lat)) * cos(Math.toRadians(dropOff.lat)) * sin(dLon / 2).pow(2)
            val km = 2 * 6371.0 * asin(sqrt(a))
            return ((1000 + 1500 * km) / 100).roundToInt() * 100.0
        }
}

internal class RideRoutes(private val server: BackendServer) {

    val trips = mutableListOf<RideTrip>()

    fun register(router: Router) {
        val realtime = server.realtime
        realtime.on("accept_ping") { c, p -> json(act(c.accountId, p, "pinged", "accepted")) }
        realtime.on("share_arrival") { c, p -> json(act(c.accountId, p, "accepted", "arrived")) }
        realtime.on("start_trip") { c, p -> json(act(c.accountId, p, "arrived", "started")) }
        realtime.on("end_trip") { c, p -> json(act(c.accountId, p, "started", "ended")) }
        realtime.on("reject_ping") { c, p -> act(c.accountId, p, "pinged", "rejected"); JsonObject() }
        realtime.on("ignore_ping") { c, p -> act(c.accountId, p, "pinged", "ignored"); JsonObject() }
        realtime.on("void_ping") { c, p -> act(c.accountId, p, "pinged", "voided"); JsonObject() }
        realtime.on("cancel_trip") { c, p -> json(cancel(c.accountId, p)) }
        realtime.on("update_trip") { c, p -> json(updateStops(c.accountId, p)) }
        router.post("trip_requests/{trip_id}/accept_ping") { ok(wrap(http(it, "pinged", "accepted"))) }
        router.post("trip_requests/{trip_id}/reject_ping") { http(it, "pinged", "rejected"); ok(JsonObject()) }
        router.post("trip_requests/{trip_id}/ignore_ping") { http(it, "pinged", "ignored"); ok(JsonObject()) }
        router.post("api/v1/trips/{trip_id}/share_arrival") { ok(wrap(http(it, "accepted", "arrived"))) }
        router.post("api/v1/trips/{trip_id}/start_trip") { ok(wrap(http(it, "arrived", "started"))) }
        router.post("api/v1/trips/{trip_id}/end_trip") { ok(wrap(http(it, "started", "ended"))) }
        router.post("api/v1/trips/{trip_id}/cancel") { call ->
            val payload = call.body.deepCopy().apply { addProperty("id", call.params["trip_id"]) }
            ok(wrap(cancel(server.authenticate(call).id, payload)))
        }
        router.post("trips/{trip_id}/update_trip") { call ->
            val payload = call.obj("update_trip").deepCopy().apply { addProperty("id", call.params["trip_id"]) }
            ok(wrap(updateStops(server.authenticate(call).id, payload)))
        }
        router.get("rides/bill/{order_id}", ::bill)
        router.get("events/trips/history", ::history)
        router.get("events/trips/history/{uuid}", ::historyDetail)
        router.get("events/driver", ::tripRequests)
        router.post("events/sos-requests", ::raiseSos)
        router.get("events/sos-requests/user", ::openSos)
        router.patch("events/sos-requests/{uuid}", ::closeSos)
    }

    fun dispatch(account: Account, type: String, customerName: String, customerPhone: String, pickup: TripPoint, dropOff: TripPoint, timeoutMs: Long): RideTrip {
        val trip = RideTrip(UUID.randomUUID().toString(), account.id, type, customerName, customerPhone, pickup, dropOff, "cash", timeoutMs)
        trips += trip
        server.realtime.send(account.id, "trackable_pinged", mapOf("trip" to json(trip), "ping_timeout_ms" to timeoutMs, "pickup_distance_m" to 850.0))
        return trip
    }

    /** A ride that went from request to drop-off, each step a minute after the one before. */
    fun ended(account: Account, customerName: String, at: Long = System.currentTimeMillis()): RideTrip {
        val start = at - 5 * 60_000
        val trip = RideTrip(UUID.randomUUID().toString(), account.id, "regular_ride", customerName, "+256772100200",
            TripPoint(0.3480, 32.5830, "Kampala Road"), TripPoint(0.3136, 32.5811, "Kabalagala"), "cash", 30_000, start)
        listOf("accepted", "arrived", "started", "ended").forEachIndexed { i, step -> trip.times[step] = start + (i + 1) * 60_000 }
        trip.status = "ended"
        trips += trip
        return trip
    }

    private fun http(call: Call, from: String, to: String): RideTrip =
        act(server.authenticate(call).id, JsonObject().apply { addProperty("id", call.params["trip_id"]) }, from, to)

    private fun tripOf(accountId: String, payload: JsonObject): RideTrip {
        val id = payload.get("id")?.takeIf { it.isJsonPrimitive }?.asString ?: throw HttpError(fieldError("id", "is required"))
        return trips.firstOrNull { it.id == id && it.accountId == accountId } ?: throw HttpError(error(404, "NOT_FOUND", "No trip $id"))
    }

    /** Moves the trip from [from] to [to]; a ping answered after its time is out, or a step out of order, is refused. */
    private fun act(accountId: String, payload: JsonObject, from: String, to: String): RideTrip {
        val trip = tripOf(accountId, payload)
        val now = System.currentTimeMillis()
        if (trip.status != from) throw HttpError(error(422, "INVALID_TRIP_STATE", "The trip is ${trip.status}"))
        if (from == "pinged" && to == "accepted" && now > trip.pingedAt + trip.pingTimeoutMs) {
            trip.status = "expired"
            throw HttpError(error(422, "INVALID_TRIP_STATE", "The request has expired"))
        }
        trip.status = to
        trip.times[to] = now
        return trip
    }

    private fun cancel(accountId: String, payload: JsonObject): RideTrip {
        val trip = tripOf(accountId, payload)
        if (trip.status != "accepted" && trip.status != "arrived") throw HttpError(error(422, "INVALID_TRIP_STATE", "The trip is ${trip.status}"))
        trip.status = "cancelled"
        trip.cancelledBy = "driver"
        trip.cancelReason = payload.get("reason")?.takeIf { it.isJsonPrimitive }?.asString
        trip.times["cancelled"] = System.currentTimeMillis()
        return trip
    }

    /** The driver adds a stop: the trip's stops become the list sent (each {lat, lon}), while the trip is under way. */
    private fun updateStops(accountId: String, payload: JsonObject): RideTrip {
        val trip = tripOf(accountId, payload)
        val stops = payload.get("stop_locations")?.takeIf { it.isJsonArray }?.asJsonArray ?: throw HttpError(fieldError("stop_locations", "is required"))
        if (trip.status !in listOf("accepted", "arrived", "started")) throw HttpError(error(422, "INVALID_TRIP_STATE", "The trip is ${trip.status}"))
        trip.stops.clear()
        stops.map { it.asJsonObject }.forEach { trip.stops += TripPoint(it.get("lat").asDouble, it.get("lon").asDouble, "") }
        trip.times["updated"] = System.currentTimeMillis()
        return trip
    }

    /** The passenger cancels: the trip is cancelled by the customer and the driver is told over the socket. */
    fun cancelByCustomer(trip: RideTrip) {
        trip.status = "cancelled"
        trip.cancelledBy = "customer"
        trip.times["cancelled"] = System.currentTimeMillis()
        server.realtime.send(trip.accountId, "trip_cancelled_by_customer", mapOf("trip_id" to trip.id))
    }

    private fun wrap(trip: RideTrip) = mapOf("trip" to json(trip))

    fun json(trip: RideTrip): Map<String, Any?> {
        fun point(p: TripPoint) = mapOf("lat" to p.lat, "lon" to p.lon, "address" to p.address)
        return mapOf(
            "id" to trip.id,
            "vehicle_type" to "bike",
            "vehicle_subtype" to "standard",
            "customer_details" to mapOf("id" to "customer-${trip.customerPhone}", "name" to trip.customerName, "phone_number" to trip.customerPhone),
            "pickup_location" to point(trip.pickup),
            "dropoff_location" to point(trip.dropOff),
            "pickup_location_address" to trip.pickup.address,
            "dropoff_location_address" to trip.dropOff.address,
            "requested_at" to isoTime(trip.pingedAt),
            "driver_pinged_at" to isoTime(trip.pingedAt),
            "accepted_at" to trip.times["accepted"]?.let(::isoTime),
            "arrived_at" to trip.times["arrived"]?.let(::isoTime),
            "pickedup_at" to trip.times["started"]?.let(::isoTime),
            "droppedoff_at" to trip.times["ended"]?.let(::isoTime),
            "cancelled_at" to trip.times["cancelled"]?.let(::isoTime),
            "updated_at" to isoTime(trip.times.values.maxOrNull() ?: trip.pingedAt),
            "status" to trip.status,
            "payment_method" to mapOf("type" to trip.paymentType, "wallet" to emptyMap<String, Any>(), "mobile_money" to null),
            "cancelled_by" to trip.cancelledBy,
            "type" to trip.type,
            "stop_locations" to trip.stops.map(::point),
            "order_details" to null,
            "order_items" to null,
        )
    }

    private fun bill(call: Call): MockResponse {
        val account = server.authenticate(call)
        val trip = trips.firstOrNull { it.id == call.params["order_id"] && it.accountId == account.id && it.status == "ended" }
            ?: return error(404, "BILL_NOT_FOUND", "No bill for ${call.params["order_id"]}")
        val fare = trip.fare
        fun point(p: TripPoint) = mapOf("lat" to p.lat, "lon" to p.lon, "address" to p.address)
        val names = trip.customerName.split(' ')
        return ok(mapOf("data" to mapOf(
            "id" to trip.id.hashCode(),
            "requested_at" to isoTime(trip.pingedAt),
            "picked_up_at" to trip.times["started"]?.let(::isoTime),
            "completed_at" to trip.times["ended"]?.let(::isoTime),
            "origin" to point(trip.pickup),
            "destination" to point(trip.dropOff),
            "passenger" to mapOf("id" to 0, "first_name" to names.first(), "last_name" to names.drop(1).joinToString(" ")),
            "state" to "droppedoff",
            "points" to account.country.features.first { it.name == "ride" }.points[trip.paymentType],
            "vehicle_type" to "bike",
            "vehicle_subtype" to "standard",
            "service_type" to if (trip.type.endsWith("send")) "send" else "ride",
            "mom_status" to "completed",
            "payment_method" to mapOf("type" to trip.paymentType),
            "receipt" to mapOf(
                "adjustments" to listOf(mapOf("name" to "Actual fare", "adjustment" to fare)),
                "payment_methods" to listOf(mapOf("name" to trip.paymentType, "amount" to fare)),
                "order_total" to fare, "currency" to account.country.currency, "sub_total" to fare,
                "base_fare" to 1000.0, "duration_charge" to 0.0, "total_charge" to fare,
                "distance_charge" to fare - 1000.0, "trip_cost" to fare, "telco_institution" to "",
            ),
        )))
    }

    private fun page(call: Call): Pair<Int, Int> {
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        val take = call.query("take")?.toIntOrNull()?.coerceIn(1, 100) ?: 15
        return page to take
    }

    private fun history(call: Call): MockResponse {
        val account = server.authenticate(call)
        val done = trips.filter { it.accountId == account.id && (it.status == "ended" || it.status == "cancelled") }.reversed()
        val (page, take) = page(call)
        val items = done.drop((page - 1) * take).take(take).map { trip ->
            val fare = trip.fare.takeIf { trip.status == "ended" }
            mapOf("service_type" to if (trip.type.endsWith("send")) "send" else "ride", "ride_order" to mapOf(
                "trip_uuid" to trip.id, "status" to trip.status, "vehicle_type" to "bike", "vehicle_subtype" to "standard",
                "picked_up_at" to trip.times["started"]?.let(::isoTime), "completed_at" to trip.times["ended"]?.let(::isoTime),
                "requested_at" to isoTime(trip.pingedAt),
                "receipt" to fare?.let { mapOf("currency" to account.country.currency, "order_total" to it) },
                "points" to if (fare != null) 1 else 0,
                "passenger" to mapOf("name" to trip.customerName),
            ))
        }
        val pages = (done.size + take - 1) / take
        return ok(mapOf("data" to items, "meta" to mapOf("current_page" to page, "last_page" to pages.coerceAtLeast(1), "total" to done.size)))
    }

    private fun historyDetail(call: Call): MockResponse {
        val account = server.authenticate(call)
        val trip = trips.firstOrNull { it.id == call.params["uuid"] && it.accountId == account.id }
            ?: return error(404, "NOT_FOUND", "No trip ${call.params["uuid"]}")
        fun point(p: TripPoint) = mapOf("lat" to p.lat, "lon" to p.lon, "address" to p.address)
        val fare = trip.fare.takeIf { trip.status == "ended" }
        return ok(mapOf("status" to 200, "data" to mapOf(
            "id" to trip.id, "status" to trip.status, "type" to trip.type, "vehicle_type" to "bike", "vehicle_subtype" to "standard",
            "requested_at" to isoTime(trip.pingedAt), "accepted_at" to trip.times["accepted"]?.let(::isoTime),
            "arrived_at" to trip.times["arrived"]?.let(::isoTime), "started_at" to trip.times["started"]?.let(::isoTime),
            "ended_at" to trip.times["ended"]?.let(::isoTime), "cancelled_at" to trip.times["cancelled"]?.let(::isoTime),
            "cancel_reason" to trip.cancelReason, "currency" to account.country.currency,
            "origin_location" to point(trip.pickup), "destination_location" to point(trip.dropOff),
            "pickup_location_address" to trip.pickup.address, "dropoff_location_address" to trip.dropOff.address,
            "passenger_name" to trip.customerName, "passenger_phone" to trip.customerPhone,
            "payment_method" to mapOf("type" to trip.paymentType),
            "points" to if (fare != null) 1 else 0, "ride_cost" to fare,
            "bill" to fare?.let {
                mapOf("base_price" to 1000.0, "distance_charge" to it - 1000.0, "duration_charge" to 0.0, "order_total" to it,
                    "sub_total" to it, "total" to it, "trip_cost" to it, "adjustments" to emptyList<Any>(),
                    "payment_methods" to listOf(mapOf("name" to trip.paymentType, "amount" to it)))
            },
        )))
    }

    private fun tripRequests(call: Call): MockResponse {
        val account = server.authenticate(call)
        val missed = trips.filter { it.accountId == account.id && it.status in listOf("rejected", "ignored", "expired") }.reversed()
        val (page, take) = page(call)
        val items = missed.drop((page - 1) * take).take(take).map { trip ->
            mapOf("trip_id" to trip.id, "driver_uuid" to account.id, "inserted_at" to isoTime(trip.times[trip.status] ?: trip.pingedAt),
                "unique_id" to trips.indexOf(trip) + 1, "event" to if (trip.status == "rejected") "ping_rejected" else "ping_ignored",
                "vehicle_type" to "bike")
        }
        val pages = (missed.size + take - 1) / take
        return ok(mapOf("data" to mapOf("data" to items, "meta" to mapOf("page" to page, "take" to take, "itemCount" to missed.size, "pageCount" to pages))))
    }

    /** SOS alerts by id: the trip, the account, where the driver was, and "open" or "closed". */
    class Sos(val id: String, val tripId: String, val accountId: String, val lat: Double, val lon: Double, var status: String = "open")

    val sos = mutableListOf<Sos>()

    private fun raiseSos(call: Call): MockResponse {
        val account = server.authenticate(call)
        val tripId = call.requireString(call.body, "trip_id")
        val trip = trips.firstOrNull { it.id == tripId && it.accountId == account.id } ?: return error(404, "NOT_FOUND", "No trip $tripId")
        if (trip.status != "started") return error(422, "INVALID_TRIP_STATE", "The trip is ${trip.status}")
        val location = call.obj("user_location")
        val alert = Sos(UUID.randomUUID().toString(), tripId, account.id,
            location.get("lat")?.asDouble ?: throw HttpError(fieldError("lat", "is required")),
            location.get("lon")?.asDouble ?: throw HttpError(fieldError("lon", "is required")))
        sos += alert
        return ok(mapOf("id" to alert.id, "trip_id" to alert.tripId))
    }

    private fun openSos(call: Call): MockResponse {
        val account = server.authenticate(call)
        val status = call.query("status") ?: "open"
        return ok(mapOf("data" to sos.filter { it.accountId == account.id && it.status == status }.map { mapOf("id" to it.id, "trip_id" to it.tripId) }))
    }

    private fun closeSos(call: Call): MockResponse {
        val account = server.authenticate(call)
        val alert = sos.firstOrNull { it.id == call.params["uuid"] && it.accountId == account.id } ?: return error(404, "NOT_FOUND", "No SOS ${call.params["uuid"]}")
        call.requireString(call.body, "updated_by")
        alert.status = call.string(call.body, "status") ?: "closed"
        return ok(JsonObject())
    }

    /** The bill as its route answers it, for a routes class that adds to it. */
    fun billOf(call: Call): MockResponse = bill(call)

    /** The trip's history detail as its route answers it, for a routes class that adds to it. */
    fun historyDetailOf(call: Call): MockResponse = historyDetail(call)
}
