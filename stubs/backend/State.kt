// Stand-in for the backend: the server's state, held in memory for the life of one server. The
// countries and places it serves, the accounts with their sessions, wallets, transactions, inbox
// and vehicles, the one-time codes sent, and the app release that the version check compares with.
package backend

import java.util.UUID
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** A place the location lookup knows; only served places have settings. */
internal class Place(
    val id: Int,
    val name: String,
    val code: String,
    val lat: Double,
    val lon: Double,
    val radiusKm: Double,
    val served: Boolean,
) {
    val vehicleMappings = mutableListOf<VehicleMapping>()

    fun contains(lat: Double, lon: Double): Boolean {
        val dLat = Math.toRadians(lat - this.lat)
        val dLon = Math.toRadians(lon - this.lon)
        val a = sin(dLat / 2).pow(2) +
            cos(Math.toRadians(this.lat)) * cos(Math.toRadians(lat)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(a)) <= radiusKm
    }

    fun isNamed(name: String): Boolean = name.equals(this.name, true) || name.equals(code, true)
}

internal class VehicleMapping(
    val vehicleType: String,
    val vehicleSubType: String,
    val serviceType: String,
    val displayName: String,
    val displayPosition: Int,
)

internal class ShowIn(val screen: String, val priority: Int)

/** One feature of a country's settings. */
internal class FeatureConfig(
    val name: String,
    var enabled: Boolean = true,
    var minAmount: Double? = null,
    var maxAmount: Double? = null,
    var showIn: List<ShowIn> = emptyList(),
    var status: String = "enabled",
    var suggestions: List<Double>? = null,
    var points: Map<String, Int> = emptyMap(),
    var cashbackPercent: Double? = null,
)

internal class Country(
    val id: Int,
    val isoCode: String,
    val name: String,
    val phoneCode: String,
    val currency: String,
    val supportEmail: String,
    val supportHotline: String,
    val phoneRegex: String,
    val places: List<Place>,
    val maxWalletBalance: Double,
    val minDebtThresholdBike: Int,
    val minDebtThresholdCar: Int,
    val momWaitingTimeSecs: Int,
    val locationUpdatesIntervalMs: Long,
    val maxStops: Int,
    val pointsPerTransaction: Int,
    val pointsMinimumAmount: Double,
    val features: MutableList<FeatureConfig>,
    /** The completion rate (percent) below which a driver earns no bonus. */
    val minAcceptableCompletionRate: Int = 80,
) {
    val defaultPlace: Place get() = places.first { it.served }

    fun isNamed(name: String): Boolean = name.equals(isoCode, true) || name.equals(this.name, true)
}

internal class Session(val id: String, val accountId: String, val refreshToken: String)

internal class Otp(val code: String, val expiresAt: Long)

/** A code sent to a top-up number: how often it was sent and how often a wrong one was tried. */
internal class TopUpOtp(var code: String, var sends: Int = 1, var failedChecks: Int = 0)

internal class DeviceInfo(
    val notificationProvider: String?,
    val notificationToken: String?,
    val os: String?,
    val metadata: Map<String, String>,
)

internal class Vehicle(
    val id: String,
    val make: String,
    val model: String,
    val colour: String,
    val registrationNumber: String,
    val ownershipType: String,
    val ownerFirstName: String,
    val ownerLastName: String,
    val ownerPhoneNumber: String,
    val ownerEmail: String?,
    val passengerSeats: Int,
    val subtype: String,
    val insertedAt: Long,
)

internal class Wallet(
    val id: String,
    val type: String,
    val name: String,
    val currency: String,
    val isMain: Boolean,
    var maxBalance: Double,
    var balance: Double = 0.0,
    var blockedBalance: Double = 0.0,
    var status: String = "active",
)

internal class Transaction(
    val id: String,
    val type: String,
    val subtype: String,
    val amount: Double,
    val currency: String,
    val notes: String?,
    val direction: String,
    var status: String,
    val insertedAt: Long,
    /** What the transaction's history entry carries as its metadata (a loan repayment's provider, reference and phone). */
    val metadata: Map<String, Any?>? = null,
)

internal class InboxMessage(val id: String, val title: String, val body: String, var read: Boolean = false, val insertedAt: Long = System.currentTimeMillis())

internal class Account(
    val id: String,
    val country: Country,
    val phone: String,
    var type: String,
    var vehicleType: String,
    val driverNumber: Int,
) {
    /** "new" until the driver gives a name, then "unapproved" until approved as "activated". */
    var status = "new"
    var firstName: String? = null
    var lastName: String? = null
    var email = ""
    var city: Place = country.defaultPlace
    var acceptedTos = false
    var acceptedPp = false
    var pin: String? = null
    var inDebt = false
    var blacklisted = false

    /** "suspended" or "deactivated" once the account is suspended. */
    var suspension: String? = null
    var device: DeviceInfo? = null
    var currentVehicleId: String? = null
    val vehicles = mutableListOf<Vehicle>()
    val wallets = mutableListOf<Wallet>()
    val transactions = mutableListOf<Transaction>()
    val inbox = mutableListOf<InboxMessage>()
    val featureFlags = mutableMapOf<String, Boolean>()

    /** Numbers ("+256...") that the driver verified for mobile-money top-ups. */
    val topUpNumbers = mutableListOf<String>()

    /** The wallet each top-up (by transaction id) credits once it succeeds. */
    val topUpWallets = mutableMapOf<String, String>()

    /** The trips offered to the driver (HomeRoutes computes performance and rating from them). */
    val trips = mutableListOf<Trip>()
    /** The wallet (by id) each other transaction was recorded in. */
    val transactionWallets = mutableMapOf<String, String>()

    val isDriver: Boolean get() = type == DRIVER_TYPE
    val fullPhone: String get() = "+${country.phoneCode}$phone"
}

internal const val DRIVER_TYPE = "individual.driver"
internal const val CUSTOMER_TYPE = "individual.customer"

/** What the update check compares the calling app's version with. */
internal class AppRelease(
    val packageName: String,
    var latestVersion: String,
    var minSupportedVersion: String,
    val storeUrl: String,
)

internal class FlagDefault(val value: Boolean, val description: String)

internal class BackendState {
    val countries = mutableListOf(uganda(), kenya())
    val accounts = mutableListOf<Account>()
    val sessions = mutableListOf<Session>()
    val otps = mutableMapOf<String, Otp>()
    val lastOtps = mutableMapOf<String, String>()

    /** Top-up number checks in progress, by account id and number. */
    val topUpOtps = mutableMapOf<Pair<String, String>, TopUpOtp>()

    /** The top-up commission of each currency, in percent of the amount. */
    val topUpCommissions = mutableMapOf("UGX" to 1.5, "KES" to 1.0)

    /** The mobile-money operators by number prefix (with country code), as the static list serves them. */
    val mnoProviders = listOf(
        "25677" to "MTN", "25678" to "MTN", "25676" to "MTN", "25639" to "MTN",
        "25670" to "AIRTEL", "25675" to "AIRTEL", "25674" to "AIRTEL",
        "2547" to "MPESA", "2541" to "MPESA",
    )

    /** The account last seen on each device (by the app's device headers). */
    val deviceOwners = mutableMapOf<String, String>()
    val release = AppRelease(
        packageName = "com.gartara.driver",
        latestVersion = "6.3.4",
        minSupportedVersion = "6.3.4",
        storeUrl = "https://play.google.com/store/apps/details?id=com.gartara.driver",
    )
    var blockRootedDevices = true
    val flagDefaults = mutableMapOf(
        "network_gps" to FlagDefault(false, "Locate with the network provider as well as GPS"),
        "is_fintech_allowed" to FlagDefault(true, "Wallet services beyond top-up and PIN"),
        "cash_to_sb" to FlagDefault(true, "Cash deposits into the wallet"),
    )
    val startedAt = System.currentTimeMillis()

    /** The news posts of the cities (HomeRoutes). */
    val news = mutableListOf<NewsPost>()
    private var nextDriverNumber = 100001

    fun countryByPhoneCode(code: String): Country? = countries.firstOrNull { it.phoneCode == code }

    fun placeAt(lat: Double, lon: Double): Pair<Country, Place>? = countries.asSequence()
        .flatMap { country -> country.places.asSequence().map { country to it } }
        .firstOrNull { (_, place) -> place.contains(lat, lon) }

    /** The served place of that name or code, in any country. */
    fun servedPlace(name: String): Pair<Country, Place>? = countries.asSequence()
        .flatMap { country -> country.places.asSequence().map { country to it } }
        .firstOrNull { (_, place) -> place.served && place.isNamed(name) }

    fun account(id: String): Account? = accounts.firstOrNull { it.id == id }

    fun accountByPhone(country: Country, phone: String): Account? =
        accounts.firstOrNull { it.country == country && it.phone == phone }

    /** "+256 700-000 001" or "256700000001": the country by its calling code, and the rest. */
    fun parsePhone(international: String): Pair<Country, String> {
        val digits = international.filter { it.isDigit() }
        val country = countries.firstOrNull { digits.startsWith(it.phoneCode) }
            ?: throw IllegalArgumentException("No served country for $international")
        return country to nationalNumber(digits.removePrefix(country.phoneCode))
    }

    fun accountByPhone(international: String): Account {
        val (country, phone) = parsePhone(international)
        return accountByPhone(country, phone) ?: throw IllegalArgumentException("No account for $international")
    }

    fun createAccount(country: Country, phone: String, type: String, vehicleType: String): Account {
        val account = Account(UUID.randomUUID().toString(), country, phone, type, vehicleType, nextDriverNumber++)
        if (account.isDriver) {
            account.wallets += Wallet(UUID.randomUUID().toString(), "standard", "Wallet", country.currency, true, country.maxWalletBalance)
            account.wallets += Wallet(UUID.randomUUID().toString(), "business", "Earnings", country.currency, false, country.maxWalletBalance)
        }
        accounts += account
        return account
    }

    fun createSession(account: Account): Session =
        Session(UUID.randomUUID().toString(), account.id, UUID.randomUUID().toString() + UUID.randomUUID()).also { sessions += it }

    fun flag(account: Account, name: String): Boolean? = account.featureFlags[name] ?: flagDefaults[name]?.value

    private fun uganda() = Country(
        id = 1, isoCode = "UG", name = "Uganda", phoneCode = "256", currency = "UGX",
        supportEmail = "support.ug@gartara.example", supportHotline = "+256200900900",
        phoneRegex = "^(\\+?256|0)?7[0-9]{8}$",
        places = listOf(
            Place(1, "Kampala", "KLA", 0.3476, 32.5825, 25.0, served = true).withMappings(),
            Place(3, "Gulu", "GUL", 2.7746, 32.2990, 15.0, served = false),
        ),
        maxWalletBalance = 5_000_000.0, minDebtThresholdBike = 20_000, minDebtThresholdCar = 50_000,
        momWaitingTimeSecs = 300, locationUpdatesIntervalMs = 5000, maxStops = 5,
        pointsPerTransaction = 1, pointsMinimumAmount = 1000.0,
        features = defaultFeatures(1.0),
    )

    private fun kenya() = Country(
        id = 2, isoCode = "KE", name = "Kenya", phoneCode = "254", currency = "KES",
        supportEmail = "support.ke@gartara.example", supportHotline = "+254700900900",
        phoneRegex = "^(\\+?254|0)?(7|1)[0-9]{8}$",
        places = listOf(
            Place(2, "Nairobi", "NBO", -1.2921, 36.8219, 30.0, served = true).withMappings(),
            Place(4, "Mombasa", "MBA", -4.0435, 39.6682, 20.0, served = false),
        ),
        maxWalletBalance = 150_000.0, minDebtThresholdBike = 500, minDebtThresholdCar = 1500,
        momWaitingTimeSecs = 300, locationUpdatesIntervalMs = 5000, maxStops = 5,
        pointsPerTransaction = 1, pointsMinimumAmount = 30.0,
        features = defaultFeatures(0.03),
    )

    private fun Place.withMappings() = apply {
        vehicleMappings += VehicleMapping("bike", "standard", "ride", "Boda", 1)
        vehicleMappings += VehicleMapping("bike", "standard", "delivery", "Send", 2)
        vehicleMappings += VehicleMapping("car", "standard", "ride", "Car", 1)
        vehicleMappings += VehicleMapping("car", "xl", "ride", "Car XL", 2)
    }

    /** The features every served country starts with; amounts in units of its currency. */
    private fun defaultFeatures(unit: Double): MutableList<FeatureConfig> {
        val tripPoints = mapOf("business" to 1, "cash" to 1, "credit" to 1, "mobile_money" to 2)
        return mutableListOf(
            FeatureConfig("ride", points = tripPoints),
            FeatureConfig("send", points = tripPoints),
            FeatureConfig("food", points = tripPoints),
            FeatureConfig("top_up", minAmount = 500 * unit, maxAmount = 2_000_000 * unit,
                showIn = listOf(ShowIn("WALLET_FEATURES", 1), ShowIn("HOME_ITEMS", 1))),
            FeatureConfig("withdraw", minAmount = 1000 * unit, maxAmount = 2_000_000 * unit,
                showIn = listOf(ShowIn("WALLET_FEATURES", 2), ShowIn("WITHDRAW_FEATURES", 1))),
            FeatureConfig("wallet_to_mobile_money", minAmount = 1000 * unit, maxAmount = 1_000_000 * unit,
                showIn = listOf(ShowIn("WITHDRAW_FEATURES", 1)),
                suggestions = listOf(5000 * unit, 10_000 * unit, 20_000 * unit)),
            FeatureConfig("cash_to_sb", minAmount = 1000 * unit, maxAmount = 500_000 * unit,
                showIn = listOf(ShowIn("WITHDRAW_FEATURES", 2), ShowIn("WALLET_FEATURES", 8))),
            FeatureConfig("airtime", minAmount = 500 * unit, maxAmount = 200_000 * unit,
                showIn = listOf(ShowIn("HOME_ITEMS", 2), ShowIn("WALLET_FEATURES", 3)),
                suggestions = listOf(1000 * unit, 2000 * unit, 5000 * unit)),
            FeatureConfig("pay_bill", showIn = listOf(ShowIn("WALLET_FEATURES", 4)), cashbackPercent = 1.0),
            FeatureConfig("pay_data", showIn = listOf(ShowIn("WALLET_FEATURES", 5)), cashbackPercent = 1.0),
            FeatureConfig("manage_pin", showIn = listOf(ShowIn("WALLET_FEATURES", 6))),
            FeatureConfig("wallet_interest", showIn = listOf(ShowIn("WALLET_FEATURES", 7))),
            FeatureConfig("bike_loan", minAmount = 50_000 * unit, maxAmount = 1_000_000 * unit,
                showIn = listOf(ShowIn("HOME_ITEMS", 3), ShowIn("WALLET_FEATURES", 9))),
            FeatureConfig("performance_and_bonus"),
            FeatureConfig("my_cars", showIn = listOf(ShowIn("HOME_ITEMS", 4))),
        )
    }
}

/** A national number as the server keeps it: digits only, without a trunk 0. */
internal fun nationalNumber(phone: String): String = phone.filter { it.isDigit() }.trimStart('0')
