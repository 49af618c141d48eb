// Stand-in for the backend: the cash-out agents (the trackables' geo search by distance and name)
// and the agent withdrawal's rules (the country's withdraw limits) and fees (commission and tax on
// the amount). The withdrawal itself is a transfer of subtype driver_to_agent (TransferRoutes).
// Wallet to mobile money: the check of a number's holder (its network and name), the country's
// mobile-money limits, the fee on an amount, the daily-limit check, and the withdrawal to a number,
// which debits the wallet and stays pending until the network settles it; settling gives the push
// message (mobile-money-withdrawal-succeeded / -failed) that the device then receives, a failure
// refunding the wallet. Withdrawals of other kinds on the same path are passed on.
package backend

import okhttp3.mockwebserver.MockResponse
import java.util.UUID
import kotlin.math.max
import kotlin.math.roundToLong

/** A cash-out agent: an account of type individual.agent at a point (area and street), with its till number. */
internal class Agent(val accountId: String, val name: String, val lat: Double, val lon: Double, val till: String, val area: String, val street: String)

/** A withdrawal to a mobile-money number, pending until the network settles it. */
internal class MobileMoneyWithdrawal(val accountId: String, val walletId: String, val transactionId: String, val msisdn: String, val amount: Double, val fee: Double, val at: Long)

internal class WithdrawRoutes(private val server: BackendServer) {

    private val state get() = server.state
    val agents = mutableListOf<Agent>()
    /** Holders of mobile-money numbers that have no account here, by international number. */
    val mobileMoneyCustomers = mutableMapOf<String, String>()
    val mobileMoneyWithdrawals = mutableListOf<MobileMoneyWithdrawal>()

    fun register(router: Router) {
        router.post("trackables/geo_search", ::geoSearch)
        router.get("partner/transaction/rules", ::rules)
        router.get("partner/transaction/fees", ::fees)
        router.post("bank/validate_customer", ::validateCustomer)
        router.post("v2/transaction-limits", ::mobileMoneyLimits)
        router.post("users/transfer-fees", ::mobileMoneyFee)
        router.post("users/transfer-to-mobile-money-check", ::mobileMoneyCheck)
        router.post("api/v1/withdrawals", ::mobileMoneyWithdrawal)
    }

    /** {msisdn}: the number's network and holder (an account here or a known customer); 422 {error} for no holder. */
    private fun validateCustomer(call: Call): MockResponse {
        server.authenticate(call)
        val msisdn = call.requireString(call.body, "msisdn")
        val (country, national) = try { state.parsePhone(msisdn) } catch (e: IllegalArgumentException) {
            return reply(422, mapOf("error" to mapOf("reason" to "The number is not a mobile-money number", "status" to "invalid", "network" to null)))
        }
        val network = network(national)
        val holder = state.accountByPhone(country, national)?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ") }
            ?: mobileMoneyCustomers["+${country.phoneCode}$national"]
            ?: return reply(422, mapOf("error" to mapOf("reason" to "No $network mobile-money account has this number", "status" to "not_found", "network" to network)))
        return ok(mapOf("data" to mapOf("name" to holder, "network" to network, "institution" to network)))
    }

    /** {phone_number, reason: "to_mobile_money"}: the country's least and greatest amount. */
    private fun mobileMoneyLimits(call: Call): MockResponse {
        val account = server.authenticate(call)
        if (call.string(call.body, "reason") != MOBILE_MONEY_REASON) throw PassOn()
        val feature = mobileMoney(account)
        return ok(mapOf("amount" to mapOf("minimum" to feature.minAmount, "maximum" to feature.maxAmount)))
    }

    /** {amount, reason}: the fee on the amount. */
    private fun mobileMoneyFee(call: Call): MockResponse {
        val account = server.authenticate(call)
        val amount = call.body.get("amount")?.asDouble ?: return fieldError("amount", "is required")
        return ok(mapOf("fee" to mobileMoneyFee(mobileMoney(account), amount)))
    }

    /** {network, phone_number, account_name, amount}: refused when the day's withdrawals with the amount pass the daily limit. */
    private fun mobileMoneyCheck(call: Call): MockResponse {
        val account = server.authenticate(call)
        val amount = call.body.get("amount")?.asDouble ?: return fieldError("amount", "is required")
        return dailyLimitError(account, amount) ?: ok(null)
    }

    /** {withdrawal: {amount, currency, destination: {type: "mobile_money", mobile_money: {msisdn, institution}}, source: {wallet: {account_id}}}}. */
    private fun mobileMoneyWithdrawal(call: Call): MockResponse {
        val destination = call.obj("withdrawal", "destination")
        if (call.string(destination, "type") != "mobile_money") throw PassOn()
        val account = server.authenticate(call)
        val withdrawal = call.obj("withdrawal")
        val msisdn = call.requireString(call.obj("withdrawal", "destination", "mobile_money"), "msisdn")
        val wallet = account.wallets.firstOrNull { it.id == call.string(call.obj("withdrawal", "source", "wallet"), "account_id") }
            ?: return error(404, "WALLET_NOT_FOUND", "No such wallet")
        val amount = withdrawal.get("amount")?.asDouble ?: return fieldError("amount", "is required")
        val feature = mobileMoney(account)
        val fee = mobileMoneyFee(feature, amount)
        when {
            amount < (feature.minAmount ?: 0.0) || amount > (feature.maxAmount ?: Double.MAX_VALUE) ->
                return error(422, "AMOUNT_OUT_OF_RANGE", "The amount is outside the mobile-money limits")
            wallet.balance < amount + fee -> return error(422, "INSUFFICIENT_BALANCE", "The wallet's balance is too low")
        }
        dailyLimitError(account, amount)?.let { return it }
        wallet.balance -= amount + fee
        val now = System.currentTimeMillis()
        val transaction = Transaction(UUID.randomUUID().toString(), "withdrawal", "mobile_money", amount + fee, wallet.currency,
            "Mobile Money Withdrawal", "debit", "pending", now)
        account.transactions += transaction
        account.transactionWallets[transaction.id] = wallet.id
        mobileMoneyWithdrawals += MobileMoneyWithdrawal(account.id, wallet.id, transaction.id, msisdn, amount, fee, now)
        return reply(201, mapOf("data" to mapOf("id" to transaction.id, "status" to "pending")))
    }

    /**
     * The network settles the account's oldest pending withdrawal: the transaction succeeds, or
     * fails and the wallet gets amount and fee back. Returns the push message's data for the device.
     */
    fun settle(accountId: String, succeeded: Boolean): Map<String, String> {
        val account = state.account(accountId)!!
        val withdrawal = mobileMoneyWithdrawals.first { it.accountId == accountId && account.transactions.first { t -> t.id == it.transactionId }.status == "pending" }
        val transaction = account.transactions.first { it.id == withdrawal.transactionId }
        transaction.status = if (succeeded) "success" else "failed"
        if (!succeeded) account.wallets.first { it.id == withdrawal.walletId }.balance += withdrawal.amount + withdrawal.fee
        val payload = mapOf("transaction_id" to transaction.id, "msisdn" to withdrawal.msisdn, "amount" to withdrawal.amount, "currency" to transaction.currency)
        return mapOf(
            "message_name" to if (succeeded) "mobile-money-withdrawal-succeeded" else "mobile-money-withdrawal-failed",
            "payload" to json.toJson(payload),
        )
    }

    private fun mobileMoney(account: Account): FeatureConfig = account.country.features.first { it.name == "wallet_to_mobile_money" }

    /** The day's withdrawals to mobile money (not failed) with the amount may not pass the greatest amount. */
    private fun dailyLimitError(account: Account, amount: Double): MockResponse? {
        val limit = mobileMoney(account).maxAmount ?: return null
        val dayStart = System.currentTimeMillis() / DAY * DAY
        val today = mobileMoneyWithdrawals
            .filter { w -> w.accountId == account.id && w.at >= dayStart && account.transactions.first { it.id == w.transactionId }.status != "failed" }
            .sumOf { it.amount }
        return if (today + amount > limit) error(422, "DAILY_LIMIT_EXCEEDED", "This passes your daily mobile-money limit of ${account.country.currency} ${"%,d".format(limit.toLong())}") else null
    }

    /** The network of a national number by its prefix. */
    private fun network(national: String): String = if (national.take(2) in listOf("76", "77", "78")) "MTN" else "AIRTEL"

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
        const val MOBILE_MONEY_REASON = "to_mobile_money"
        private const val DAY = 24 * 60 * 60 * 1000L

        /** The fee on a withdrawal to mobile money: 1.5%, at least half the least amount. */
        fun mobileMoneyFee(feature: FeatureConfig, amount: Double): Double =
            max((feature.minAmount ?: 0.0) / 2, (amount * 0.015).roundToLong().toDouble())

        /** The commission (1%, at least 500) and the tax (0.5%) on a cash-out of the amount. */
        fun charges(amount: Double): Pair<Double, Double> =
            max(500.0, (amount * 0.01).roundToLong().toDouble()) to (amount * 0.005).roundToLong().toDouble()
    }
}
