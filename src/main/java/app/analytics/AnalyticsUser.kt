/*
 * Builds a driver profile for analytics. Some of the fields go to the base constructor as id,
 * phone, display name, email and country code, and the init block also stores every field except
 * email and country code as a named attribute. The secondary constructor fills the fields from a
 * user entity and device metadata. Callers can add a vehicle type attribute after construction.
 */
package app.analytics

import analytics2.AnalyticsUser as BaseAnalyticsUser
import com.gartara.domain.entity.configuration.MetaData
import com.gartara.domain.entity.user.User

/**
 * The display name comes from string interpolation, so a missing part shows up as the text "null".
 * For example, firstName "Ana" with lastName null gives "Ana null".
 */
data class AnalyticsUser(private val osVersion: String? = null,
	private val appVersion: String? = null,
	private val deviceName: String? = null,
	private val os: String? = null,
	private val userId: String? = null,
	private val firstName: String? = null,
	override val email: String? = null,
	private val lastName: String? = null,
	private val phoneNumber: String? = null,
	private val gartaRaNumber: Int? = null,
	private val rating: Float? = null,
	private val currentCity: String? = null,
	private val countryIso2AlphaCode: String? = null
) : BaseAnalyticsUser(userId, phoneNumber, "$firstName $lastName", email, countryIso2AlphaCode) {

	init {
		putAttribute("os_version", osVersion)
		putAttribute("app_version", appVersion)
		putAttribute("device_name", deviceName)
		// app_type is fixed to "driver", the same value that userType returns.
		putAttribute("app_type", "driver")
		putAttribute("os", os)
		putAttribute("first_name", firstName)
		putAttribute("last_name", lastName)
		putAttribute("phone_number", phoneNumber)
		putAttribute("gartara_number", gartaRaNumber)
		putAttribute("rating", rating)
		putAttribute("CURRENT_CITY", currentCity)
	}

	/**
	 * On this path rating is always null. The user's sbNumber becomes gartaRaNumber, and a null
	 * currentCity becomes an empty string, so CURRENT_CITY is never null here.
	 */
	constructor(user: User, metaData: MetaData, countryIso2AlphaCode: String?) : this(osVersion = metaData.osVersion,
		appVersion = metaData.appVersion,
		deviceName = metaData.deviceName,
		os = metaData.os,
		userId = user.id,
		firstName = user.firstName,
		email = user.email,
		lastName = user.lastName,
		phoneNumber = user.phoneNumber,
		gartaRaNumber = user.sbNumber,
		rating = null,
		currentCity = user.currentCity ?: "",
		countryIso2AlphaCode = countryIso2AlphaCode
	)

	override val userType: String = "driver"

	/**
	 * Adds the vehicle_type attribute after the init block has already run.
	 */
	fun setVehicleType(vehicleType: String?) {
		putAttribute("vehicle_type", vehicleType)
	}

	override fun toString(): String =
		"GartaRaAnalyticsUser(osVersion=$osVersion, appVersion=$appVersion, deviceName=$deviceName, os=$os" +
			", userId=$userId, firstName=$firstName, email=$email, lastName=$lastName, phoneNumber=$phoneNumber" +
			", gartaRaNumber=$gartaRaNumber, rating=$rating, currentCity=$currentCity, countryIso2AlphaCode=$countryIso2AlphaCode)"

	companion object
}
