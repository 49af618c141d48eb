// Stand-in for the backend: one small server on okhttp's MockWebServer that serves the REST
// endpoints and the realtime websocket that the app calls, keeps its state in memory and computes
// each answer from the request and that state. Every base URL of the environment list that it
// serves points at itself; requests that the app sends to its fixed hosts are routed by their path.
// The start command and the tests run it in-process:
//
//     val backend = BackendServer.start()
//     backend.addDriver("+256700000001", "Amina", "Okello", "BIKE")
//     ... backend.url ... backend.lastOtp("+256700000001") ...
//     backend.shutdown()
//
// Each area's endpoints are one routes class (StartRoutes, AccountRoutes, WalletRoutes,
// InboxRoutes, DepositRoutes, InterestRoutes) registered below.
package backend

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy

class BackendServer private constructor() {

    private val web = MockWebServer()
    internal val state = BackendState()
    internal val tokens = Tokens()
    internal val realtime = Realtime(state)
    private val router = Router()
    private val tracking = TrackingRoutes(this)
    private val withdraw = WithdrawRoutes(this)
    private val rides = RideRoutes(this)
    private val deliveries = DeliveryRoutes(this, rides)
    internal val savingsRoutes = SavingsRoutes(this)

    /** Paths ("rides/vehicle-mappings") whose calls get no answer: the connection drops once the request is in. */
    private val dropped = mutableSetOf<String>()

    /** The server's base URL, "http://localhost:<port>/". */
    val url: String get() = web.url("/").toString()

    /** Where the realtime websocket upgrades. */
    internal val webSocketUrl: String get() = url.replaceFirst("http", "ws") + "socket/websocket"

    init {
        StartRoutes(this).register(router)
        AccountRoutes(this).register(router)
        WalletRoutes(this).register(router)
        InboxRoutes(this).register(router)
        DepositRoutes(this).register(router)
        InterestRoutes(this).register(router)
        HomeRoutes(this).register(router)
        WalletHistoryRoutes(this).register(router)
        TransferRoutes(this).register(router)
        withdraw.register(router)
        savingsRoutes.register(router)
        AirtimeRoutes(this).register(router)
        BuyDataRoutes(this).register(router)
        BillRoutes(this).register(router)
        tracking.register(router)
        rides.register(router)
        deliveries.register(router)
        router.get("socket/websocket") { call -> upgradeRealtime(call) }
        router.get("live/websocket") { call -> upgradeRealtime(call) }
        web.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(state) {
                if (request.requestUrl.pathSegments().filter { it.isNotEmpty() }.joinToString("/") in dropped) {
                    MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                } else {
                    router.route(request)
                }
            }
        })
    }

    fun shutdown() {
        realtime.closeAll()
        web.shutdown()
    }

    /**
     * Puts a driver into the server as if they had signed in and registered. Without a first name
     * the account is new (the app asks for the name); approved = false leaves it waiting for
     * approval. vehicleType is "BIKE" or "CAR". Returns the account id.
     */
    fun addDriver(
        phone: String,
        firstName: String?,
        lastName: String?,
        vehicleType: String = "BIKE",
        approved: Boolean = true,
        acceptedTerms: Boolean = true,
        acceptedPrivacy: Boolean = true,
    ): String = synchronized(state) {
        val (country, national) = state.parsePhone(phone)
        require(state.accountByPhone(country, national) == null) { "$phone already has an account" }
        val account = state.createAccount(country, national, DRIVER_TYPE, vehicleKind(vehicleType))
        account.firstName = firstName
        account.lastName = lastName
        account.status = when {
            firstName == null -> "new"
            approved -> "activated"
            else -> "unapproved"
        }
        account.acceptedTos = acceptedTerms
        account.acceptedPp = acceptedPrivacy
        account.id
    }

    /** Puts a customer-only account (no driver) into the server. Returns the account id. */
    fun addCustomer(phone: String, firstName: String, lastName: String): String = synchronized(state) {
        val (country, national) = state.parsePhone(phone)
        require(state.accountByPhone(country, national) == null) { "$phone already has an account" }
        val account = state.createAccount(country, national, CUSTOMER_TYPE, "bike")
        account.firstName = firstName
        account.lastName = lastName
        account.status = "activated"
        account.acceptedTos = true
        account.acceptedPp = true
        account.id
    }

    /** Approves a driver who waits for approval. */
    fun approveDriver(phone: String): Unit = synchronized(state) {
        state.accountByPhone(phone).status = "activated"
    }

    /** Adds a vehicle the driver owns, and makes it their current one. Returns its id. */
    fun addVehicle(phone: String, make: String, model: String, colour: String, registrationNumber: String, seats: Int = 4): String =
        synchronized(state) {
            val account = state.accountByPhone(phone)
            val vehicle = Vehicle(
                java.util.UUID.randomUUID().toString(), make, model, colour, registrationNumber, "self",
                account.firstName.orEmpty(), account.lastName.orEmpty(), account.fullPhone, null, seats, "standard",
                System.currentTimeMillis(),
            )
            account.vehicles += vehicle
            account.currentVehicleId = vehicle.id
            vehicle.id
        }

    /** The last one-time code sent to the phone, as the SMS gateway would have sent it. */
    fun lastOtp(phone: String): String? = synchronized(state) {
        val (country, national) = state.parsePhone(phone)
        state.lastOtps["+${country.phoneCode}$national"]
    }

    /** Signs the driver in as the OTP check would: a new session and an access token for it. */
    fun signIn(phone: String): Credentials = synchronized(state) {
        val account = state.accountByPhone(phone)
        val session = state.createSession(account)
        Credentials(tokens.issue(account, session, "refresh_token"), session.refreshToken)
    }

    /** Blacklists the user: their account is refused (403) and their settings say USER_BLACKLISTED. */
    fun setBlacklisted(phone: String, blacklisted: Boolean = true): Unit = synchronized(state) {
        state.accountByPhone(phone).blacklisted = blacklisted
    }

    /** Suspends the account: token refreshes and authed calls answer 403 with the reason. */
    fun suspendAccount(phone: String, reason: String = "suspended"): Unit = synchronized(state) {
        state.accountByPhone(phone).suspension = reason
    }

    /** Ends every session of the driver, as a sign-out elsewhere or an expiry would: their tokens stop working. */
    fun endSessions(phone: String): Unit = synchronized(state) {
        val account = state.accountByPhone(phone)
        state.sessions.removeAll { it.accountId == account.id }
    }

    /** Whether the driver has accepted both the terms and the privacy policy. */
    fun acceptedAgreements(phone: String): Boolean = synchronized(state) {
        state.accountByPhone(phone).let { it.acceptedTos && it.acceptedPp }
    }

    /** The registration numbers of the driver's vehicles. */
    fun vehiclePlates(phone: String): List<String> = synchronized(state) {
        state.accountByPhone(phone).vehicles.map { it.registrationNumber }
    }

    /** Sets a user feature flag (network_gps, is_fintech_allowed, cash_to_sb ...). */
    fun setFeatureFlag(phone: String, name: String, value: Boolean): Unit = synchronized(state) {
        state.accountByPhone(phone).featureFlags[name] = value
    }

    /** Adds an unread message to the user's inbox. Returns its id. */
    fun addInboxMessage(phone: String, title: String, body: String): String = synchronized(state) {
        InboxMessage(java.util.UUID.randomUUID().toString(), title, body).also {
            state.accountByPhone(phone).inbox += it
        }.id
    }

    /** Drops the calls to the path ("rides/vehicle-mappings") unanswered, as a lost connection would, until dropping is false. */
    fun dropCalls(path: String, dropping: Boolean = true): Unit = synchronized(state) {
        if (dropping) dropped += path else dropped -= path
    }

    /** The app release: older apps than minSupported must update, older than latest may. */
    fun setAppVersions(latest: String, minSupported: String): Unit = synchronized(state) {
        state.release.latestVersion = latest
        state.release.minSupportedVersion = minSupported
    }

    /** Whether rooted devices are blocked (the app asks only when its device reports root). */
    var blockRootedDevices: Boolean
        get() = synchronized(state) { state.blockRootedDevices }
        set(value) = synchronized(state) { state.blockRootedDevices = value }

    /** How long an access token lasts; 0 makes new tokens expired at once. */
    var accessTokenLifetimeSeconds: Long
        get() = synchronized(state) { tokens.lifetimeSeconds }
        set(value) = synchronized(state) { tokens.lifetimeSeconds = value }

    /**
     * Settles the driver's pending top-up as the operator would: "success" credits its wallet,
     * "failed" or "expired" leaves the balance. Returns the top-up's id.
     */
    fun settleTopUp(phone: String, status: String = "success"): String = synchronized(state) {
        require(status in listOf("success", "failed", "expired")) { "A top-up settles as success, failed or expired" }
        val account = state.accountByPhone(phone)
        val transaction = account.transactions.first { it.type == DepositRoutes.TOP_UP_TYPE && it.status == "pending" }
        transaction.status = status
        if (status == "success") {
            account.wallets.first { it.id == account.topUpWallets[transaction.id] }.balance += transaction.amount
        }
        transaction.id
    }

    /**
     * Adds a trip offered to the driver today (or daysAgo days before): completed or not, paid by
     * paymentMethod (cash, mobile_money, credit, business), with the passenger's rating (1 to 5).
     */
    fun addTrip(phone: String, completed: Boolean, paymentMethod: String = "cash", rating: Int? = null, daysAgo: Int = 0, service: String = "ride"): Unit =
        synchronized(state) {
            state.accountByPhone(phone).trips += Trip(service, paymentMethod, completed, rating, System.currentTimeMillis() - daysAgo * 86_400_000L)
        }

    /** Posts news in a served city (by name) for a role, "driver" (bikes) or "driver.car". */
    fun addNews(city: String, role: String, title: String, summary: String, description: String): Unit = synchronized(state) {
        val (_, place) = state.servedPlace(city) ?: throw IllegalArgumentException("No served city $city")
        state.news += NewsPost(place.id, role, title, summary, description, System.currentTimeMillis())
    }

    /** Sets the driver's wallet PIN, as if they had created it. */
    fun setPin(phone: String, pin: String): Unit = synchronized(state) {
        state.accountByPhone(phone).pin = pin
    }

    /** The driver's wallet PIN, null before they create one. */
    fun pin(phone: String): String? = synchronized(state) { state.accountByPhone(phone).pin }

    /** The driver's number (sb_number), by which other drivers find them. */
    fun driverNumber(phone: String): Int = synchronized(state) { state.accountByPhone(phone).driverNumber }

    /** Puts money on the user's main wallet, as a deposit would. */
    fun creditMainWallet(phone: String, amount: Double): Unit = synchronized(state) {
        state.accountByPhone(phone).wallets.first { it.isMain }.balance += amount
    }

    /** Puts a cash-out agent (an individual.agent account) at the point. Returns the account id. */
    fun addAgent(phone: String, name: String, lat: Double, lon: Double, till: String, area: String, street: String): String = synchronized(state) {
        val (country, national) = state.parsePhone(phone)
        val account = state.createAccount(country, national, WithdrawRoutes.AGENT_TYPE, "bike")
        account.firstName = name
        account.status = "activated"
        withdraw.agents += Agent(account.id, name, lat, lon, till, area, street)
        account.id
    }

    /** Puts the holder of a mobile-money number that has no account here. */
    fun addMobileMoneyCustomer(phone: String, name: String): Unit = synchronized(state) {
        withdraw.mobileMoneyCustomers[phone] = name
    }

    /**
     * The mobile-money network settles the driver's oldest pending withdrawal to a number; returns
     * the data of the push message that the server sends to the driver's device for it.
     */
    fun settleMobileMoneyWithdrawal(phone: String, succeeded: Boolean): Map<String, String> = synchronized(state) {
        withdraw.settle(state.accountByPhone(phone).id, succeeded)
    }

    /** The balance of the user's main wallet (0 for a user who has none yet). */
    fun mainWalletBalance(phone: String): Double = synchronized(state) {
        state.accountByPhone(phone).wallets.firstOrNull { it.isMain }?.balance ?: 0.0
    }
    /** The driver as the realtime socket's location frames left them, or null before any frame. */
    fun trackedDriver(phone: String): TrackedDriver? = synchronized(state) { tracking.tracked[state.accountByPhone(phone).id] }

    /** The push token that the driver's device registered (PATCH v1/device). */
    fun notificationToken(phone: String): String? = synchronized(state) { state.accountByPhone(phone).device?.notificationToken }

    /** Offers the online driver a trip (type "regular_ride", "regular_send" ...) over the socket; gives its id. */
    fun dispatchTrip(phone: String, type: String = "regular_ride", timeoutMs: Long = 30_000): String = synchronized(state) {
        rides.dispatch(
            state.accountByPhone(phone), type, "Sarah Nakato", "+256772100200",
            TripPoint(0.3480, 32.5830, "Kampala Road"), TripPoint(0.3136, 32.5811, "Kabalagala"), timeoutMs,
        ).id
    }

    /** The trip's status at the server ("pinged", "accepted", "arrived", "started", "ended", "cancelled" ...). */
    fun tripStatus(tripId: String): String? = synchronized(state) { rides.trips.firstOrNull { it.id == tripId }?.status }

    /** The reason the driver gave when cancelling the trip. */
    fun tripCancelReason(tripId: String): String? = synchronized(state) { rides.trips.firstOrNull { it.id == tripId }?.cancelReason }

    /** A trip the driver took from request to drop-off in the few minutes before [at] (now unless given); gives its id. */
    fun addEndedTrip(phone: String, customerName: String = "Sarah Nakato", at: Long = System.currentTimeMillis()): String = synchronized(state) {
        rides.ended(state.accountByPhone(phone), customerName, at).id
    }

    /** The status of the SOS raised for the trip ("open", "closed"), or null when none was raised. */
    fun sosStatus(tripId: String): String? = synchronized(state) { rides.sos.lastOrNull { it.tripId == tripId }?.status }

    /** The number of stops the driver added to the trip. */
    fun tripStops(tripId: String): Int = synchronized(state) { rides.trips.first { it.id == tripId }.stops.size }

    /** The passenger cancels the trip. */
    fun cancelTripByCustomer(tripId: String): Unit = synchronized(state) { rides.cancelByCustomer(rides.trips.first { it.id == tripId }) }

    /** Offers the online driver a send order from Kampala Road with a drop for each recipient name, over the socket; gives the trip's id. */
    fun dispatchSend(phone: String, vararg recipients: String, timeoutMs: Long = 30_000): String = synchronized(state) {
        val places = listOf(TripPoint(0.3136, 32.5811, "Kabalagala"), TripPoint(0.3300, 32.5700, "Nakasero"), TripPoint(0.3000, 32.6000, "Muyenga"))
        deliveries.dispatchSend(state.accountByPhone(phone), "Grace Achieng", TripPoint(0.3480, 32.5830, "Kampala Road"),
            recipients.mapIndexed { i, name -> Triple(name, "+25677210040$i", places[i % places.size]) }, timeoutMs)
    }

    /** The drops of a send trip at the server, each as recipient to "undelivered", "delivered" or "failed". */
    fun dropStatuses(tripId: String): Map<String, String> = synchronized(state) {
        deliveries.orders[tripId]?.drops?.associate { it.recipientName to it.status }.orEmpty()
    }

    /** A food order from Cafe Pap for the driver, with two meals; gives the trip's id and the ride-dispatched payload the push service hands the phone. */
    fun dispatchFood(phone: String, timeoutMs: Long = 30_000): Pair<String, String> = synchronized(state) {
        val (country, national) = state.parsePhone("+256772100500")
        val customer = state.accountByPhone(country, national) ?: state.createAccount(country, national, CUSTOMER_TYPE, "bike")
            .apply { firstName = "Sarah"; lastName = "Nakato"; status = "activated" }
        val trip = deliveries.dispatchFood(state.accountByPhone(phone), "Cafe Pap", customer, TripPoint(0.3400, 32.5850, "Cafe Pap, Kampala Road"),
            TripPoint(0.3136, 32.5811, "Kabalagala"), listOf("Rolex" to (2 to 3000.0), "Chicken stew" to (1 to 12000.0)), timeoutMs)
        trip.id to deliveries.foodPush(trip)
    }

    /** The food trip's status at the server ("pinged", "accepted", "arrived", "started", "ended" ...). */
    fun foodStatus(tripId: String): String? = synchronized(state) { deliveries.food.firstOrNull { it.id == tripId }?.status }

    /** The passenger writes in the trip's chat; gives the message's id. */
    fun passengerSays(tripId: String, text: String): String = synchronized(state) {
        deliveries.passengerSays(rides.trips.first { it.id == tripId }.accountId, tripId, text)
    }

    /** Whether the driver's phone has joined the trip's chat room. */
    fun chatJoined(tripId: String): Boolean = synchronized(state) { deliveries.chatJoined(tripId) }

    /** The trip's chat at the server: each message as "driver: text" or "passenger: text", and whether it was read. */
    fun chat(tripId: String): List<Pair<String, Boolean>> = synchronized(state) {
        deliveries.chats[tripId].orEmpty().map { (if (it.fromDriver) "driver: " else "passenger: ") + it.text to it.read }
    }

    class Credentials(val accessToken: String, val refreshToken: String)

    /**
     * The account that the request's bearer token names: 401 when the token is missing, not one
     * of this server's, expired or of an ended session; 403 when the account is suspended. The
     * request's device is remembered as the account's.
     */
    internal fun authenticate(call: Call): Account {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
            ?: throw HttpError(authError(401, "Missing access token", "unauthorized", "unauthorized"))
        val account = accountOfToken(token)
            ?: throw HttpError(authError(401, "Invalid or expired access token", "unauthorized", "unauthorized"))
        account.suspension?.let { throw HttpError(authError(403, it)) }
        deviceKey(call)?.let { state.deviceOwners[it] = account.id }
        return account
    }

    private fun accountOfToken(token: String): Account? {
        val claims = tokens.verify(token) ?: return null
        val session = state.sessions.firstOrNull { it.id == claims.get("sid")?.asString } ?: return null
        return state.account(session.accountId)
    }

    /** The device a request comes from, by the device headers that the app sends on every call. */
    internal fun deviceKey(call: Call): String? =
        listOf("device-device", "device-model", "device-product").map { call.header(it) }
            .takeIf { headers -> headers.any { it != null } }?.joinToString("|")

    private fun upgradeRealtime(call: Call): MockResponse {
        val account = call.query("token")?.let { accountOfToken(it) }
            ?: return authError(403, "Invalid or expired access token", "forbidden", "forbidden")
        if (account.suspension != null) return authError(403, account.suspension!!)
        return realtime.upgrade(account.id)
    }

    companion object {
        /** Starts a server on a free local port. */
        fun start(): BackendServer = BackendServer().also { it.web.start() }

        internal fun vehicleKind(vehicleType: String): String = when (vehicleType.lowercase()) {
            "bike", "car" -> vehicleType.lowercase()
            else -> throw IllegalArgumentException("Vehicle type $vehicleType is neither BIKE nor CAR")
        }
    }
}
