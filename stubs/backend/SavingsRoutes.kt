// Stand-in for the backend: the savings endpoints of the wallet host (/api/v1: savings accounts,
// their opening balance, transfers between the main wallet and a savings account, a wallet's
// transaction pages) and the logo upload (wallet-logos). Savings accounts live beside the
// account's wallets; the main wallet (the host's wallet with is_main) is the other side of every
// transfer, so both apps' views share its balance.
package backend

import java.util.UUID
import java.util.WeakHashMap
import okhttp3.mockwebserver.MockResponse

internal class SavingsAccount(
    val oid: String,
    val type: String,
    val currency: String,
    val createdAt: Long,
    var balance: Double = 0.0,
    var name: String? = null,
    var imageUrl: String? = null,
    var status: String = "active",
    var autoAmount: Int? = null,
    var autoActive: Boolean = false,
    var jobFailureCount: Int = 0,
    var autoUpdatedAt: Long = createdAt,
    val transactions: MutableList<Transaction> = mutableListOf(),
)

/** Each account's savings accounts, oldest first (closed ones stay, with status "closed"). */
private val savingsOf = WeakHashMap<Account, MutableList<SavingsAccount>>()

internal fun Account.savings(): MutableList<SavingsAccount> = savingsOf.getOrPut(this) { mutableListOf() }

internal class SavingsRoutes(private val server: BackendServer) {

    fun register(router: Router) {
        router.get("api/v1/savings", ::list)
        router.post("api/v1/savings", ::create)
        router.put("api/v1/savings/{oid}", ::update)
        router.get("api/v1/savings/{currency}/opening_balance", ::openingBalance)
        router.get("api/v1/wallets", ::wallets)
        router.get("api/v1/wallets/{oid}/transactions", ::transactions)
        router.post("api/v1/transfers", ::transfer)
        router.post("wallet-logos", ::uploadLogo)
    }

    /** The driver's open savings accounts. */
    private fun list(call: Call): MockResponse {
        val account = server.authenticate(call)
        return ok(mapOf("data" to account.savings().filter { it.status != "closed" }.map { savingsJson(it) }))
    }

    /**
     * Opens a regular or daily account (a daily one with its daily amount) and moves the opening
     * balance from the main wallet into it; 422 when the main wallet holds less.
     */
    private fun create(call: Call): MockResponse {
        val account = server.authenticate(call)
        val wallet = call.obj("wallet")
        val type = call.requireString(wallet, "type")
        if (type !in CREATABLE) throw HttpError(fieldError("type", "is not supported"))
        val currency = call.string(wallet, "currency") ?: account.country.currency
        val auto = call.body.get("auto_transaction")?.takeIf { it.isJsonObject }?.asJsonObject
        val autoAmount = auto?.get("amount")?.asInt
        if (type == DAILY && (autoAmount == null || autoAmount <= 0)) throw HttpError(fieldError("amount", "is required"))
        val main = mainWallet(account)
        val opening = OPENING_BALANCES[currency] ?: 0
        if (main.balance < opening) throw HttpError(error(422, "INSUFFICIENT_BALANCE", "The main wallet holds less than the opening balance"))
        val savings = SavingsAccount(UUID.randomUUID().toString().replace("-", ""), type, currency, System.currentTimeMillis())
        if (type == DAILY) {
            savings.autoAmount = autoAmount
            savings.autoActive = auto?.get("is_active")?.asBoolean ?: true
        }
        account.savings() += savings
        move(account, main, savings, opening.toDouble(), "${type}_opening_deposit", toSavings = true)
        return ok(mapOf("data" to savingsJson(savings)))
    }

    /**
     * Closes the account (status "closed": its balance goes back to the main wallet), or changes
     * the fields sent (name, image_url, the daily amount and whether it runs); absent ones stay.
     * 422 when the account is already closed.
     */
    private fun update(call: Call): MockResponse {
        val account = server.authenticate(call)
        val savings = savingsById(account, call.params.getValue("oid"))
        if (savings.status == "closed") throw HttpError(error(422, "WALLET_CLOSED", "The savings account is closed"))
        val wallet = call.body.get("wallet")?.takeIf { it.isJsonObject }?.asJsonObject
        if (wallet != null && call.string(wallet, "status") == "closed") {
            close(account, savings)
            return ok(mapOf("data" to mapOf("image_url" to savings.imageUrl, "name" to savings.name)))
        }
        wallet?.let {
            call.string(it, "name")?.let { name -> savings.name = name }
            call.string(it, "image_url")?.let { url -> savings.imageUrl = url }
        }
        call.body.get("auto_transaction")?.takeIf { it.isJsonObject }?.asJsonObject?.let { auto ->
            if (savings.type != DAILY) throw HttpError(fieldError("auto_transaction", "only daily savings deduct daily"))
            auto.get("amount")?.takeIf { !it.isJsonNull }?.asInt?.let {
                if (it <= 0) throw HttpError(fieldError("amount", "must be positive"))
                savings.autoAmount = it
            }
            auto.get("is_active")?.takeIf { !it.isJsonNull }?.asBoolean?.let {
                savings.autoActive = it
                if (it) savings.jobFailureCount = 0
            }
            savings.autoUpdatedAt = System.currentTimeMillis()
        }
        return ok(mapOf("data" to mapOf("image_url" to savings.imageUrl, "name" to savings.name)))
    }

    private fun openingBalance(call: Call): MockResponse {
        server.authenticate(call)
        val currency = call.params.getValue("currency")
        val amount = OPENING_BALANCES[currency] ?: throw HttpError(error(404, "NOT_FOUND", "No savings in $currency"))
        return ok(mapOf("data" to mapOf("amount" to amount)))
    }

    /** The driver's wallets as the wallet host names them (oid = the wallet's id). */
    private fun wallets(call: Call): MockResponse {
        val account = server.authenticate(call)
        return ok(mapOf("data" to account.wallets.map { wallet ->
            linkedMapOf(
                "id" to wallet.id, "oid" to wallet.id, "balance" to wallet.balance.toLong(), "currency" to wallet.currency,
                "image_url" to null, "is_main_wallet" to wallet.isMain, "name" to wallet.name, "status" to wallet.status,
                "type" to wallet.type, "created_at" to null,
            )
        }))
    }

    /** A savings account's transactions, newest first, PAGE_SIZE a page from page 1. */
    private fun transactions(call: Call): MockResponse {
        val account = server.authenticate(call)
        val savings = savingsById(account, call.params.getValue("oid"))
        val page = call.query("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: 1
        val items = savings.transactions.sortedByDescending { it.insertedAt }.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return ok(mapOf("data" to items.map {
            linkedMapOf(
                "id" to it.id, "amount" to it.amount.toLong(), "currency" to it.currency, "inserted_at" to isoTime(it.insertedAt),
                "status" to it.status, "direction" to it.direction, "transaction_subtype" to it.subtype,
            )
        }))
    }

    /**
     * Moves money between the main wallet and one of the driver's savings accounts, by the oids
     * of source and destination; 422 when the source holds less than the amount.
     */
    private fun transfer(call: Call): MockResponse {
        val account = server.authenticate(call)
        val transfer = call.obj("transfer")
        val amount = transfer.get("amount")?.asDouble ?: throw HttpError(fieldError("amount", "is required"))
        if (amount <= 0) throw HttpError(fieldError("amount", "must be positive"))
        // Bike loan repayments (no subtype) are answered by the bill routes on this path.
        val subtype = call.string(transfer, "subtype") ?: throw PassOn()
        val source = call.requireString(call.obj("transfer", "source", "wallet"), "oid")
        val destination = call.requireString(call.obj("transfer", "destination", "wallet"), "oid")
        val main = mainWallet(account)
        val (savings, toSavings) = when {
            source == main.id -> savingsById(account, destination) to true
            destination == main.id -> savingsById(account, source) to false
            else -> throw HttpError(error(422, "INVALID_TRANSFER", "A transfer goes between the main wallet and a savings account"))
        }
        if (savings.status == "closed") throw HttpError(error(422, "WALLET_CLOSED", "The savings account is closed"))
        if ((if (toSavings) main.balance else savings.balance) < amount) {
            throw HttpError(error(422, "INSUFFICIENT_BALANCE", "The source wallet holds less than the amount"))
        }
        move(account, main, savings, amount, subtype, toSavings)
        return ok(mapOf("data" to mapOf("amount" to amount, "subtype" to subtype, "status" to "succeeded")))
    }

    /** Keeps no file: answers a new address for the uploaded logo. */
    private fun uploadLogo(call: Call): MockResponse {
        server.authenticate(call)
        return ok(mapOf("data" to mapOf("logo_url" to server.url + "wallet-logos/" + UUID.randomUUID() + ".jpg")))
    }

    /** Closes the account: its balance goes back to the main wallet. */
    fun close(account: Account, savings: SavingsAccount) {
        if (savings.balance > 0) move(account, mainWallet(account), savings, savings.balance, "savings_closure", toSavings = false)
        savings.status = "closed"
    }

    private fun move(account: Account, main: Wallet, savings: SavingsAccount, amount: Double, subtype: String, toSavings: Boolean) {
        val now = System.currentTimeMillis()
        if (toSavings) { main.balance -= amount; savings.balance += amount } else { main.balance += amount; savings.balance -= amount }
        val id = UUID.randomUUID().toString()
        savings.transactions += Transaction(id, "savings", subtype, amount, savings.currency, null, if (toSavings) "credit" else "debit", "succeeded", now)
        account.transactions += Transaction(id, "savings", subtype, amount, savings.currency, null, if (toSavings) "debit" else "credit", "success", now)
    }

    private fun mainWallet(account: Account): Wallet =
        account.wallets.firstOrNull { it.isMain } ?: throw HttpError(error(404, "NOT_FOUND", "No main wallet"))

    private fun savingsById(account: Account, oid: String): SavingsAccount =
        account.savings().firstOrNull { it.oid == oid } ?: throw HttpError(error(404, "NOT_FOUND", "No savings account $oid"))

    private fun savingsJson(savings: SavingsAccount) = linkedMapOf(
        "id" to savings.oid, "oid" to savings.oid, "balance" to savings.balance.toLong(), "currency" to savings.currency,
        "image_url" to savings.imageUrl, "is_main_wallet" to false, "name" to savings.name, "status" to savings.status,
        "type" to savings.type, "created_at" to isoTime(savings.createdAt),
        "auto_credits" to (savings.autoAmount?.let {
            listOf(linkedMapOf(
                "amount" to it, "inserted_at" to isoTime(savings.createdAt), "is_active" to savings.autoActive,
                "updated_at" to isoTime(savings.autoUpdatedAt), "job_failure_count" to savings.jobFailureCount,
            ))
        } ?: emptyList<Any>()),
    )

    companion object {
        const val DAILY = "daily_savings"
        val CREATABLE = listOf("regular_savings", DAILY)
        val OPENING_BALANCES = mapOf("UGX" to 5_000, "KES" to 200)
        const val PAGE_SIZE = 10
    }
}

/**
 * Runs the daily deduction as the server's job would: each active daily account takes its amount
 * from the main wallet; when the main wallet holds less, the account is paused (job_failure_count
 * grows). Returns the accounts paused this time.
 */
fun BackendServer.runDailySavings(phone: String): List<String> = synchronized(state) {
    val account = state.accountByPhone(phone)
    val main = account.wallets.first { it.isMain }
    val paused = mutableListOf<String>()
    account.savings().filter { it.type == SavingsRoutes.DAILY && it.autoActive && it.status != "closed" }.forEach { savings ->
        val amount = savings.autoAmount!!.toDouble()
        if (main.balance < amount) {
            savings.autoActive = false
            savings.jobFailureCount++
            paused += savings.oid
        } else {
            main.balance -= amount
            savings.balance += amount
            savings.transactions += Transaction(UUID.randomUUID().toString(), "savings", "auto_daily_savings_deposit", amount, savings.currency, null, "credit", "succeeded", System.currentTimeMillis())
        }
    }
    paused
}

/** The driver's savings accounts as (type, balance, name, daily amount, daily active, status). */
fun BackendServer.savingsAccounts(phone: String): List<Map<String, Any?>> = synchronized(state) {
    state.accountByPhone(phone).savings().map {
        mapOf("oid" to it.oid, "type" to it.type, "balance" to it.balance, "name" to it.name, "imageUrl" to it.imageUrl,
            "autoAmount" to it.autoAmount, "autoActive" to it.autoActive, "status" to it.status, "transactions" to it.transactions.size)
    }
}

/** Closes the savings account as the driver would from another phone: its balance goes back to the main wallet. */
fun BackendServer.closeSavingsAccount(phone: String, oid: String): Unit = synchronized(state) {
    val account = state.accountByPhone(phone)
    savingsRoutes.close(account, account.savings().first { it.oid == oid })
}

/** Opens a savings account for the driver as if they had created it, holding balance. Returns its oid. */
fun BackendServer.addSavingsAccount(phone: String, type: String, balance: Double, dailyAmount: Int? = null): String = synchronized(state) {
    val account = state.accountByPhone(phone)
    val savings = SavingsAccount(UUID.randomUUID().toString().replace("-", ""), type, account.country.currency, System.currentTimeMillis(), balance)
    dailyAmount?.let { savings.autoAmount = it; savings.autoActive = true }
    account.savings() += savings
    savings.oid
}

/**
 * The data payload of the "daily_savings_paused" push that the server sends when the daily job
 * paused an account for a low main wallet: the account's oid (title), its daily amount
 * (threshold), currency, name (message), and NOT_ENOUGH once the job failed for the balance.
 */
fun BackendServer.savingsPausedPayload(phone: String, oid: String): String = synchronized(state) {
    val savings = state.accountByPhone(phone).savings().first { it.oid == oid }
    com.google.gson.Gson().toJson(linkedMapOf(
        "title" to savings.oid, "threshold" to savings.autoAmount, "currency" to savings.currency,
        "message" to (savings.name ?: "Daily savings"), "status" to if (savings.jobFailureCount > 0) "NOT_ENOUGH" else null,
    ))
}
