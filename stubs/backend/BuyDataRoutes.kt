// Stand-in for the backend: mobile-data bundles: the data providers with their bundles (the
// payment gateway's merchant_providers in the data category), the check of a bundle's recipient
// number that gives the invoice (price, processing fee, total), the purchase paid from the wallet
// (a withdrawal to the provider, which debits the wallet and records a bill transaction noted "Data") and the
// receipt of such a purchase. Requests of other kinds on the same paths are passed on.
package backend

import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

internal class BuyDataRoutes(private val server: BackendServer) {

    private class Bundle(val id: String, val name: String, val category: String, val perks: List<String>, val price: Int)

    private class Provider(val id: String, val name: String, val displayName: String, val bundles: List<Bundle>)

    /** What a data purchase paid, by its transaction id, for the receipt. */
    private class Purchase(val provider: Provider, val bundle: Bundle, val number: String, val amount: Int, val fee: Int, val at: Long)

    private val purchases = mutableMapOf<String, Purchase>()

    fun register(router: Router) {
        router.get("merchant_providers", ::providers)
        router.post("bills/validate_customer", ::validate)
        router.post("api/v1/withdrawals", ::purchase)
        router.get("api/v1/transactions/{id}", ::receipt)
    }

    /** The data providers of the user's country with their bundles, prices in its currency. */
    private fun providers(call: Call): MockResponse {
        if (call.query("category_name") != DATA) throw PassOn()
        val account = server.authenticate(call)
        return ok(mapOf("response" to catalog(account.country.currency).map { provider ->
            linkedMapOf(
                "id" to provider.id,
                "name" to provider.name,
                "display_name" to provider.displayName,
                "logo_url" to null,
                "bundles" to provider.bundles.map { bundle ->
                    linkedMapOf(
                        "id" to bundle.id,
                        "name" to bundle.name,
                        "description" to bundle.category,
                        "perks" to bundle.perks,
                        "price" to String.format(Locale.US, "%,d", bundle.price),
                        "price_currency" to account.country.currency,
                    )
                },
            )
        }))
    }

    /** {customer: {customer_ref, product, currency}}: the invoice for a bundle to a number of the country; 422 for another number. */
    private fun validate(call: Call): MockResponse {
        val customer = call.obj("customer")
        val account = server.authenticate(call)
        val product = call.string(customer, "product")
        val bundle = catalog(account.country.currency).flatMap { it.bundles }.firstOrNull { it.id == product } ?: throw PassOn()
        val number = call.requireString(customer, "customer_ref")
        if (!number.replace(" ", "").matches(Regex(account.country.phoneRegex))) return fieldError("customer_ref", "is not a valid phone number")
        val fee = fee(bundle.price)
        return ok(mapOf("response" to linkedMapOf(
            "customer_name" to null,
            "customer_ref" to number,
            "proper_customer_ref" to number,
            "inter_switch_fee" to bundle.price,
            "fee" to fee,
            "gross_amount" to bundle.price + fee,
            "net_amount" to bundle.price,
            "request_ref" to UUID.randomUUID().toString(),
            "transaction_ref" to null,
            "currency" to account.country.currency,
        )))
    }

    /** {withdrawal: {amount, currency, destination: {details: {merchant, paymentFee, billDetails, product}}, source: {details: {walletId}}}}: pays a bundle. */
    private fun purchase(call: Call): MockResponse {
        val withdrawal = call.obj("withdrawal")
        val details = call.obj("withdrawal", "destination", "details")
        val account = server.authenticate(call)
        val provider = catalog(account.country.currency).firstOrNull { it.name == call.string(details, "product") } ?: throw PassOn()
        val bundle = provider.bundles.firstOrNull { it.id == call.string(details, "billDetails") }
            ?: return fieldError("billDetails", "is not a bundle of ${provider.displayName}")
        val wallet = account.wallets.firstOrNull { it.id == call.string(call.obj("withdrawal", "source", "details"), "walletId") }
            ?: return error(404, "WALLET_NOT_FOUND", "No such wallet")
        val amount = withdrawal.get("amount")?.asInt ?: return fieldError("amount", "is required")
        val fee = details.get("paymentFee")?.asInt ?: 0
        val number = call.requireString(details, "merchant")
        when {
            amount != bundle.price || fee != fee(bundle.price) -> return fieldError("amount", "does not match the bundle's price")
            !number.replace(" ", "").matches(Regex(account.country.phoneRegex)) -> return fieldError("merchant", "is not a valid phone number")
            wallet.balance < amount + fee -> return error(422, "INSUFFICIENT_BALANCE", "The wallet's balance is too low")
        }
        wallet.balance -= amount + fee
        val now = System.currentTimeMillis()
        // A bill withdrawal noted "Data", as the wallet history tells data purchases apart.
        val transaction = Transaction(UUID.randomUUID().toString(), "withdrawal", "bill", (amount + fee).toDouble(), wallet.currency,
            "Data", "debit", "success", now)
        account.transactions += transaction
        account.transactionWallets[transaction.id] = wallet.id
        purchases[transaction.id] = Purchase(provider, bundle, number, amount, fee, now)
        return reply(201, mapOf("data" to mapOf("id" to transaction.id, "status" to "success")))
    }

    /** The receipt of one of the user's data purchases. */
    private fun receipt(call: Call): MockResponse {
        val id = call.params.getValue("id")
        val purchase = purchases[id] ?: throw PassOn()
        val account = server.authenticate(call)
        if (account.transactions.none { it.id == id }) return error(404, "NOT_FOUND", "No such transaction")
        return ok(mapOf("response" to mapOf("id" to id, "details" to linkedMapOf(
            "date" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(purchase.at)),
            "destination" to mapOf("details" to mapOf("merchant" to purchase.provider.name, "customerRef" to purchase.number)),
            "metaData" to linkedMapOf(
                "billDetails" to (listOf(purchase.bundle.id, purchase.bundle.name) + purchase.bundle.perks).joinToString("|"),
                "originalAmount" to mapOf("amount" to purchase.amount + purchase.fee, "currency" to account.country.currency),
                "paymentFee" to purchase.fee,
            ),
        ))))
    }

    /** The providers and bundles of a country, prices scaled to its currency. */
    private fun catalog(currency: String): List<Provider> {
        val unit = if (currency == "UGX") 1.0 else 0.03
        fun bundle(id: String, name: String, category: String, price: Int, vararg perks: String) =
            Bundle(id, name, category, perks.toList(), (price * unit).toInt())
        return listOf(
            Provider("mtn_data", "MTN", "MTN Uganda", listOf(
                bundle("mtn_daily_250", "250MB", "Daily", 1_000, "Valid 24 hours"),
                bundle("mtn_daily_1g", "1GB", "Daily", 2_500, "Valid 24 hours"),
                bundle("mtn_weekly_2g", "2GB", "Weekly", 10_000, "Valid 7 days"),
                bundle("mtn_monthly_10g", "10GB", "Monthly", 50_000, "Valid 30 days", "Free night data"),
            )),
            Provider("airtel_data", "AIRTEL", "Airtel", listOf(
                bundle("airtel_daily_300", "300MB", "Daily", 1_000, "Valid 24 hours"),
                bundle("airtel_weekly_3g", "3GB", "Weekly", 12_000, "Valid 7 days"),
            )),
        )
    }

    /** The processing fee: two percent of the price. */
    private fun fee(price: Int): Int = price * FEE_PERCENT / 100

    private companion object {
        const val DATA = "data"
        const val FEE_PERCENT = 2
    }
}
