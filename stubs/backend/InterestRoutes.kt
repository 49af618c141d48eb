// Stand-in for the backend: the wallet-interest endpoints (legacy base path): the interest
// structure of the driver's country and what the driver earned so far.
package backend

import okhttp3.mockwebserver.MockResponse

internal class InterestRoutes(private val server: BackendServer) {

    fun register(router: Router) {
        router.get("interest-on-wallet/structure", ::structure)
        router.get("interest-on-wallet/current", ::current)
    }

    /**
     * On while the country's wallet_interest feature is enabled; the yearly rate in percent and the
     * balance from which the main wallet earns interest, in the country's currency.
     */
    private fun structure(call: Call): MockResponse {
        val account = server.authenticate(call)
        val feature = account.country.features.firstOrNull { it.name == FEATURE }
        return ok(linkedMapOf(
            "is_enabled" to (feature?.enabled == true),
            "rate" to RATE_PERCENT,
            "minimum_threshold" to (MINIMUM_THRESHOLDS[account.country.currency] ?: 0.0),
        ))
    }

    /** The interest credited to the driver so far and the main wallet's balance. */
    private fun current(call: Call): MockResponse {
        val account = server.authenticate(call)
        val earnings = account.transactions
            .filter { it.subtype == FEATURE && it.direction == "credit" && it.status == "success" }
            .sumOf { it.amount }
        val balance = account.wallets.firstOrNull { it.isMain }?.balance ?: 0.0
        return ok(linkedMapOf("earnings" to earnings, "balance" to balance))
    }

    companion object {
        const val FEATURE = "wallet_interest"
        const val RATE_PERCENT = 5.0
        val MINIMUM_THRESHOLDS = mapOf("UGX" to 50_000.0, "KES" to 1_500.0)
    }
}

/**
 * Runs the server's daily interest job for the driver: a main wallet holding at least the
 * country's minimum earns a day of the yearly rate on its balance, credited as a wallet_interest
 * transaction. Returns the amount credited (0 below the minimum).
 */
fun BackendServer.payWalletInterest(phone: String): Double = synchronized(state) {
    val account = state.accountByPhone(phone)
    val main = account.wallets.first { it.isMain }
    if (main.balance < (InterestRoutes.MINIMUM_THRESHOLDS[main.currency] ?: 0.0)) return@synchronized 0.0
    val interest = Math.round(main.balance * InterestRoutes.RATE_PERCENT / 100 / 365).toDouble()
    main.balance += interest
    account.transactions += Transaction(java.util.UUID.randomUUID().toString(), "wallet", InterestRoutes.FEATURE, interest, main.currency, null, "credit", "success", System.currentTimeMillis())
    interest
}
