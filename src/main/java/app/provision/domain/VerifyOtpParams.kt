/*
 * Arguments for VerifyOtpVerificationUseCase, which reorders them: countryCode, phoneNumber, otp.
 */
package app.provision.domain

data class VerifyOtpParams(val phoneNumber: String, val otp: String, val countryCode: String)
