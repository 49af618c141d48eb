// Stand-in for the backend: the cash-out agents (the trackables' geo search by distance and name)
// and the agent withdrawal's rules (the country's withdraw limits) and fees (commission and tax on
// the amount). The withdrawal itself is a transfer of subtype driver_to_agent (TransferRoutes).
package backend

import okhttp3.mockwebserver.MockResponse
import kotlin.math.max
import kotlin.math.roundToLong

/** A cash-out agent: an account of type individual.agent at a point (area and street), with its till number. */
internal class Agent(val accountId: String, val name: String, val lat: Double, val lon: Double, val till: String, val area: String, val street: String)

internal class WithdrawRoutes(private val server: BackendServer) {

    private val state get() = server.state
    val agents = mutableListOf<Agent>()

    fun register(router: Router) {
        router.post("trackables/geo_search", ::geoSearch)
        router.get("partner/transaction/rules", ::rules)
        router.get("partner/transaction/fees", ::fees)
    }

    /** {"query": {from, size, text, type, location{lat, lon}}}: the agents of the type, nearest first, filtered by name. */
    private fun geoSearch(call: Call): MockResponse {
        server.authenticate(call)
        val query = call.obj("query")
        val location = call.obj("query", "location")
        val lat = location.get("lat")?.asDouble ?: return fieldError("location", "is required")
        val lon = location.get("lon")?.asDouble ?: return fieldError("location", "is required")
        val text = call.string(query, "text")?.trim().orEmpty()
        val type = call.string(query, "type") ?: AGENT_TYPE
        val from = query.get("from")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        val size = query.get("size")?.takeUnless { it.isJsonNull }?.asInt ?: 10
        val found = agents
            .filter { state.account(it.accountId)?.type == type && it.name.contains(text, ignoreCase = true) }
            .sortedBy { (it.lat - lat) * (it.lat - lat) + (it.lon - lon) * (it.lon - lon) }
        val hits = found.drop(from).take(size).map { agent ->
            val account = state.account(agent.accountId)!!
            linkedMapOf(
                "id" to agent.accountId,
                "name" to agent.name,
                "is_active" to true,
                "image_url" to null,
                "phone_number" to account.fullPhone,
                "metadata" to mapOf("till" to agent.till),
                "address" to mapOf("line1" to agent.street, "city" to account.city.name, "area" to agent.area, "country" to account.country.isoCode),
            )
        }
        return ok(mapOf("data" to mapOf("hits" to hits, "total" to found.size)))
    }

    /** ?user_type=driver: the withdraw limits of the driver's country. */
    private fun rules(call: Call): MockResponse {
        val account = server.authenticate(call)
        if (call.query("user_type") != "driver") return fieldError("user_type", "is invalid")
        val feature = account.country.features.firstOrNull { it.name == "withdraw" }
        return ok(mapOf("limits" to mapOf("min_transfer_amount" to feature?.minAmount, "max_transfer_amount" to feature?.maxAmount)))
    }

    /** ?amount&payment_type=agent&user_type=driver: the commission and tax the amount costs. */
    private fun fees(call: Call): MockResponse {
        server.authenticate(call)
        val amount = call.query("amount")?.toDoubleOrNull() ?: return fieldError("amount", "is required")
        if (call.query("payment_type") != "agent") return fieldError("payment_type", "is invalid")
        val (commission, tax) = charges(amount)
        return ok(mapOf("commission" to commission, "tax" to tax))
    }

    companion object {
        const val AGENT_TYPE = "individual.agent"
        const val AGENT_SUBTYPE = "driver_to_agent"

        /** The commission (1%, at least 500) and the tax (0.5%) on a cash-out of the amount. */
        fun charges(amount: Double): Pair<Double, Double> =
            max(500.0, (amount * 0.01).roundToLong().toDouble()) to (amount * 0.005).roundToLong().toDouble()
    }
}
