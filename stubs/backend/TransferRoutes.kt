// Stand-in for the backend: the wallet PIN (create and change), the transfer limits, the lookup of
// a transfer's recipient (a customer by phone, a driver by number), the customer transfer check and
// the wallet-to-wallet transfer, which moves the amount between the two users' wallets.
package backend

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

internal class TransferRoutes(private val server: BackendServer) {

    private val state get() = server.state

    fun register(router: Router) {
        router.post("v1/account/password", ::createPin)
        router.patch("v1/account/password", ::changePin)
        router.post("transaction-limits", ::limits)
        router.get("v1/beneficiary", ::beneficiary)
        router.post("drivers/top-up-check", ::transferCheck)
        router.post("transfers", ::transfer)
    }

    /** {"password"}: sets the first PIN (four digits); an account that has one must change it. */
    private fun createPin(call: Call): MockResponse {
        val account = server.authenticate(call)
        val pin = call.requireString(call.body, "password")
        if (!pin.matches(PIN)) return fieldError("password", "must be four digits")
        if (account.pin != null) return fieldError("password", "is already set")
        account.pin = pin
        return reply(201, mapOf("data" to mapOf("has_password" to true)))
    }

    /** {"change_password": {password, new_password}}: a wrong current PIN answers 422. */
    private fun changePin(call: Call): MockResponse {
        val account = server.authenticate(call)
        val change = call.obj("change_password")
        val current = call.requireString(change, "password")
        val new = call.requireString(change, "new_password")
        if (account.pin == null || current != account.pin) return fieldError("password", "is invalid")
        if (!new.matches(PIN)) return fieldError("new_password", "must be four digits")
        account.pin = new
        return ok(mapOf("data" to mapOf("has_password" to true)))
    }

    /** {"target": passenger|driver}: the amounts of the account's country and the daily volume. */
    private fun limits(call: Call): MockResponse {
        val account = server.authenticate(call)
        // Other features' limits (bills) are answered by their own routes on this path.
        val target = call.string(call.body, "target")
        if (target !in listOf("passenger", "driver")) throw PassOn()
        val feature = account.country.features.firstOrNull { it.name == "cash_to_sb" }
        return ok(mapOf(
            "amount" to mapOf("minimum" to feature?.minAmount, "maximum" to feature?.maxAmount),
            "volume" to mapOf("maximum" to MAX_DAILY_TRANSFERS),
        ))
    }

    /** The user of ?msisdn (any account) or of ?sb_number with vehicle_type, country and city (a driver). */
    private fun beneficiary(call: Call): MockResponse {
        server.authenticate(call)
        val msisdn = call.query("msisdn")
        val found = if (msisdn != null) {
            runCatching { state.accountByPhone(msisdn) }.getOrNull()
        } else {
            val number = call.query("sb_number")?.toIntOrNull()
            val vehicleType = call.query("vehicle_type")?.let { BackendServer.vehicleKind(it) }
            val country = call.query("country")
            state.accounts.firstOrNull {
                it.isDriver && it.driverNumber == number && it.vehicleType == vehicleType &&
                    (country == null || it.country.isNamed(country))
            }
        } ?: return error(404, "NOT_FOUND", "No such user")
        return ok(mapOf("data" to linkedMapOf(
            "account_id" to found.id,
            "first_name" to found.firstName,
            "last_name" to found.lastName,
            "country_code" to found.country.phoneCode,
            "phone" to found.phone,
            "image_url" to "",
        )))
    }

    /** {"account_id", "amount"}: a customer can take the amount while their wallet stays under its maximum. */
    private fun transferCheck(call: Call): MockResponse {
        server.authenticate(call)
        val recipient = state.account(call.requireString(call.body, "account_id"))
            ?: return error(404, "NOT_FOUND", "No such user")
        val amount = call.body.get("amount")?.asDouble ?: return fieldError("amount", "is required")
        val wallet = mainWallet(recipient, recipient.country.currency)
        if (wallet.balance + amount > wallet.maxBalance) return error(422, "MAX_BALANCE_EXCEEDED", "The customer's wallet can't take this amount")
        return ok(mapOf("data" to mapOf("valid" to true)))
    }

    /**
     * {"transfer": {amount, destination{wallet{account_id}}, source{wallet{oid}}, subtype, currency}}:
     * moves the amount from the driver's wallet to the recipient's main wallet of the currency,
     * within the country's limits and the daily count; each side gets its transaction. An agent
     * cash-out (driver_to_agent) is held to the withdraw limits and also pays its commission and tax.
     */
    private fun transfer(call: Call): MockResponse {
        val account = server.authenticate(call)
        val transfer = call.obj("transfer")
        val amount = transfer.get("amount")?.takeIf { it.isJsonPrimitive }?.asDouble ?: return fieldError("amount", "is required")
        val subtype = call.requireString(transfer, "subtype")
        val currency = call.requireString(transfer, "currency")
        val source = account.wallets.firstOrNull { it.id == call.string(call.obj("transfer", "source", "wallet"), "oid") }
            ?: return error(404, "WALLET_NOT_FOUND", "No such wallet")
        val recipient = state.account(call.requireString(call.obj("transfer", "destination", "wallet"), "account_id"))
            ?: return error(404, "NOT_FOUND", "No such user")
        val toAgent = subtype == WithdrawRoutes.AGENT_SUBTYPE
        val feature = account.country.features.firstOrNull { it.name == if (toAgent) "withdraw" else "cash_to_sb" }
        val charges = if (toAgent) WithdrawRoutes.charges(amount).let { it.first + it.second } else 0.0
        val today = System.currentTimeMillis() - 24 * 3600_000L
        val destination = mainWallet(recipient, currency)
        when {
            subtype !in listOf("driver_to_driver", "driver_to_customer", WithdrawRoutes.AGENT_SUBTYPE) -> return fieldError("subtype", "is invalid")
            recipient.id == account.id -> return error(422, "SELF_TRANSFER", "You can't send money to yourself")
            !currency.equals(source.currency, true) -> return fieldError("currency", "does not match the wallet")
            amount <= 0 || feature?.minAmount?.let { amount < it } == true || feature?.maxAmount?.let { amount > it } == true ->
                return fieldError("amount", "is out of the transfer limits")
            account.transactions.count { it.type == TRANSFER_TYPE && it.direction == "debit" && it.insertedAt > today } >= MAX_DAILY_TRANSFERS ->
                return error(422, "MAX_TRANSFER_VOLUME_EXCEEDED", "Too many transfers today")
            source.balance < amount + charges -> return error(422, "INSUFFICIENT_BALANCE", "The wallet's balance is too low")
            destination.balance + amount > destination.maxBalance -> return error(422, "MAX_BALANCE_EXCEEDED", "The recipient's wallet can't take this amount")
        }
        source.balance -= amount + charges
        destination.balance += amount
        val now = System.currentTimeMillis()
        val id = UUID.randomUUID().toString()
        account.transactions += Transaction(id, TRANSFER_TYPE, subtype, amount, currency, call.string(transfer, "notes"), "debit", "success", now)
        recipient.transactions += Transaction(UUID.randomUUID().toString(), TRANSFER_TYPE, subtype, amount, currency, call.string(transfer, "notes"), "credit", "success", now)
        return reply(201, mapOf("data" to mapOf("id" to id, "status" to "success", "amount" to amount)))
    }

    /** The recipient's main wallet of the currency; a customer gets theirs with the first money sent. */
    private fun mainWallet(account: Account, currency: String): Wallet =
        account.wallets.firstOrNull { it.isMain && it.currency.equals(currency, true) }
            ?: Wallet(UUID.randomUUID().toString(), "standard", "Wallet", currency.uppercase(), true, account.country.maxWalletBalance)
                .also { account.wallets += it }

    companion object {
        const val TRANSFER_TYPE = "transfer"
        private const val MAX_DAILY_TRANSFERS = 10
        private val PIN = Regex("[0-9]{4}")
    }
}
