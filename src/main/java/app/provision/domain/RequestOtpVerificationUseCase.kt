package app.provision.domain

import app.data.api.OtpApi
import com.gartara.android_core.usecases.UseCase

/**
 * Sends a verification code to a number that has not been used for a top-up yet.
 */
class RequestOtpVerificationUseCase(private val source: OtpApi) : UseCase<RequestOtpParams, Unit>() {
    override suspend fun doWork(parameters: RequestOtpParams) =
        source.requestOtp(parameters.countryCode, parameters.phoneNumber)
}
