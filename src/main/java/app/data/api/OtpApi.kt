/*
 * Requests and verifies an OTP for a country code and phone; both return Unit.
 */
package app.data.api

interface OtpApi {
  suspend fun verifyOtp(countryCode: String, phoneNumber: String, otp: String)
  suspend fun requestOtp(countryCode: String, phoneNumber: String)
}
