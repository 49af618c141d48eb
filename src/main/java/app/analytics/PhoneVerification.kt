/*
 * Gathers the country ISO code, dialling code number and phone number into one value. Its three
 * secondary constructors take those fields from SMS verification, registration or OTP request
 * parameters, so each phone flow yields the same shape.
 */
package app.analytics

import app.checkout.OtpRequestParams
import app.checkout.RegisterParams
import app.checkout.SmsVerificationParams

class PhoneVerification(
    val countryISOCode: String,
    val countryCodeNumber: String,
    val phoneNumber: String
) {
    constructor(verifyParams: SmsVerificationParams) : this(
        verifyParams.countryISOCode,
        verifyParams.countryCodeNumber,
        verifyParams.phoneNumber
    )

    constructor(registerParams: RegisterParams) : this(
        registerParams.countryISOCode,
        registerParams.countryCodeNumber,
        registerParams.phoneNumber
    )

    constructor(loginParams: OtpRequestParams) : this(
        loginParams.countryISOCode,
        loginParams.countryCodeNumber,
        loginParams.phoneNumber
    )
}
