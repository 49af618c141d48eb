// Stand-in for the backend: the mobile-money deposit (top-up) endpoints: the numbers a driver
// verified, the code that verifies a new number, the top-up commission, the operator list, the
// top-up request into the driver's wallet and its state. A top-up stays pending until the operator
// settles it (BackendServer.settleTopUp); a settled one credits the wallet.
package backend

import okhttp3.mockwebserver.MockResponse
import java.util.UUID

internal class DepositRoutes(private val server: BackendServer) {

    private val state get() = server.state
    private val random = java.security.SecureRandom()

    fun register(router: Router) {
        router.get("charges/topup/otp_numbers", ::lastUsedNumbers)
        router.post("api/v1/verification_codes", ::sendCode)
        router.post("api/v1/verify_code", ::verifyCode)
        router.get("api/v1/transactions/settings/commissions/topup", ::commission)
        router.get("providers/mno-providers.json", ::providers)
        router.post("deposits/topup_deposit", ::topUp)
        router.get("api/v1/transactions/{id}/root", ::topUpStatus)
    }

    /** The national numbers the driver verified, newest first. */
    private fun lastUsedNumbers(call: Call): MockResponse {
        val account = server.authenticate(call)
        val numbers = account.topUpNumbers.asReversed().map { number ->
            number.removePrefix("+").removePrefix(state.parsePhone(number).first.phoneCode)
        }
        return ok(mapOf("numbers" to numbers))
    }

    /**
     * Sends a code to {"verification_code": {phone_number, country_code}}; after three sends to
     * one number it answers 429.
     */
    private fun sendCode(call: Call): MockResponse {
        val account = server.authenticate(call)
        val number = number(call) ?: return depositError(422, "The number is not served")
        val key = account.id to number
        val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
        val otp = state.topUpOtps[key]
        when {
            otp == null -> state.topUpOtps[key] = TopUpOtp(code)
            otp.sends >= MAX_SENDS -> return depositError(429, "Too many codes sent to $number")
            else -> {
                otp.code = code
                otp.sends++
            }
        }
        state.lastOtps[number] = code
        log.info("Top-up OTP for $number : $code")
        return reply(201, mapOf("data" to mapOf("phone_number" to number)))
    }

    /**
     * Checks {"verification_code": {phone_number, country_code, code}}: a right code makes the
     * number a verified top-up number; a wrong one answers 422, the third wrong one and any after
     * it 429.
     */
    private fun verifyCode(call: Call): MockResponse {
        val account = server.authenticate(call)
        val number = number(call) ?: return depositError(422, "The number is not served")
        val given = call.requireString(call.obj("verification_code"), "code")
        val otp = state.topUpOtps[account.id to number]
            ?: return depositError(422, "No code was sent to $number")
        if (otp.failedChecks >= MAX_FAILED_CHECKS) return depositError(429, "Too many wrong codes for $number")
        if (given != otp.code) {
            otp.failedChecks++
            return if (otp.failedChecks >= MAX_FAILED_CHECKS) depositError(429, "Too many wrong codes for $number")
            else depositError(422, "Wrong code")
        }
        state.topUpOtps.remove(account.id to number)
        account.topUpNumbers.remove(number)
        account.topUpNumbers += number
        return ok(mapOf("data" to mapOf("phone_number" to number, "verified" to true)))
    }

    /** The commission of the currency asked for, in percent. */
    private fun commission(call: Call): MockResponse {
        server.authenticate(call)
        val currency = call.query("currency")?.uppercase()
            ?: return error(422, "MISSING_CURRENCY", "currency is required")
        val percentage = state.topUpCommissions[currency]
            ?: return error(404, "NOT_FOUND", "No top-up commission for $currency")
        return ok(mapOf("percentage" to percentage, "currency" to currency))
    }

    private fun providers(@Suppress("UNUSED_PARAMETER") call: Call): MockResponse =
        ok(state.mnoProviders.map { (prefix, provider) -> mapOf("prefix" to prefix, "provider" to provider) })

    /**
     * Asks the operator for {"deposit": {amount, currency, institution, phone, wallet_id, subtype}}
     * into one of the driver's wallets; the number must be one the driver verified (or their own)
     * and the credit must fit under the wallet's maximum balance. One pending top-up at a time.
     */
    private fun topUp(call: Call): MockResponse {
        val account = server.authenticate(call)
        val deposit = call.obj("deposit")
        val amount = deposit.get("amount")?.takeIf { it.isJsonPrimitive }?.asDouble
            ?: return fieldError("amount", "is required")
        val currency = call.requireString(deposit, "currency")
        val institution = call.requireString(deposit, "institution")
        val phone = call.requireString(deposit, "phone")
        val wallet = account.wallets.firstOrNull { it.id == call.requireString(deposit, "wallet_id") }
            ?: return error(404, "WALLET_NOT_FOUND", "No such wallet")
        val number = try {
            val (country, national) = state.parsePhone(phone)
            "+${country.phoneCode}$national"
        } catch (e: IllegalArgumentException) {
            return fieldError("phone", "is not served")
        }
        val feature = account.country.features.firstOrNull { it.name == "top_up" }
        when {
            feature == null || !feature.enabled -> return error(403, "FEATURE_DISABLED", "Top-up is not available")
            amount <= 0 -> return fieldError("amount", "must be greater than 0")
            !currency.equals(wallet.currency, true) -> return fieldError("currency", "does not match the wallet")
            number != account.fullPhone && number !in account.topUpNumbers ->
                return fieldError("phone", "is not verified")
            state.mnoProviders.none { (prefix, provider) -> number.removePrefix("+").startsWith(prefix) && provider == institution } ->
                return fieldError("institution", "does not serve $number")
            wallet.balance + amount > wallet.maxBalance -> return fieldError("amount", "exceeds the wallet's maximum balance")
            account.transactions.any { it.type == TOP_UP_TYPE && it.status == "pending" } ->
                return error(409, "TOP_UP_PENDING", "A top-up is still pending")
        }
        val transaction = Transaction(
            UUID.randomUUID().toString(), TOP_UP_TYPE, call.string(deposit, "subtype") ?: "mom", amount,
            wallet.currency, "Top up from $number", "credit", "pending", System.currentTimeMillis(),
        )
        account.transactions += transaction
        account.topUpWallets[transaction.id] = wallet.id
        return reply(201, mapOf("data" to mapOf("id" to transaction.id, "status" to transaction.status)))
    }

    /** The state of one of the driver's top-ups: pending, success, failed or expired. */
    private fun topUpStatus(call: Call): MockResponse {
        val account = server.authenticate(call)
        val transaction = account.transactions.firstOrNull {
            it.id == call.params.getValue("id") && it.type == (call.query("type") ?: TOP_UP_TYPE)
        } ?: return error(404, "NOT_FOUND", "No such top-up")
        return ok(mapOf("data" to mapOf(
            "id" to transaction.id,
            "status" to transaction.status,
            "message" to transaction.status.uppercase(),
        )))
    }

    /** The number of the body's verification_code, "+<country code><national number>". */
    private fun number(call: Call): String? {
        val request = call.obj("verification_code")
        val countryCode = call.requireString(request, "country_code").filter { it.isDigit() }
        val phone = nationalNumber(call.requireString(request, "phone_number"))
        val country = state.countryByPhoneCode(countryCode) ?: return null
        return if (phone.isEmpty()) null else "+${country.phoneCode}$phone"
    }

    /** The deposit services' error body: {"error": {"message"}}. */
    private fun depositError(code: Int, message: String): MockResponse =
        reply(code, mapOf("error" to mapOf("message" to message, "status_code" to code)))

    companion object {
        const val TOP_UP_TYPE = "wallet_deposit"
        private const val MAX_SENDS = 3
        private const val MAX_FAILED_CHECKS = 3
    }
}
