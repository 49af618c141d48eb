package app.checkout

/**
 * What the registration form sends: the phone number with its country, and the driver's names.
 */
class RegisterParams(
    val countryCodeNumber: String,
    val phoneNumber: String,
    val countryISOCode: String,
    val firstName: String,
    val lastName: String
)
