// Stand-in for the backend: the home area's endpoints: the news of a city for a driver role, the
// driver's daily performance (orders received and completed, completion rate, points) and the
// daily bonus tiers, both computed from the driver's trips, and setting a car as the current one.
package backend

import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** A trip offered to a driver: completed or not, the way it was paid, the passenger's rating. */
internal class Trip(
    val service: String,
    val paymentMethod: String,
    val completed: Boolean,
    val rating: Int?,
    val at: Long,
)

/** A news post of a city for one role ("driver" or "driver.car"). */
internal class NewsPost(
    val cityId: Int,
    val role: String,
    val title: String,
    val summary: String,
    val description: String,
    val at: Long,
)

internal class HomeRoutes(private val server: BackendServer) {
    private val state = server.state

    fun register(router: Router) {
        router.get("news/get_news/{city_id}/{role}", ::news)
        router.get("events/drivers-performance", ::performance)
        router.get("events/bonus-points", ::bonusPoints)
        router.post("v1/vehicles/{id}/current", ::setCurrentVehicle)
    }

    /** The newest post of the city for the role (the app reads one item under "data"). */
    private fun news(call: Call): MockResponse {
        server.authenticate(call)
        val cityId = call.params.getValue("city_id").toIntOrNull()
            ?: return error(400, "INVALID_PARAMS", "city_id is not a number")
        val role = call.params.getValue("role")
        val post = state.news.filter { it.cityId == cityId && it.role == role }.maxByOrNull { it.at }
            ?: return error(404, "NEWS_NOT_FOUND", "No news for city $cityId and $role")
        return ok(mapOf("data" to linkedMapOf(
            "title" to post.title,
            "summary" to post.summary,
            "summary_image" to null,
            "description" to post.description,
            "description_image" to null,
        )))
    }

    /**
     * One entry per day (from_date to to_date, yyyy-MM-dd, UTC) on which the driver had trips:
     * orders received and completed, the completion rate in percent, and the points of the
     * completed trips by the country's points per payment method. Paged by page and take.
     */
    private fun performance(call: Call): MockResponse {
        val account = server.authenticate(call)
        val from = call.query("from_date") ?: return error(400, "INVALID_PARAMS", "from_date is required")
        val to = call.query("to_date") ?: return error(400, "INVALID_PARAMS", "to_date is required")
        val page = call.query("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val take = call.query("take")?.toIntOrNull()?.takeIf { it > 0 } ?: 15
        val days = account.trips.groupBy { day(it.at) }.filterKeys { it in from..to }.toSortedMap()
            .let { if (call.query("order").equals("ASC", true)) it.toList() else it.toList().reversed() }
        val lastPage = maxOf(1, (days.size + take - 1) / take)
        val entries = days.drop((page - 1) * take).take(take).map { (day, trips) ->
            val completed = trips.filter { it.completed }
            linkedMapOf(
                "date" to "${day}T00:00:00.000Z",
                "orders_received" to trips.size,
                "orders_completed" to completed.size,
                "completion_rate" to completed.size * 100.0 / trips.size,
                "points" to completed.sumOf { trip ->
                    account.country.features.firstOrNull { it.name == trip.service }?.points?.get(trip.paymentMethod) ?: 0
                },
            )
        }
        return ok(linkedMapOf(
            "data" to entries,
            "meta" to mapOf("current_page" to page, "last_page" to lastPage, "total" to days.size),
        ))
    }

    /**
     * The daily bonus tiers of a served city for a vehicle type and subtype: points to reach and
     * the amount paid, in the city's currency; cars and larger subtypes are paid more.
     */
    private fun bonusPoints(call: Call): MockResponse {
        server.authenticate(call)
        val vehicleType = call.query("vehicle_type")?.lowercase()
        val subtype = call.query("vehicle_sub_type")?.lowercase() ?: "standard"
        val (country, _) = call.query("city")?.let { state.servedPlace(it) }
            ?: return error(404, "CITY_NOT_FOUND", "No served city ${call.query("city")}")
        val scale = when (vehicleType) {
            "bike" -> 1.0
            "car" -> 2.0
            else -> return error(422, "INVALID_VEHICLE_TYPE", "vehicle_type must be bike or car")
        } * (if (subtype == "standard") 1.0 else 1.5) * country.pointsMinimumAmount
        val tiers = listOf(10 to 2, 20 to 5, 40 to 12).map { (points, units) ->
            mapOf("amount" to (units * scale).toInt(), "points" to points)
        }
        return ok(mapOf("data" to tiers))
    }

    /** Makes one of the driver's own vehicles the current one. */
    private fun setCurrentVehicle(call: Call): MockResponse {
        val account = server.authenticate(call)
        val id = call.params.getValue("id")
        if (account.vehicles.none { it.id == id }) return error(404, "VEHICLE_NOT_FOUND", "No vehicle $id of this driver")
        account.currentVehicleId = id
        return reply(204, null).setBody("")
    }

    private fun day(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(millis)
}
