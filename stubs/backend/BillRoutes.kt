// Stand-in for the backend: the bill-payment and bike-loan endpoints. The billers and loan providers
// (merchant_providers, v3/merchant_providers), the check of a customer reference with a biller
// (bills/validate_customer), the transaction limits, the fee profile, the payment itself
// (api/v1/withdrawals: a bill or a loan repayment debited from the driver's wallet), a paid bill
// by its transaction id (api/v1/transactions/{id}), the recent bills of a wallet, and the courier
// check of the courier loans, and the repayment of a bike loan (api/v1/transfers). The billers and the customers they know are seeded here; each payment
// is recorded as a wallet transaction of the driver (subtype "bill" or "loan").
package backend

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

internal class BillRoutes(private val server: BackendServer) {

    private class Service(val id: String, val name: String, val amount: Int? = null, val description: String? = null)

    private class Merchant(
        val name: String,
        val displayName: String,
        val category: String,
        val prepaid: Boolean,
        val services: List<Service> = emptyList(),
        val loanType: String? = null,
        val enabled: Boolean = true,
    )

    /** A customer a biller knows: the reference the payer enters, the name, and what is due (0: any amount). */
    private class Customer(val merchant: String, val reference: String, val name: String, val due: Int = 0)

    private class Bill(
        val number: Int,
        val transactionId: String,
        val walletId: String,
        val merchant: String,
        val displayName: String,
        val reference: String?,
        val amount: Int,
        val fee: Int,
        val currency: String,
        val at: Long,
    )

    private val merchants = listOf(
        Merchant("nwsc", "National Water", "water", true, listOf(Service("kampala", "Kampala"), Service("entebbe", "Entebbe"))),
        Merchant("umeme", "Umeme Yaka", "electricity", true, listOf(Service("yaka", "Yaka prepaid"))),
        Merchant("dstv", "DStv", "tv", true, listOf(
            Service("dstv_compact", "Compact", 95_000, "Over 130 channels"),
            Service("dstv_family", "Family", 40_000, "Over 80 channels"),
        )),
        Merchant("ura", "Uganda Revenue", "tax", false, listOf(Service("ura_prn", "PRN payment"))),
        Merchant("gnlp", "Gnl Power", "electricity", true, enabled = false),
        Merchant("watu", "Watu Credit", "loans", true, loanType = "domestic"),
        Merchant("tugende", "Tugende", "loans", false, loanType = "third_party"),
        Merchant("glovo", "Courier loans", "loans", true, loanType = "glovo"),
    )

    private val customers = listOf(
        Customer("nwsc", "2001234567", "Sarah Namutebi"),
        Customer("umeme", "04212345678", "Peter Ssali"),
        Customer("dstv", "7023456789", "Grace Achieng"),
        Customer("ura", "PRN1122334455", "Okello Transport Ltd", due = 150_000),
        Customer("watu", "WT-1001", "Amos Okello"),
        Customer("tugende", "TG-2002", "Moses Kato", due = 60_000),
    )

    /** The couriers that the courier loans know, by courier id. */
    private val couriers = mapOf("GL-501" to "Joseph Mugisha")

    private val bills = mutableListOf<Bill>()

    fun register(router: Router) {
        router.get("merchant_providers", ::billers)
        router.get("v3/merchant_providers", ::billers)
        router.post("bills/validate_customer", ::validateCustomer)
        router.post("transaction-limits", ::limits)
        router.get("api/v1/fee_profile", ::fee)
        router.post("api/v1/withdrawals", ::pay)
        router.get("api/v1/transactions/{id}", ::bill)
        router.get("wallets/{wallet_id}/recent-bills", ::recentBills)
        router.get("proxy/glovo/couriers/{courier_id}", ::courier)
        router.post("api/v1/transfers", ::repayLoan)
    }

    /** The billers (or, with category_name=loans, the loan providers) and their services. */
    private fun billers(call: Call): MockResponse {
        server.authenticate(call)
        val loans = call.query("category_name") == "loans"
        return ok(mapOf("data" to merchants.filter { (it.category == "loans") == loans }.map { merchant ->
            linkedMapOf(
                "id" to merchant.name,
                "name" to merchant.name,
                "display_name" to merchant.displayName,
                "logo" to null,
                "category_name" to merchant.category,
                "account_type" to if (merchant.prepaid) "prepaid" else "postpaid",
                "is_prepaid" to merchant.prepaid,
                "is_enabled" to merchant.enabled,
                "loan_type" to merchant.loanType,
                "services" to merchant.services.map { linkedMapOf("id" to it.id, "name" to it.name, "amount" to it.amount, "description" to it.description) },
            )
        }))
    }

    /** The customer behind a reference, with the amount due (or the amount asked for) and its fee; 502 when the biller knows no such reference. */
    private fun validateCustomer(call: Call): MockResponse {
        server.authenticate(call)
        val request = call.body.get("customer")?.takeIf { it.isJsonObject }?.asJsonObject ?: return refused(422, "customer is required")
        val merchant = merchantNamed(call.string(request, "merchant")) ?: return refused(422, "merchant is unknown")
        val reference = call.string(request, "customer_ref")?.trim() ?: return refused(422, "customer_ref is required")
        val customer = customers.firstOrNull { it.merchant == merchant.name && it.reference.equals(reference, true) }
            ?: return refused(502, "The biller knows no customer $reference")
        val amount = if (customer.due > 0) customer.due else request.get("amount")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        return ok(mapOf("data" to linkedMapOf(
            "customer_name" to customer.name,
            "account_number" to customer.reference,
            "customer_id" to customer.reference,
            "amount" to amount,
            "fee" to feeOf(amount),
            "description" to merchant.displayName,
        )))
    }

    /** The smallest and largest payment, in the driver's currency. */
    private fun limits(call: Call): MockResponse {
        val account = server.authenticate(call)
        return ok(mapOf("data" to mapOf("min" to MIN_PAYMENT, "max" to account.country.maxWalletBalance)))
    }

    /** The fee of a payment of the amount, and an agent's commission on it. */
    private fun fee(call: Call): MockResponse {
        server.authenticate(call)
        val amount = call.query("amount")?.toIntOrNull() ?: return fieldError("amount", "is required")
        return ok(mapOf("fee" to feeOf(amount), "commission" to amount / 200))
    }

    /**
     * Pays a biller or a loan provider from the driver's wallet: the amount and its charge leave the
     * wallet and the payment is recorded as a transaction ("bill", or "loan" for a loan collection).
     */
    private fun pay(call: Call): MockResponse {
        val account = server.authenticate(call)
        val withdrawal = call.obj("withdrawal")
        val walletId = call.requireString(call.obj("withdrawal", "source", "wallet"), "id")
        val wallet = account.wallets.firstOrNull { it.id == walletId } ?: return error(404, "WALLET_NOT_FOUND", "No such wallet")
        val merchantName = call.requireString(withdrawal, "merchant")
        val merchant = merchantNamed(merchantName) ?: return refused(422, "merchant is unknown")
        if (!merchant.enabled) return refused(422, "${merchant.displayName} is not available")
        val amount = withdrawal.get("amount")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        if (amount < MIN_PAYMENT) return refused(422, "The amount must be at least ${MIN_PAYMENT.toInt()}")
        val details = call.obj("withdrawal", "destination", "details")
        val charge = details.get("charge")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        if (wallet.balance < amount + charge) return refused(422, "Insufficient balance")
        val description = call.string(call.obj("withdrawal", "metadata"), "description") ?: merchant.displayName
        val shipping = call.obj("withdrawal", "metadata").get("shipping")?.takeIf { it.isJsonObject }?.asJsonObject
        val reference = shipping?.let { call.string(it, "reference") } ?: call.string(details, "product_code")
        val subtype = if (merchant.category == "loans") "loan" else "bill"
        val transaction = Transaction(UUID.randomUUID().toString(), "withdrawal", subtype, (amount + charge).toDouble(), wallet.currency, description, "debit", "success", System.currentTimeMillis())
        account.transactions += transaction
        account.transactionWallets[transaction.id] = wallet.id
        wallet.balance -= amount + charge
        bills += Bill(bills.size + 1, transaction.id, wallet.id, merchant.name, description, reference, amount, charge, wallet.currency, transaction.insertedAt)
        return ok(mapOf("id" to transaction.id, "status" to "succeeded"))
    }

    /** A paid bill of the driver, by its transaction id. */
    private fun bill(call: Call): MockResponse {
        val account = server.authenticate(call)
        val id = call.params.getValue("id")
        val bill = bills.firstOrNull { it.transactionId == id && account.transactions.any { t -> t.id == id } }
            ?: return error(404, "TRANSACTION_NOT_FOUND", "No such transaction")
        return ok(mapOf("data" to linkedMapOf(
            "id" to bill.transactionId,
            "amount" to bill.amount.toDouble(),
            "currency" to bill.currency,
            "status" to "succeeded",
            "description" to bill.displayName,
            "created_at" to isoTime(bill.at),
            "fee" to bill.fee.toDouble(),
            "reference" to bill.reference,
        )))
    }

    /** The bills paid from the wallet, newest first, to the biller named by source (all without it). */
    private fun recentBills(call: Call): MockResponse {
        val account = server.authenticate(call)
        val walletId = call.params.getValue("wallet_id")
        if (account.wallets.none { it.id == walletId }) return error(404, "WALLET_NOT_FOUND", "No such wallet")
        val source = call.query("source")
        return ok(bills.filter { it.walletId == walletId && (source == null || it.merchant == source) }
            .sortedByDescending { it.at }
            .map { bill ->
                linkedMapOf(
                    "id" to bill.number,
                    "amount" to bill.amount,
                    "created_at" to isoTime(bill.at),
                    "currency" to bill.currency,
                    "customer_id" to bill.reference,
                    "display_name" to bill.displayName,
                    "source" to bill.merchant,
                )
            })
    }

    /**
     * Repays a bike loan to a loan provider from the driver's main wallet, for the driver or a third
     * party (the phone number and the reference name the borrower): recorded as a transfer from the
     * driver to the company. A loan provider that checks its customers refuses a reference it doesn't know.
     */
    private fun repayLoan(call: Call): MockResponse {
        val account = server.authenticate(call)
        val transfer = call.obj("transfer")
        val merchant = merchantNamed(call.string(transfer, "merchant_name"))?.takeIf { it.category == "loans" } ?: throw PassOn()
        if (!merchant.enabled) return refused(422, "${merchant.displayName} is not available")
        val amount = transfer.get("amount")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        if (amount < MIN_PAYMENT) return refused(422, "The amount must be at least ${MIN_PAYMENT.toInt()}")
        val reference = call.requireString(transfer, "reference")
        if (merchant.loanType == "third_party" && customers.none { it.merchant == merchant.name && it.reference.equals(reference, true) }) {
            return refused(422, "${merchant.displayName} knows no customer $reference")
        }
        val wallet = account.wallets.firstOrNull { it.isMain } ?: return error(404, "WALLET_NOT_FOUND", "No main wallet")
        if (wallet.balance < amount) return refused(422, "Insufficient balance")
        val phone = call.string(transfer, "phone_number")
        val metadata = mapOf("display_name" to merchant.displayName, "sbNumber" to reference, "destination_user" to phone,
            "loan" to mapOf("merchant_name" to merchant.name))
        val transaction = Transaction(UUID.randomUUID().toString(), "transfer", "driver_to_company", amount.toDouble(), wallet.currency, merchant.displayName, "debit", "success", System.currentTimeMillis(), metadata)
        account.transactions += transaction
        account.transactionWallets[transaction.id] = wallet.id
        wallet.balance -= amount
        return ok(mapOf("data" to linkedMapOf("id" to transaction.id, "status" to "succeeded", "reference" to reference, "phone_number" to phone)))
    }

    /** The courier with the id, as the courier loans know them. */
    private fun courier(call: Call): MockResponse {
        server.authenticate(call)
        val id = call.params.getValue("courier_id")
        val name = couriers[id] ?: return error(404, "COURIER_NOT_FOUND", "No courier $id")
        return ok(mapOf("data" to linkedMapOf("id" to id, "name" to name, "phone_number" to null)))
    }

    private fun merchantNamed(name: String?): Merchant? = merchants.firstOrNull { it.name == name || it.displayName == name }

    /** The bill services' error body: {"message", "errors": [message]}. */
    private fun refused(code: Int, message: String): MockResponse = reply(code, mapOf("message" to message, "errors" to listOf(message)))

    /** One percent of the amount, at least 500 for any payment. */
    private fun feeOf(amount: Int): Int = if (amount <= 0) 0 else maxOf(500, amount / 100)

    private companion object {
        const val MIN_PAYMENT = 1_000.0
    }
}

/** Sets the cashback percentage of the bill payments in the driver's country's settings. */
fun BackendServer.setBillCashback(phone: String, percent: Double): Unit = synchronized(state) {
    state.accountByPhone(phone).country.features.first { it.name == "pay_bill" }.cashbackPercent = percent
}
