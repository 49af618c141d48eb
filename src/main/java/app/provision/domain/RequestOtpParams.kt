/*
 * Arguments for RequestOtpVerificationUseCase, which passes countryCode before phoneNumber.
 */
package app.provision.domain

data class RequestOtpParams(val phoneNumber: String, val countryCode: String)
