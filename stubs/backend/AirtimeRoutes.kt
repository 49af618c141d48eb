// Stand-in for the backend: airtime. The limits of the airtime feature of the user's country
// (transaction-limits with target "airtime"), the check before sending airtime to a number
// (users/send-airtime-check: refused while the last airtime to that number is too recent) and the
// purchase paid from the wallet (a withdrawal to the number's network, which debits the wallet and
// records an airtime transaction). Requests of other kinds on the shared paths are passed on.
package backend

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import java.util.UUID

internal class AirtimeRoutes(private val server: BackendServer) {

    /** When airtime was last sent to each number. */
    private val lastSent = mutableMapOf<String, Long>()

    fun register(router: Router) {
        router.post("transaction-limits", ::limits)
        router.post("users/send-airtime-check", ::check)
        router.post("api/v1/withdrawals", ::purchase)
    }

    /** {"target": "airtime"}: the minimum and maximum of one airtime purchase. */
    private fun limits(call: Call): MockResponse {
        if (call.string(call.body, "target") != AIRTIME) throw PassOn()
        val feature = feature(call)
        return ok(mapOf("min" to feature.minAmount, "max" to feature.maxAmount))
    }

    /** {phone, amount}: 429 while the last airtime to the number is under the waiting time old. */
    private fun check(call: Call): MockResponse {
        feature(call)
        val number = number(call, call.requireString(call.body, "phone"))
        val wait = (lastSent[number] ?: 0L) + WAIT_MILLIS - System.currentTimeMillis()
        if (wait > 0) return error(429, "TIME_LIMIT", "You can send airtime to $number again in ${wait / 60_000 + 1} minutes")
        return ok(mapOf("data" to mapOf("phone" to number, "allowed" to true)))
    }

    /**
     * {withdrawal: {amount, currency, destination: {airtime: {phone, provider}}, source: {wallet: {id}}}}:
     * the amount within the feature's limits, the number on the named network, the wallet able to pay.
     */
    private fun purchase(call: Call): MockResponse {
        val airtime = listOf("withdrawal", "destination", "airtime").fold(call.body as JsonObject?) { node, key -> node?.get(key) as? JsonObject }
            ?: throw PassOn()
        val feature = feature(call)
        val account = server.authenticate(call)
        val withdrawal = call.obj("withdrawal")
        val wallet = account.wallets.firstOrNull { it.id == call.string(call.obj("withdrawal", "source", "wallet"), "id") }
            ?: return error(404, "WALLET_NOT_FOUND", "No such wallet")
        val amount = withdrawal.get("amount")?.takeIf { it.isJsonPrimitive }?.asDouble ?: return fieldError("amount", "is required")
        val number = number(call, call.requireString(airtime, "phone"))
        val network = server.state.mnoProviders.filter { number.removePrefix("+").startsWith(it.first) }.maxByOrNull { it.first.length }?.second
        when {
            amount < (feature.minAmount ?: 0.0) || amount > (feature.maxAmount ?: amount) -> return fieldError("amount", "is outside the limits")
            network != call.string(airtime, "provider") -> return fieldError("provider", "is not the network of $number")
            wallet.balance < amount -> return error(422, "INSUFFICIENT_BALANCE", "The wallet's balance is too low")
        }
        wallet.balance -= amount
        lastSent[number] = System.currentTimeMillis()
        val transaction = Transaction(UUID.randomUUID().toString(), "withdrawal", "airtime", amount, wallet.currency,
            "Airtime", "debit", "success", System.currentTimeMillis())
        account.transactions += transaction
        account.transactionWallets[transaction.id] = wallet.id
        return reply(201, mapOf("data" to mapOf("id" to transaction.id, "status" to "success")))
    }

    /** The airtime feature of the user's country; 403 where it is off. */
    private fun feature(call: Call): FeatureConfig =
        server.authenticate(call).country.features.firstOrNull { it.name == AIRTIME && it.enabled }
            ?: throw HttpError(error(403, "FEATURE_DISABLED", "Airtime is not available"))

    /** The number in international form, or 422 when it is not a number of a served country. */
    private fun number(@Suppress("UNUSED_PARAMETER") call: Call, phone: String): String {
        val number = try {
            val (country, national) = server.state.parsePhone(phone.replace(" ", ""))
            "+${country.phoneCode}$national".takeIf { it.matches(Regex(country.phoneRegex)) }
        } catch (e: IllegalArgumentException) {
            null
        }
        return number ?: throw HttpError(fieldError("phone", "is not a valid phone number"))
    }

    private companion object {
        const val AIRTIME = "airtime"
        const val WAIT_MILLIS = 5 * 60_000L
    }
}
