/*
 * Wraps the authentication endpoints of AuthApi as RxJava Single and Completable streams and turns
 * HTTP status codes or server error reasons into domain Failure values. Each public method builds
 * its nested request object from plain arguments, calls AuthApi, and then applies one of the error
 * helpers inherited from BaseRemoteDataSource with a resolver lambda. Codes that a resolver does
 * not list fall through to toGenericFailure(). Several calls pass handleGlobally = false. The
 * class keeps no state between calls, so the methods can be called in any order.
 */
package app.auth

import com.gartara.data.entity.base.AuthErrorResponse
import com.gartara.data.entity.login.AccountLoginRequest
import com.gartara.data.entity.login.AccountMetaDataRequest
import com.gartara.data.entity.login.AccountRequest
import com.gartara.data.entity.login.AuthRequest
import com.gartara.data.entity.login.AuthRequestPayload
import com.gartara.data.entity.login.DenariusAuthRequest
import com.gartara.data.entity.login.DenariusRefreshTokenRequest
import com.gartara.data.entity.login.DeviceRequest
import com.gartara.data.entity.login.DriverRegisterRequestPayload
import com.gartara.data.entity.login.RegisterIndividualRequest
import com.gartara.data.entity.login.RegisterRequest
import com.gartara.data.entity.login.RegisterRequestPayload
import com.gartara.data.entity.login.SignInRequest
import com.gartara.data.entity.login.SignInRequestPayload
import com.gartara.data.entity.user.request.UpdateFcmTokenPayload
import com.gartara.data.entity.user.request.UpdateFcmTokenRequest
import com.gartara.data.repository.info.data.InfoApi
import com.gartara.data.repository.login.data.AuthApi
import com.gartara.domain.entity.base.DomainObjectWithCode
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import org.json.JSONObject
import realtime.BaseRemoteDataSource

class AuthRepository(
    private val authApi: AuthApi,
    private val infoApi: InfoApi
) : BaseRemoteDataSource() {
    /**
     * Parses the error body as AuthErrorResponse and takes error.message as the failure text. Any
     * failure while parsing is caught, such as malformed JSON or a missing error object. In that
     * case the result is still UserAccountIsSuspended, with an empty message, so a 403 always maps
     * to this failure type.
     */
    private fun JSONObject.toAccountSuspendedFailure(): Failure.UserAccountIsSuspended {
        return try {
            val resInString = this.toString()
            val authError: String =
                gson.get().fromJson(
                    resInString,
                    AuthErrorResponse::class.java
                ).error.message
            Failure.UserAccountIsSuspended(authError)
        } catch (ex: Throwable) {
            Failure.UserAccountIsSuspended("")
        }
    }

    /**
     * Exchanges the refresh token for a new access token string. The flag picks the error
     * handling. When the access token was rejected, handleGlobalErrors is used and only 403 gets
     * special treatment. Otherwise handleResponseErrors also maps 401 to RefreshTokenUnauthorized.
     */
    fun refreshAccessToken(
        refreshToken: String,
        isAccessTokenUnAuthorized: Boolean
    ): Single<String> {
        val authRequest: AuthRequest =
            AuthRequest(
                AuthRequestPayload(refreshToken)
            )
        return if (isAccessTokenUnAuthorized) {
            authApi.auth(authRequest)
                .handleGlobalErrors(
                    responseErrorCodeResolver = { code, json ->
                        when (code) {
                            403 -> {
                                json.toAccountSuspendedFailure()
                            }
                            else -> toGenericFailure()
                        }
                    }
                )
        } else {
            authApi.auth(authRequest)
                .handleResponseErrors(
                    responseErrorCodeResolver = { code, json ->
                        when (code) {
                            // Example: with isAccessTokenUnAuthorized false, a 401 gives
                            // Failure.RefreshTokenUnauthorized; with it true, the same 401 goes to
                            // toGenericFailure().
                            401 -> {
                                Failure.RefreshTokenUnauthorized
                            }
                            403 -> {
                                json.toAccountSuspendedFailure()
                            }
                            else -> toGenericFailure()
                        }
                    }
                )
        }
    }

    /**
     * Sends the refresh token together with the password. Failures are resolved by type rather
     * than by status code. Only a DenariusError is inspected further, through its reason text, and
     * every other failure type becomes generic.
     */
    fun loginWithPassword(refreshToken: String, password: String): Single<String> {
        return authApi.authDenarius(
            DenariusAuthRequest(
                DenariusRefreshTokenRequest(refreshToken, password)
            )
        ).handleErrors(resFailureResolver = { failure ->
            when (failure) {
                is Failure.DenariusError -> {
                    // The reason "invalid_credentials" maps to RefreshTokenUnauthorized and
                    // "invalid_password" maps to PinNotMatch. Any other reason becomes a generic
                    // failure.
                    when (failure.reason) {
                        "invalid_credentials" -> Failure.RefreshTokenUnauthorized
                        "invalid_password" -> Failure.PinNotMatch
                        else -> toGenericFailure()
                    }
                }
                else -> toGenericFailure()
            }
        }, handleGlobally = false)
    }

    /**
     * Country code and city are upper-cased, and the vehicle type's enum name is lower-cased, all
     * with Locale.ROOT so the result does not change with the device language. For example, ("ab",
     * "town", BIKE) is sent as "AB", "TOWN", "bike".
     */
    fun registerDriver(
        firstName: String,
        lastName: String,
        countryCode: String,
        city: String,
        vehicleType: VehicleType
    ): Single<Account> {
        val registerRequest: RegisterRequest =
            RegisterRequest(
                RegisterIndividualRequest(
                    RegisterRequestPayload(
                        firstName,
                        lastName
                    ),
                    DriverRegisterRequestPayload(
                        countryCode.uppercase(Locale.ROOT),
                        city.uppercase(Locale.ROOT),
                        vehicleType.name.lowercase(Locale.ROOT)
                    )
                )
            )
        return authApi.register(registerRequest).handleGlobalErrors()
    }

    /**
     * The provider may be null and is passed to the API unchanged. A 422 response means the
     * country code was rejected. ignoreElement drops the response body, so callers only see
     * completion or an error.
     */
    fun signIn(countryCodeNumber: String, phoneNumber: String, provider: String?): Completable {
        val signInRequest: SignInRequest =
            SignInRequest(
                SignInRequestPayload(
                    countryCodeNumber,
                    phoneNumber
                )
            )
        return authApi.signIn(provider, signInRequest)
            .handleErrorCodes(
                errorCodeResolver = { code ->
                    when (code) {

                        422 -> {
                            Failure.InvalidCountryCode
                        }
                        else -> toGenericFailure()

                    }
                },
                handleGlobally = false
            )
            .ignoreElement()
    }

    fun updateFcmToken(fcmFcmTokenPayload: UpdateFcmTokenPayload): Completable {
        val requestFcmToken: UpdateFcmTokenRequest =
            UpdateFcmTokenRequest(
                fcmFcmTokenPayload
            )
        // Uses handleErrorCodes with its default resolver, and the response value is discarded.
        return authApi.updateFcmToken(requestFcmToken).handleErrorCodes().ignoreElement()
    }

    /**
     * Builds an account login request from the phone number and the vehicle type, then verifies
     * the SMS code. The result pairs the Account with a code through DomainObjectWithCode.
     */
    fun verifySmsCode(
        smsCode: String,
        countryCodeNumber: String,
        phoneNumber: String,
        vehicleType: VehicleType
    ): Single<DomainObjectWithCode<Account>> {
        val deviceRequest: DeviceRequest =
            DeviceRequest(
                countryCodeNumber,
                phoneNumber
            )
        // This when is used as a value, so it must cover every VehicleType constant; adding a
        // constant stops compilation until it is mapped here. For BIKE and CAR it gives the same
        // strings that registerDriver derives from the enum name.
        val vehicleTypeStr: String = when (vehicleType) {
            VehicleType.BIKE -> "bike"
            VehicleType.CAR -> "car"
        }
        val metadataRequest = AccountMetaDataRequest(vehicleTypeStr)
        val accountRequest = AccountRequest(
            deviceRequest = deviceRequest,
            metadata = metadataRequest
        )
        val accountLoginRequest = AccountLoginRequest(accountRequest)

        return authApi
            .verifyTotp(smsCode, accountLoginRequest)
            .handleErrorCodesWithCode(
                errorCodeResolver = { code ->
                    when (code) {
                        // A 401 from verification is reported as an invalid code with a fixed
                        // English message.
                        401 -> {
                            Failure.SmsVerificationCodeIsInvalid("Your verification code is invalid")
                        }
                        else -> toGenericFailure()
                    }
                },
                handleGlobally = false
            )
    }
}
