// Stand-in for the backend: the auth and account endpoints. Sign-in sends a one-time code to the
// phone (written to the server's log, as the SMS gateway would send it); the code, given back in
// x-mfa-token, returns the account and opens a session whose refresh token buys access tokens;
// then the account, device, vehicles and agreements of the signed-in user.
package backend

import okhttp3.mockwebserver.MockResponse
import java.security.SecureRandom

internal class AccountRoutes(private val server: BackendServer) {
    private val state = server.state
    private val random = SecureRandom()

    fun register(router: Router) {
        router.post("v1/signin", ::signIn)
        router.post("v1/account", ::verify)
        router.post("v1/auth", ::auth)
        router.get("v1/account", ::account)
        router.patch("v1/account", ::registerDriver)
        router.patch("v1/device", ::device)
        router.get("v1/vehicles", ::vehicles)
        router.post("v1/account/accept_agreements", ::acceptAgreements)
        router.post("v1/vehicles", ::createVehicle)
        router.get("cars_makes_models.json", ::carCatalogue)
    }

    /** Sends a code to {"signin": {country_code, phone}} by x-otp-provider (SMS when absent). */
    private fun signIn(call: Call): MockResponse {
        val signIn = call.obj("signin")
        val countryCode = call.requireString(signIn, "country_code").filter { it.isDigit() }
        val phone = nationalNumber(call.requireString(signIn, "phone"))
        val country = state.countryByPhoneCode(countryCode)
            ?: return error(422, "INVALID_COUNTRY_CODE", "The country code $countryCode is not served")
        if (phone.isEmpty()) return fieldError("phone", "is invalid")
        val channel = call.header("x-otp-provider")?.lowercase() ?: "sms"
        val number = "+${country.phoneCode}$phone"
        val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
        state.otps[number] = Otp(code, System.currentTimeMillis() + OTP_LIFETIME_MS)
        state.lastOtps[number] = code
        log.info("OTP for $number : $code (by $channel)")
        return ok(mapOf("data" to mapOf("phone" to number, "channel" to channel, "expires_in" to OTP_LIFETIME_MS / 1000)))
    }

    /**
     * Checks the code in x-mfa-token against the one sent to the account's device; a wrong or
     * expired code is refused with 401. A right one is used up, the account is found or created,
     * and a new session's refresh token comes back in device.refresh_token.
     */
    private fun verify(call: Call): MockResponse {
        val request = call.obj("account")
        val device = call.obj("account", "device")
        val countryCode = call.requireString(device, "country_code").filter { it.isDigit() }
        val phone = nationalNumber(call.requireString(device, "phone"))
        val country = state.countryByPhoneCode(countryCode)
            ?: return error(422, "INVALID_COUNTRY_CODE", "The country code $countryCode is not served")
        val number = "+${country.phoneCode}$phone"
        val otp = state.otps[number]
        val given = call.header("x-mfa-token")?.trim()
        when {
            otp == null || given == null || given != otp.code ->
                return authError(401, "Invalid verification code", "invalid_code", "unauthorized")
            otp.expiresAt < System.currentTimeMillis() ->
                return authError(401, "Verification code expired", "expired_code", "unauthorized")
        }
        state.otps.remove(number)
        val existing = state.accountByPhone(country, phone)
        val account = existing ?: state.createAccount(
            country, phone,
            call.string(request, "type") ?: DRIVER_TYPE,
            request.getAsJsonObject("metadata")?.let { call.string(it, "vehicle_type") }
                ?.let { BackendServer.vehicleKind(it) } ?: "bike",
        )
        val session = state.createSession(account)
        return reply(if (existing == null) 201 else 200, mapOf("data" to accountJson(account, session.refreshToken)))
    }

    /**
     * {"device": {refresh_token[, password]}} → {"access_token"}. An unknown refresh token is
     * invalid_credentials, a wrong password (PIN) invalid_password; a suspended account is 403.
     */
    private fun auth(call: Call): MockResponse {
        val device = call.obj("device")
        val refreshToken = call.requireString(device, "refresh_token")
        val password = call.string(device, "password")
        val session = state.sessions.firstOrNull { it.refreshToken == refreshToken }
        val account = session?.let { state.account(it.accountId) }
            ?: return authError(401, "Invalid refresh token", "invalid_credentials", "unauthorized")
        account.suspension?.let { return authError(403, it) }
        if (password != null && password != account.pin) {
            return authError(401, "Invalid password", "invalid_password", "unauthorized")
        }
        val token = server.tokens.issue(account, session, if (password != null) "password" else "refresh_token")
        return ok(mapOf("access_token" to token, "token_type" to "Bearer", "expires_in" to server.tokens.lifetimeSeconds))
    }

    private fun account(call: Call): MockResponse {
        val account = server.authenticate(call)
        if (account.blacklisted) return error(403, "USER_BLACKLISTED", "This user is blacklisted")
        return ok(mapOf("data" to accountJson(account, null)))
    }

    /**
     * Registration: {"account": {"individual": {first_name, last_name}, "driver": {country, city,
     * vehicle_type}}}. A new account then waits for approval.
     */
    private fun registerDriver(call: Call): MockResponse {
        val account = server.authenticate(call)
        val individual = call.obj("account", "individual")
        val driver = call.obj("account", "driver")
        val firstName = call.requireString(individual, "first_name")
        val lastName = call.requireString(individual, "last_name")
        val countryCode = call.requireString(driver, "country")
        if (!account.country.isNamed(countryCode)) return fieldError("country", "is not the country of the account")
        val city = account.country.places.firstOrNull { it.served && it.isNamed(call.requireString(driver, "city")) }
            ?: return fieldError("city", "is not served")
        val vehicleType = call.requireString(driver, "vehicle_type")
        if (vehicleType.lowercase() !in listOf("bike", "car")) return fieldError("vehicle_type", "is invalid")
        account.firstName = firstName
        account.lastName = lastName
        account.city = city
        account.vehicleType = vehicleType.lowercase()
        if (account.status == "new") account.status = "unapproved"
        return ok(mapOf("data" to accountJson(account, null)))
    }

    /** {"device": {notification_provider, notification_token, os, metadata}} for push messages. */
    private fun device(call: Call): MockResponse {
        val account = server.authenticate(call)
        val device = call.obj("device")
        val metadata = device.getAsJsonObject("metadata")?.entrySet()
            ?.associate { (key, value) -> key to (if (value.isJsonPrimitive) value.asString else value.toString()) }
            .orEmpty()
        account.device = DeviceInfo(
            call.string(device, "notification_provider"),
            call.string(device, "notification_token"),
            call.string(device, "os"),
            metadata,
        )
        return ok(mapOf("data" to deviceJson(account, null)))
    }

    private fun vehicles(call: Call): MockResponse {
        val account = server.authenticate(call)
        return ok(mapOf("data" to account.vehicles.map { vehicleJson(account, it) }))
    }

    /**
     * Registers a car: {"vehicle": {subtype, make, model, colour, passenger_seats_count,
     * registration_number, ownership_type, owner_first_name, owner_last_name, owner_phone_number,
     * owner_email}}. A plate that any driver has already registered is refused; the first car of a
     * driver becomes the current one.
     */
    private fun createVehicle(call: Call): MockResponse {
        val account = server.authenticate(call)
        val vehicle = call.obj("vehicle")
        val plate = call.requireString(vehicle, "registration_number").uppercase().filter { !it.isWhitespace() }
        if (state.accounts.any { owner -> owner.vehicles.any { it.registrationNumber.filter { c -> !c.isWhitespace() }.equals(plate, true) } }) {
            return fieldError("registration_number", "has already been taken")
        }
        val make = call.requireString(vehicle, "make")
        val model = call.requireString(vehicle, "model")
        if (CAR_CATALOGUE.none { (catalogueMake, models) -> catalogueMake == make && model in models }) {
            return fieldError("model", "is not a known model of $make")
        }
        val seats = vehicle.get("passenger_seats_count")?.takeIf { it.isJsonPrimitive }?.asInt
            ?.takeIf { it in 1..20 } ?: return fieldError("passenger_seats_count", "is invalid")
        val ownership = call.requireString(vehicle, "ownership_type").lowercase()
        if (ownership !in listOf("self", "rented", "employer")) return fieldError("ownership_type", "is invalid")
        val created = Vehicle(
            java.util.UUID.randomUUID().toString(), make, model,
            call.requireString(vehicle, "colour"), plate, ownership,
            call.requireString(vehicle, "owner_first_name"), call.requireString(vehicle, "owner_last_name"),
            call.requireString(vehicle, "owner_phone_number"), call.string(vehicle, "owner_email"),
            seats, call.string(vehicle, "subtype") ?: "standard", System.currentTimeMillis(),
        )
        account.vehicles += created
        if (account.currentVehicleId == null) account.currentVehicleId = created.id
        return reply(201, mapOf("data" to vehicleJson(account, created)))
    }

    /** The makes (each with its models, the most common first) and colours a car can be registered with. */
    private fun carCatalogue(call: Call): MockResponse = ok(
        mapOf(
            "makes" to CAR_CATALOGUE.mapIndexed { index, (make, models) ->
                mapOf("make" to make, "priority" to index + 1, "models" to models)
            },
            "colors" to CAR_COLOURS,
        )
    )

    /** {"account": {accepted_tos, accepted_pp}}: what is accepted stays accepted. */
    private fun acceptAgreements(call: Call): MockResponse {
        val account = server.authenticate(call)
        val agreements = call.obj("account")
        if (call.boolean(agreements, "accepted_tos") == true) account.acceptedTos = true
        if (call.boolean(agreements, "accepted_pp") == true) account.acceptedPp = true
        return ok(mapOf("data" to accountJson(account, null)))
    }

    private fun accountJson(account: Account, refreshToken: String?): Map<String, Any?> {
        // metadata is free-form; the app reads property1 and property2 from it besides vehicle_type.
        val metadata = mapOf("property1" to "", "property2" to "", "vehicle_type" to account.vehicleType)
        return linkedMapOf(
            "id" to account.id,
            "email" to account.email,
            "country" to account.country.isoCode,
            "city" to account.city.code,
            "type" to account.type,
            "status" to account.status,
            "accepted_pp" to account.acceptedPp,
            "accepted_tos" to account.acceptedTos,
            "has_password" to (account.pin != null),
            "individual" to account.firstName?.let {
                linkedMapOf("first_name" to it, "last_name" to account.lastName.orEmpty(), "gender" to "", "image_url" to "")
            },
            "metadata" to metadata,
            "driver" to if (!account.isDriver) null else linkedMapOf(
                "vehicle_type" to account.vehicleType,
                "sb_number" to account.driverNumber,
                "current_vehicle" to account.vehicles.firstOrNull { it.id == account.currentVehicleId }?.let {
                    linkedMapOf(
                        "vehicle_id" to it.id, "make" to it.make, "model" to it.model, "colour" to it.colour,
                        "registration_number" to it.registrationNumber, "subtype" to it.subtype,
                    )
                },
                "metadata" to metadata,
            ),
            "device" to deviceJson(account, refreshToken),
        )
    }

    private fun deviceJson(account: Account, refreshToken: String?) = linkedMapOf(
        "country_code" to account.country.phoneCode,
        "phone" to account.phone,
        "os" to account.device?.os,
        "notification_provider" to account.device?.notificationProvider,
        "notification_token" to account.device?.notificationToken,
        "refresh_token" to refreshToken,
    )

    private fun vehicleJson(account: Account, vehicle: Vehicle) = linkedMapOf(
        "vehicle_id" to vehicle.id,
        "make" to vehicle.make,
        "model" to vehicle.model,
        "colour" to vehicle.colour,
        "registration_number" to vehicle.registrationNumber,
        "ownership_type" to vehicle.ownershipType,
        "owner_first_name" to vehicle.ownerFirstName,
        "owner_last_name" to vehicle.ownerLastName,
        "owner_phone_number" to vehicle.ownerPhoneNumber,
        "owner_email" to vehicle.ownerEmail,
        "passenger_seats_count" to vehicle.passengerSeats,
        "subtype" to vehicle.subtype,
        "current_driver_id" to account.id.takeIf { vehicle.id == account.currentVehicleId },
        "inserted_at" to isoTime(vehicle.insertedAt),
    )

    companion object {
        const val OTP_LIFETIME_MS = 10 * 60 * 1000L

        private val CAR_CATALOGUE = listOf(
            "Toyota" to listOf("Corolla", "Premio", "Allion", "Noah", "Wish", "Vitz"),
            "Nissan" to listOf("Note", "Tiida", "X-Trail", "Serena"),
            "Honda" to listOf("Fit", "Civic", "CR-V"),
            "Mazda" to listOf("Demio", "Axela", "CX-5"),
            "Subaru" to listOf("Impreza", "Forester"),
        )
        private val CAR_COLOURS = listOf("White", "Black", "Silver", "Grey", "Blue", "Red", "Green")
    }
}
