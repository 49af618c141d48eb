/*
 * Inputs for LoginUseCase: phone parts and provider go to the OTP request, and vehicleType is
 * saved afterwards.
 */
package app.checkout

import com.gartara.domain.entity.vehicletype.VehicleType

class OtpRequestParams(
    val countryISOCode: String,
    val countryCodeNumber: String,
    val phoneNumber: String,
    val vehicleType: VehicleType,
    val otpProvider: OtpProvider
)
