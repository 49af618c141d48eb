/*
 * Carries a login attempt's country and phone details between Android components; @Parcelize
 * generates the Parcelable code.
 */
package app.login2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginAttemptUI(
    val countryISOCode: String,
    val countryCodeNumber: String,
    val phoneNumber: String,
    val supportsMultipleVehicleTypes: Boolean
) : Parcelable
