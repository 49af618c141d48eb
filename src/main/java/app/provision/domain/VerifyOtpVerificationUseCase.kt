package app.provision.domain

import app.data.api.OtpApi
import com.gartara.android_core.usecases.UseCase

/**
 * Checks the verification code that was sent to the number.
 */
class VerifyOtpVerificationUseCase(private val source: OtpApi) : UseCase<VerifyOtpParams, Unit>() {
    override suspend fun doWork(parameters: VerifyOtpParams) =
        source.verifyOtp(parameters.countryCode, parameters.phoneNumber, parameters.otp)
}
