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

    private companion object {
        const val FEATURE = "wallet_interest"
        const val RATE_PERCENT = 5.0
        val MINIMUM_THRESHOLDS = mapOf("UGX" to 50_000.0, "KES" to 1_500.0)
    }
}
