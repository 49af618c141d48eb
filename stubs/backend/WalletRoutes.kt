// Stand-in for the backend: the wallet endpoints: the user's wallets and their transactions by
// status.
package backend

import okhttp3.mockwebserver.MockResponse

internal class WalletRoutes(private val server: BackendServer) {

    fun register(router: Router) {
        router.get("wallets", ::wallets)
        router.get("api/v1/transactions/{status}/status", ::transactionsByStatus)
    }

    /** The user's wallets, filtered by the status and currency asked for. */
    private fun wallets(call: Call): MockResponse {
        val account = server.authenticate(call)
        val status = call.query("status")
        val currency = call.query("currency")
        val wallets = account.wallets.filter { wallet ->
            (status == null || wallet.status.equals(status, true)) &&
                (currency == null || wallet.currency.equals(currency, true))
        }
        return ok(mapOf("data" to wallets.map { walletJson(it) }))
    }

    /** The user's transactions in the status (pending ...) of the type and subtype asked for. */
    private fun transactionsByStatus(call: Call): MockResponse {
        val account = server.authenticate(call)
        val status = call.params.getValue("status")
        val type = call.query("type")
        val subtype = call.query("subtype")
        val transactions = account.transactions.filter {
            it.status.equals(status, true) && (type == null || it.type == type) && (subtype == null || it.subtype == subtype)
        }
        return ok(linkedMapOf(
            "data" to transactions.map { transactionJson(it) },
            "meta" to mapOf("page" to 1, "total_pages" to 1, "total_entries" to transactions.size),
        ))
    }

    private fun walletJson(wallet: Wallet) = linkedMapOf(
        "id" to wallet.id,
        "name" to wallet.name,
        "type" to wallet.type,
        "currency" to wallet.currency,
        "balance" to wallet.balance,
        "blocked_balance" to wallet.blockedBalance,
        "max_balance" to wallet.maxBalance,
        "is_main_wallet" to wallet.isMain,
        "status" to wallet.status,
    )

    private fun transactionJson(transaction: Transaction) = linkedMapOf(
        "id" to transaction.id,
        "type" to transaction.type,
        "subtype" to transaction.subtype,
        "amount" to transaction.amount,
        "currency" to transaction.currency,
        "notes" to transaction.notes,
        "direction" to transaction.direction,
        "status" to transaction.status,
        "inserted_at" to isoTime(transaction.insertedAt),
    )
}

/**
 * Sets the status ("active" or "disabled") of the driver's wallet of that type ("standard" or
 * "business"); the app lists only the active wallets.
 */
fun BackendServer.setWalletStatus(phone: String, walletType: String, status: String): Unit = synchronized(state) {
    state.accountByPhone(phone).wallets.first { it.type == walletType }.status = status
}
