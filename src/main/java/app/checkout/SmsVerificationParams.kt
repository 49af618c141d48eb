/*
 * Inputs for VerifyOtpUseCase; smsCode, phone parts and vehicleType go to the verify call.
 */
package app.checkout

import com.gartara.domain.entity.vehicletype.VehicleType

class SmsVerificationParams(
    val countryISOCode: String,
    val smsCode: String,
    val countryCodeNumber: String,
    val phoneNumber: String,
    val vehicleType: VehicleType
)
