// Stand-in for the backend: parcel (send) and food deliveries, and the chat with the passenger.
// Send: an order (a regular_send trip: the sender, and each drop an order item with its recipient)
// is pushed to the driver as trackable_pinged and goes through RideRoutes' trip actions, whose
// answers this adds the order to. update_trip {id, order_id, delivery_status} over the socket marks
// one drop "delivered" or "failed", only once the parcel is picked up (the trip started), and
// answers with the trip; end_trip is refused while a drop is undelivered. A send trip's bill
// (rides/bill/{id}) carries the order's sender, recipient and drops, and its history detail
// (events/trips/history/{id}) the order's details, its drops and their places as the trip's stops;
// a delivered food trip's bill, the meals' total and a delivery fee priced like a ride over the same
// way.
// Food: an order is dispatched through the push service as ride-dispatched (foodPush gives the
// message's payload); the driver answers over HTTP (drivers/trips/{id}/accept_ping, share_arrival,
// start_trip, end_trip, ignore_ping, cancel_trip), each step only from the one before, with the
// service as it then is; the order's meals are at food/orders/{order_id}, its customer at
// users/{number} (other users pass on).
// Chat: in a trip's room (room:chat::<trip id>) the driver's new_message {id, message} is kept and
// acknowledged to the driver (ack_message {id}) as the passenger's phone gets it; the passenger's
// messages are pushed as new_message and stay unread until the driver's ack_message {id}.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal class DeliveryRoutes(private val server: BackendServer, private val rides: RideRoutes) {

    /** A drop of a send order: its order id, recipient and place, and "undelivered", "delivered" or "failed". */
    class Drop(val orderId: String, val recipientName: String, val recipientPhone: String, val point: TripPoint, var status: String = "undelivered")

    class SendOrder(val tripId: String, val senderName: String, val senderPhone: String, val description: String, val drops: List<Drop>)

    class Meal(val id: String, val name: String, val quantity: Int, val unitPrice: Double)

    /** A food order's trip: pinged, then accepted, arrived, started (picked up) and ended (delivered). */
    class FoodTrip(
        val id: String, val number: Int, val accountId: String, val merchant: String, val customer: Account,
        val pickup: TripPoint, val dropOff: TripPoint, val orderId: String, val currency: String, val meals: List<Meal>,
        val timeoutMs: Long, val pingedAt: Long = System.currentTimeMillis(),
    ) {
        var status = "pinged"
        val times = mutableMapOf<String, Long>()
        val total: Double get() = meals.sumOf { it.quantity * it.unitPrice }
    }

    class ChatLine(val id: String, val fromDriver: Boolean, val text: String, var read: Boolean = false)

    val orders = mutableMapOf<String, SendOrder>()
    val food = mutableListOf<FoodTrip>()
    val chats = mutableMapOf<String, MutableList<ChatLine>>()

    fun register(router: Router) {
        val realtime = server.realtime
        for (event in listOf("accept_ping", "share_arrival", "start_trip", "end_trip", "cancel_trip")) {
            val next = realtime.handler(event) ?: continue
            realtime.on(event) { c, p ->
                if (event == "end_trip") orders[p.get("id")?.asString]?.drops?.firstOrNull { it.status == "undelivered" }?.let {
                    throw HttpError(error(422, "UNDELIVERED_DROP", "Drop ${it.orderId} is not delivered"))
                }
                withOrder(next(c, p))
            }
        }
        val update = realtime.handler("update_trip")
        realtime.on("update_trip") { c, p ->
            if (!p.has("delivery_status") && update != null) update(c, p) else withOrder(rides.json(markDrop(c.accountId, p)))
        }
        realtime.on("new_message") { c, p -> driverSays(c, p) }
        realtime.on("ack_message") { c, p -> chatOf(c)?.firstOrNull { it.id == p.get("id")?.asString }?.read = true; JsonObject() }
        for ((action, step) in listOf("accept_ping" to ("pinged" to "accepted"), "share_arrival" to ("accepted" to "arrived"),
            "start_trip" to ("arrived" to "started"), "end_trip" to ("started" to "ended"), "ignore_ping" to ("pinged" to "ignored"))) {
            router.post("drivers/trips/{trip_id}/$action") { call -> ok(service(foodAct(call, step.first, step.second))) }
        }
        router.post("drivers/trips/{trip_id}/cancel_trip") { call ->
            val trip = foodOf(call)
            if (trip.status != "accepted" && trip.status != "arrived") throw HttpError(error(422, "INVALID_TRIP_STATE", "The trip is ${trip.status}"))
            ok(service(foodAct(call, trip.status, "cancelled")))
        }
        router.get("food/orders/{order_id}", ::foodOrder)
        router.get("users/{user_id}", ::customer)
        router.getFirst("rides/bill/{order_id}", ::sendBill)
        router.getFirst("rides/bill/{order_id}", ::foodBill)
        router.getFirst("events/trips/history/{uuid}", ::sendHistory)
    }

    /** A send order with a drop for each recipient (name, phone, place) pushed to the driver; the trip's id. */
    fun dispatchSend(account: Account, senderName: String, pickup: TripPoint, drops: List<Triple<String, String, TripPoint>>, timeoutMs: Long): String {
        val trip = RideTrip(UUID.randomUUID().toString(), account.id, "regular_send", senderName, "+256772100300", pickup, drops.last().third, "cash", timeoutMs)
        trip.stops += drops.map { it.third }
        rides.trips += trip
        orders[trip.id] = SendOrder(trip.id, senderName, trip.customerPhone, "Parcel",
            drops.mapIndexed { i, (name, phone, point) -> Drop("${trip.id.take(8)}-${i + 1}", name, phone, point) })
        server.realtime.send(account.id, "trackable_pinged", mapOf("trip" to withOrder(rides.json(trip)), "ping_timeout_ms" to timeoutMs, "pickup_distance_m" to 850.0))
        return trip.id
    }

    /** The send order's fields added to a trip answer of RideRoutes (its map, with the trip id under "id"). */
    private fun withOrder(answer: Any?): Any? {
        @Suppress("UNCHECKED_CAST") val trip = answer as? Map<String, Any?> ?: return answer
        val order = orders[trip["id"]] ?: return answer
        val first = order.drops.first()
        return trip + mapOf(
            "order_details" to mapOf("description" to order.description, "sender_name" to order.senderName, "sender_phone_number" to order.senderPhone,
                "recipient_name" to first.recipientName, "recipient_phone_number" to first.recipientPhone, "pickup_info" to null, "delivery_info" to null),
            "order_items" to order.drops.map {
                mapOf("description" to order.description, "recipient_name" to it.recipientName, "recipient_phone_number" to it.recipientPhone,
                    "sender_name" to order.senderName, "sender_phone_number" to order.senderPhone, "pickup_info" to null,
                    "delivery_info" to it.point.address, "delivery_status" to it.status, "order_id" to it.orderId)
            },
        )
    }

    private fun markDrop(accountId: String, payload: JsonObject): RideTrip {
        val id = payload.get("id")?.asString ?: throw HttpError(fieldError("id", "is required"))
        val trip = rides.trips.firstOrNull { it.id == id && it.accountId == accountId } ?: throw HttpError(error(404, "NOT_FOUND", "No trip $id"))
        val drop = orders[id]?.drops?.firstOrNull { it.orderId == payload.get("order_id")?.asString }
            ?: throw HttpError(error(404, "NOT_FOUND", "No order ${payload.get("order_id")} in trip $id"))
        val status = payload.get("delivery_status").asString
        if (status !in listOf("delivered", "failed")) throw HttpError(fieldError("delivery_status", "is invalid"))
        if (trip.status != "started" || drop.status != "undelivered") throw HttpError(error(422, "INVALID_TRIP_STATE", "The trip is ${trip.status}, the drop ${drop.status}"))
        drop.status = status
        return trip
    }

    /** A send trip's bill: RideRoutes' bill with the sender, the first recipient and the drops added. */
    private fun sendBill(call: Call): MockResponse {
        val order = orders[call.params["order_id"]] ?: throw PassOn()
        val first = order.drops.first()
        return withData(rides.billOf(call)) {
            add("send_details", json.toJsonTree(mapOf(
                "sender" to mapOf("name" to order.senderName, "phone_number" to order.senderPhone),
                "recipient" to mapOf("name" to first.recipientName, "phone_number" to first.recipientPhone),
                "instruction" to mapOf("pickup" to null, "delivery" to first.point.address), "package_details" to order.description)))
            add("order_items", json.toJsonTree(withOrder(mapOf("id" to order.tripId)).let { (it as Map<*, *>)["order_items"] }))
        }
    }

    /** A send trip's history detail: RideRoutes' with the order's details, its drops and, as the trip's stops, their places added. */
    private fun sendHistory(call: Call): MockResponse {
        val order = orders[call.params["uuid"]] ?: throw PassOn()
        val sent = withOrder(mapOf("id" to order.tripId)) as Map<*, *>
        return withData(rides.historyDetailOf(call)) {
            add("order_details", json.toJsonTree(sent["order_details"]))
            add("order_items", json.toJsonTree(sent["order_items"]))
            add("stop_locations", json.toJsonTree(order.drops.map { point(it.point) }))
        }
    }

    /** RideRoutes' answer with fields added to its data; an error answer goes back as it is. */
    private fun withData(answer: MockResponse, add: JsonObject.() -> Unit): MockResponse {
        if (!answer.status.contains(" 200 ")) return answer
        val body = JsonParser.parseString(answer.getBody()!!.readUtf8()).asJsonObject
        body.getAsJsonObject("data").add()
        return ok(body)
    }

    /** A delivered food trip's bill: the meals' total and a delivery fee priced as a ride over the same way. */
    private fun foodBill(call: Call): MockResponse {
        val trip = food.firstOrNull { it.id == call.params["order_id"] } ?: throw PassOn()
        val account = server.authenticate(call)
        if (trip.accountId != account.id || trip.status != "ended") return error(404, "BILL_NOT_FOUND", "No bill for ${trip.id}")
        val fee = RideTrip(trip.id, trip.accountId, "food", trip.merchant, "", trip.pickup, trip.dropOff, "cash", trip.timeoutMs).fare
        return ok(mapOf("data" to mapOf(
            "id" to trip.number, "requested_at" to time(trip.pingedAt), "picked_up_at" to trip.times["started"]?.let(::time),
            "completed_at" to trip.times["ended"]?.let(::time), "origin" to point(trip.pickup), "destination" to point(trip.dropOff),
            "passenger" to mapOf("id" to trip.customer.driverNumber, "first_name" to trip.customer.firstName, "last_name" to trip.customer.lastName),
            "state" to "droppedoff", "points" to account.country.features.first { it.name == "ride" }.points["cash"],
            "vehicle_type" to "bike", "vehicle_subtype" to "standard", "service_type" to "food", "mom_status" to "completed",
            "payment_method" to mapOf("type" to "cash"), "food_delivery_details" to details(trip),
            "receipt" to mapOf(
                "adjustments" to listOf(mapOf("name" to "Food total", "adjustment" to trip.total), mapOf("name" to "Delivery fee", "adjustment" to fee)),
                "order_total" to trip.total + fee, "currency" to trip.currency, "basket_price" to trip.total, "delivery_fee" to fee,
            ),
        )))
    }

    /** A food order from [merchant] pushed to the driver as the push service's ride-dispatched payload; the trip. */
    fun dispatchFood(account: Account, merchant: String, customer: Account, pickup: TripPoint, dropOff: TripPoint, meals: List<Pair<String, Pair<Int, Double>>>, timeoutMs: Long): FoodTrip {
        val trip = FoodTrip(UUID.randomUUID().toString(), 5000 + food.size, account.id, merchant, customer, pickup, dropOff,
            UUID.randomUUID().toString(), account.country.currency,
            meals.mapIndexed { i, (name, qp) -> Meal("meal-${i + 1}", name, qp.first, qp.second) }, timeoutMs)
        food += trip
        return trip
    }

    /** The ride-dispatched message's payload for a food trip, as the push service hands it on. */
    fun foodPush(trip: FoodTrip): String = json.toJson(mapOf(
        "id" to trip.number, "service_type" to "food", "ride_id" to trip.number, "trip_id" to trip.id,
        "dispatched_at" to time(trip.pingedAt), "expires_at" to time(trip.pingedAt + trip.timeoutMs),
        "seconds_remaining" to ((trip.pingedAt + trip.timeoutMs - System.currentTimeMillis()) / 1000).coerceAtLeast(0),
        "origin" to point(trip.pickup), "destination" to point(trip.dropOff), "is_pair" to false, "payment_method" to "cash",
        "vehicle_type" to "bike", "vehicle_subtype" to "standard", "pickup_distance_m" to 600.0,
        "food_delivery_details" to details(trip),
    ))

    private fun details(trip: FoodTrip) = mapOf(
        "merchant" to mapOf("id" to "merchant-${trip.merchant.hashCode()}", "name" to trip.merchant), "id" to trip.id,
        "order_id" to trip.orderId, "delivery_note" to null, "cash_to_pay" to trip.total, "currency" to trip.currency,
        "order_number" to "${trip.number}",
    )

    private fun foodOf(call: Call): FoodTrip {
        val account = server.authenticate(call)
        return food.firstOrNull { it.id == call.params["trip_id"] && it.accountId == account.id }
            ?: throw HttpError(error(404, "NOT_FOUND", "No trip ${call.params["trip_id"]}"))
    }

    private fun foodAct(call: Call, from: String, to: String): FoodTrip {
        val trip = foodOf(call)
        val now = System.currentTimeMillis()
        if (trip.status != from) throw HttpError(error(422, "INVALID_TRIP_STATE", "The trip is ${trip.status}"))
        if (from == "pinged" && now > trip.pingedAt + trip.timeoutMs) {
            trip.status = "expired"
            throw HttpError(error(422, "INVALID_TRIP_STATE", "The request has expired"))
        }
        trip.status = to
        trip.times[to] = now
        return trip
    }

    /** The service as the driver API answers it: the state is the app's name of the trip's status. */
    private fun service(trip: FoodTrip) = mapOf(
        "trip_id" to trip.id, "id" to trip.number, "origin" to point(trip.pickup), "destination" to point(trip.dropOff),
        "state" to when (trip.status) {
            "started" -> "PICKEDUP"; "ended" -> "DROPPEDOFF"; "cancelled" -> "DRIVERCANCELLED"; "ignored", "expired" -> "TERMINATED"
            else -> trip.status.uppercase()
        },
        "passenger_id" to trip.customer.driverNumber, "is_pair" to false, "requested_at" to time(trip.pingedAt),
        "accepted_at" to trip.times["accepted"]?.let(::time), "arrived_at" to trip.times["arrived"]?.let(::time),
        "pickedup_at" to trip.times["started"]?.let(::time), "service_type" to "food", "vehicle_type" to "bike",
        "vehicle_subtype" to "standard", "food_delivery_details" to details(trip),
    )

    private fun foodOrder(call: Call): MockResponse {
        val account = server.authenticate(call)
        val trip = food.firstOrNull { it.orderId == call.params["order_id"] && it.accountId == account.id }
            ?: return error(404, "NOT_FOUND", "No order ${call.params["order_id"]}")
        return ok(mapOf("id" to trip.orderId, "number" to "${trip.number}", "currency" to trip.currency, "subtotal" to trip.total, "total" to trip.total,
            "items" to trip.meals.map {
                mapOf("id" to it.id, "dish" to mapOf("id" to "dish-${it.id}", "name" to it.name), "quantity" to it.quantity,
                    "unit_price" to it.unitPrice, "currency" to trip.currency, "total" to it.quantity * it.unitPrice)
            }))
    }

    /** A customer of one of the driver's food orders, by number. */
    private fun customer(call: Call): MockResponse {
        val account = server.authenticate(call)
        val customer = food.firstOrNull { it.accountId == account.id && "${it.customer.driverNumber}" == call.params["user_id"] }?.customer
            ?: throw PassOn()
        return ok(mapOf("id" to customer.driverNumber, "first_name" to customer.firstName, "last_name" to customer.lastName,
            "phone_number" to customer.fullPhone, "email" to customer.email.ifEmpty { null }, "photo_url" to null))
    }

    /** The trip whose chat room the connection has joined. */
    private fun chatOf(c: Realtime.Connection): MutableList<ChatLine>? =
        c.topics.firstOrNull { it.startsWith(ROOM) }?.let { chats.getOrPut(it.removePrefix(ROOM)) { mutableListOf() } }

    private fun driverSays(c: Realtime.Connection, p: JsonObject): Any {
        val room = c.topics.firstOrNull { it.startsWith(ROOM) } ?: throw HttpError(error(404, "NOT_FOUND", "No chat room joined"))
        val id = p.get("id")?.asString ?: throw HttpError(fieldError("id", "is required"))
        val text = p.get("message")?.asString?.takeIf { it.isNotBlank() } ?: throw HttpError(fieldError("message", "is required"))
        val lines = chatOf(c)!!
        if (lines.none { it.id == id }) lines += ChatLine(id, true, text, read = true)
        server.realtime.sendTo(c.accountId, room, "ack_message", mapOf("id" to id))
        return mapOf("id" to id)
    }

    /** The passenger writes in the trip's chat: the message is pushed to the driver's room. */
    fun passengerSays(accountId: String, tripId: String, text: String): String {
        val line = ChatLine(UUID.randomUUID().toString(), false, text)
        chats.getOrPut(tripId) { mutableListOf() } += line
        server.realtime.sendTo(accountId, ROOM + tripId, "new_message", mapOf("id" to line.id, "message" to text))
        return line.id
    }

    /** Whether the driver of the trip has joined its chat room. */
    fun chatJoined(tripId: String): Boolean =
        rides.trips.firstOrNull { it.id == tripId }?.let { server.realtime.joined(it.accountId, ROOM + tripId) } == true

    private fun point(p: TripPoint) = mapOf("lat" to p.lat, "lon" to p.lon, "address" to p.address)

    /** Times as the app's Gson reads them. */
    private fun time(at: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(at))

    private companion object {
        const val ROOM = "room:chat::"
    }
}
