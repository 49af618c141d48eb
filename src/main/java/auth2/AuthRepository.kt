/*
 * Declares the authentication contract: requesting and verifying a phone OTP, completing
 * registration, refreshing or re-obtaining tokens with a password, logging out, deleting the
 * account, and streaming session state. Every member returns an RxJava Completable, Single or
 * Observable except accessToken, which is read directly. Any ordering between calls, such as
 * verifying before registering, is left to implementations.
 */
package auth2

import com.gartara.domain.entity.base.DomainObjectWithCode
import com.gartara.domain.entity.base.Success
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.user.SessionState
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface AuthRepository {

    fun requestOtp(
        countryCode: String,
        phoneNumber: String,
        provider: String?
    ): Completable

    fun refreshAccessToken(
        refreshToken: String,
        isAccessTokenUnAuthorized: Boolean
    ): Single<String>

    val refreshToken: Single<String>

    fun reauthenticate(
        refreshToken: String,
        password: String
    ): Single<String>

    fun verifyOtp(
        smsCode: String,
        countryCode: String,
        phoneNumber: String,
        vehicleType: VehicleType
    ): Single<DomainObjectWithCode<Account>>

    fun completeRegistration(
        firstName: String,
        lastName: String,
        countryCode: String,
        city: String,
        vehicleType: VehicleType
    ): Single<Account>

    fun logoutUser(forceLogout: Boolean): Single<Success>

    fun deleteAccount(): Completable

    fun logout(): Completable

    /**
     * Nullable, so callers must handle a missing token. fetchAccessToken yields a String through a
     * Single instead.
     */
    val accessToken: String?

    fun getSessionStateUpdates(skipInitial: Boolean = true): Observable<SessionState>

    fun fetchAccessToken(): Single<String>
}
