// Stand-in for the backend: the driver's earnings by period (events/driver-earnings), the loan sum
// (loans/sum/{currency}), a wallet's transaction history (wallets/{wallet_id}/transactions) and the
// pending transactions (api/v1/transactions/pending), all computed from the account's transactions.
// Earnings are transactions of type "earning" (subtype cash, cashless or bonus); a loan is the
// transactions of subtype "loan": "deposit" pays it out, "withdrawal" pays it back.
package backend

import okhttp3.mockwebserver.MockResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

internal class WalletHistoryRoutes(private val server: BackendServer) {

    fun register(router: Router) {
        router.get("events/driver-earnings", ::earnings)
        router.get("loans/sum/{currency}", ::loanSum)
        router.get("wallets/{wallet_id}/transactions", ::walletTransactions)
        router.get("api/v1/transactions/pending", ::pendingTransactions)
    }

    /** The driver's earnings between from_date and to_date (days, both included). */
    private fun earnings(call: Call): MockResponse {
        val account = server.authenticate(call)
        val from = day(call, "from_date")
        val to = day(call, "to_date") + DAY_MS
        val earnings = account.transactions.filter {
            it.type == EARNING_TYPE && it.status.isDone() && it.insertedAt >= from && it.insertedAt < to
        }
        fun sum(subtype: String) = earnings.filter { it.subtype == subtype }.sumOf { it.amount }
        return ok(mapOf("data" to linkedMapOf(
            "driver_uuid" to account.id,
            "orders_completed" to earnings.count { it.subtype != BONUS },
            "cash_total" to sum(CASH),
            "cashless_total" to sum(CASHLESS),
            "bonus_paid" to sum(BONUS),
            "total" to earnings.sumOf { it.amount },
        )))
    }

    /** What the driver's loans in the currency came to, and what is still owed. */
    private fun loanSum(call: Call): MockResponse {
        val account = server.authenticate(call)
        val currency = call.params.getValue("currency")
        val loans = account.transactions.filter { it.subtype == LOAN && it.currency.equals(currency, true) && it.status.isDone() }
        val lent = loans.filter { it.type == LOAN_OUT }.sumOf { it.amount }
        val repaid = loans.filter { it.type == LOAN_BACK }.sumOf { it.amount }
        return ok(mapOf("data" to mapOf(
            "total_loan_amount" to lent.toString(),
            "outstanding_loan_balance" to (lent - repaid).coerceAtLeast(0.0).toString(),
        )))
    }

    /** A page of the settled transactions of one of the driver's wallets, newest first. */
    private fun walletTransactions(call: Call): MockResponse {
        val account = server.authenticate(call)
        val wallet = account.wallets.firstOrNull { it.id == call.params.getValue("wallet_id") }
            ?: return error(404, "WALLET_NOT_FOUND", "No such wallet")
        val subtype = call.query("transaction_subtype")
        val history = account.transactions
            .filter { account.walletOf(it) == wallet.id && it.status != PENDING && (subtype == null || it.subtype == subtype) }
            .sortedByDescending { it.insertedAt }
        return page(call, history) { transaction ->
            linkedMapOf(
                "id" to transaction.id,
                "transaction_type" to transaction.type,
                "transaction_subtype" to transaction.subtype,
                "amount" to transaction.amount,
                "balance" to mapOf("amount" to balanceAfter(account, wallet, transaction)),
                "currency" to transaction.currency,
                "notes" to transaction.notes,
                "direction" to transaction.direction,
                "status" to if (transaction.status.isDone()) "succeeded" else transaction.status,
                "inserted_at" to isoTime(transaction.insertedAt),
                "destination" to mapOf("type" to "wallet", "wallet" to mapOf("id" to wallet.id)),
                "metadata" to transaction.metadata,
            )
        }
    }

    /** A page of the driver's pending transactions, newest first, of the type and subtype asked for. */
    private fun pendingTransactions(call: Call): MockResponse {
        val account = server.authenticate(call)
        val type = call.query("type")
        val subtype = call.query("subtype")
        val pending = account.transactions
            .filter { it.status == PENDING && (type == null || it.type == type) && (subtype == null || it.subtype == subtype) }
            .sortedByDescending { it.insertedAt }
        return page(call, pending) { transaction ->
            linkedMapOf(
                "id" to transaction.id,
                "type" to transaction.type,
                "subtype" to transaction.subtype,
                "amount" to transaction.amount,
                "currency" to transaction.currency,
                "notes" to transaction.notes,
                "direction" to transaction.direction,
                "inserted_at" to isoTime(transaction.insertedAt),
            )
        }
    }

    private fun page(call: Call, items: List<Transaction>, toJson: (Transaction) -> Any): MockResponse {
        val page = call.query("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: return fieldError("page", "must be 1 or more")
        val perPage = call.query("per_page")?.toIntOrNull()?.takeIf { it >= 1 } ?: 15
        val pages = maxOf(1, (items.size + perPage - 1) / perPage)
        return ok(linkedMapOf(
            "data" to items.drop((page - 1) * perPage).take(perPage).map(toJson),
            "meta" to mapOf("page" to page, "total_pages" to pages, "total_entries" to items.size),
        ))
    }

    /** The wallet's balance right after the transaction: today's balance less what came after it. */
    private fun balanceAfter(account: Account, wallet: Wallet, transaction: Transaction): Double =
        wallet.balance - account.transactions
            .filter { account.walletOf(it) == wallet.id && it.status.isDone() && it.insertedAt > transaction.insertedAt }
            .sumOf { it.signedAmount() }

    private fun day(call: Call, name: String): Long {
        val text = call.query(name) ?: throw HttpError(fieldError(name, "is required"))
        return try {
            SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { isLenient = false }.parse(text)!!.time
        } catch (e: ParseException) {
            throw HttpError(fieldError(name, "is not a date"))
        }
    }

    companion object {
        const val EARNING_TYPE = "earning"
        const val CASH = "cash"
        const val CASHLESS = "cashless"
        const val BONUS = "bonus"
        const val LOAN = "loan"
        const val LOAN_OUT = "deposit"
        const val LOAN_BACK = "withdrawal"
        const val PENDING = "pending"
        const val DAY_MS = 24 * 60 * 60 * 1000L
    }
}

private fun String.isDone() = this == "success" || this == "succeeded"

private fun Transaction.signedAmount() = if (direction == "debit") -amount else amount

/** The wallet a transaction moved money in: a top-up's own, else the one it was recorded in. */
private fun Account.walletOf(transaction: Transaction): String? =
    topUpWallets[transaction.id] ?: transactionWallets[transaction.id]

/**
 * Records a settled transaction in the driver's wallet of that type ("standard" or "business") at
 * the time given, and moves the wallet's balance by it. Returns its id.
 */
fun BackendServer.addWalletTransaction(
    phone: String,
    walletType: String,
    type: String,
    subtype: String,
    amount: Double,
    direction: String,
    at: Long = System.currentTimeMillis(),
    notes: String? = null,
    status: String = "success",
): String = synchronized(state) {
    val account = state.accountByPhone(phone)
    val wallet = account.wallets.first { it.type == walletType }
    val transaction = Transaction(UUID.randomUUID().toString(), type, subtype, amount, wallet.currency, notes, direction, status, at)
    account.transactions += transaction
    account.transactionWallets[transaction.id] = wallet.id
    if (status.isDone()) wallet.balance += transaction.signedAmount()
    transaction.id
}

/** A trip's or a bonus's earning (subtype cash, cashless or bonus), paid into the Earnings wallet. */
fun BackendServer.addEarning(phone: String, subtype: String, amount: Double, at: Long = System.currentTimeMillis()): String =
    addWalletTransaction(phone, "business", WalletHistoryRoutes.EARNING_TYPE, subtype, amount, "credit", at)

/** A loan paid out into the driver's main wallet. */
fun BackendServer.addLoan(phone: String, amount: Double, at: Long = System.currentTimeMillis()): String =
    addWalletTransaction(phone, "standard", WalletHistoryRoutes.LOAN_OUT, WalletHistoryRoutes.LOAN, amount, "credit", at, "loan")

/** A loan repayment out of the driver's main wallet. */
fun BackendServer.repayLoan(phone: String, amount: Double, at: Long = System.currentTimeMillis()): String =
    addWalletTransaction(phone, "standard", WalletHistoryRoutes.LOAN_BACK, WalletHistoryRoutes.LOAN, amount, "debit", at, "loan")

/** Gives the driver a wallet PIN, as if they had created one. */
fun BackendServer.setWalletPin(phone: String, pin: String): Unit = synchronized(state) {
    state.accountByPhone(phone).pin = pin
}
