/*
 * Implements the auth repository by sending OTP, registration, password login and token refresh to
 * the remote auth source, keeping tokens in TokenStorage and session changes in SessionRepository.
 * verifyOtp passes the remote response to validateVehicleType, which either fails or saves the
 * device refresh token, then emits the response unchanged. Reauthentication and refresh save the
 * new access token as a side effect of the returned Single, so nothing is saved unless it is
 * subscribed to. Logout clears stored tokens before resetting session state.
 */
package auth3

import auth2.AuthRepository
import com.gartara.domain.entity.base.DomainObjectWithCode
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.base.Success
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.user.SessionState
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import app.auth.AuthRepository as AuthRemoteDataSource
import app.auth.PingRepository
import app.auth.TokenStorage
import app.user2.SessionRepository

class AuthRepositoryImpl(private val loginLocalDataSource: TokenStorage,
                         private val authRemoteDataSource: AuthRemoteDataSource,
                         private val loginRemoteDataSource: PingRepository,
						 private val sessionStateNotificator: SessionRepository
) : AuthRepository {

	override val refreshToken: Single<String>
		get() = loginLocalDataSource.refreshToken
	/**
	 * Reads the token held by SessionRepository, not TokenStorage; fetchAccessToken reads the
	 * stored one instead.
	 */
	override val accessToken: String?
		get() = sessionStateNotificator.getToken()

	override fun requestOtp(countryCode: String, phoneNumber: String, provider: String?): Completable =
		authRemoteDataSource.signIn(countryCode, phoneNumber, provider)

	override fun verifyOtp(smsCode: String,
						   countryCode: String, phoneNumber: String, vehicleType: VehicleType
	): Single<DomainObjectWithCode<Account>> =
		authRemoteDataSource
			.verifySmsCode(smsCode, countryCode, phoneNumber, vehicleType)
			.flatMap { validateVehicleType(vehicleType, it) }

	// Fails when the account is registered for another vehicle type, otherwise stores the device refresh token.
	private fun validateVehicleType(
		vehicleType: VehicleType,
		it: DomainObjectWithCode<Account>
	): Single<DomainObjectWithCode<Account>> {

		val metadata = it.domainObject.metadata
		// A missing metadata or vehicle type counts as BIKE, so an account without metadata that
		// verifies as any other type fails with InvalidVehicleType(BIKE).
		val existingVehicleType = metadata?.vehicleType ?: VehicleType.BIKE

		// RxJava 2 Single.fromCallable rejects null, so a missing device refresh token becomes
		// Unit; keepCode then drops that value and the original response is emitted.
		val result: Single<Any?> =
			if (existingVehicleType != vehicleType)
				Single.error(Failure.InvalidVehicleType(existingVehicleType))
			else
				Single.fromCallable { fetchDeviceSession(it) ?: Unit }
		return result
			.map { saved -> keepCode(it, saved) }
	}

	/**
	 * Returns the result of saving the device account's refresh token, or null when the account
	 * has no device account or token.
	 */
	private fun fetchDeviceSession(code: DomainObjectWithCode<Account>) =
		code.domainObject.deviceAccount?.refreshToken?.let { refreshToken ->
			loginLocalDataSource.saveRefreshToken(refreshToken)
		}

	private fun keepCode(
		code: DomainObjectWithCode<Account>,
		any: Any?
	) = code

	override fun completeRegistration(
		firstName: String,
		lastName: String,
		countryCode: String,
		city:String,
		vehicleType: VehicleType
	) =
		authRemoteDataSource.registerDriver(firstName,
				lastName,
				countryCode,
				city,
				vehicleType)

	override fun reauthenticate(refreshToken: String, password: String): Single<String> =
		authRemoteDataSource.loginWithPassword(refreshToken, password)
			.doOnSuccess(this::saveAccessToken)

	override fun refreshAccessToken(refreshToken: String, isAccessTokenUnAuthorized: Boolean) =
		authRemoteDataSource.refreshAccessToken(refreshToken, isAccessTokenUnAuthorized)
			.doOnSuccess(this::saveAccessTokenIfPresent)
			.doOnError(this::handleSuspendedAccount)

	override fun fetchAccessToken(): Single<String> = loginLocalDataSource.accessToken

	/**
	 * resetState runs only after clearTokens completes; if clearing fails, session state is not
	 * reset.
	 */
	override fun logout() =
		loginLocalDataSource.clearTokens().andThen(onSessionCleared())

	private fun saveAccessTokenIfPresent(accessToken: String?) {
		accessToken?.let { saveAccessToken(it) }
	}

	/**
	 * A suspended-account error stores its reason through setToken, so accessToken returns that
	 * reason afterward; doOnError still lets the error reach the subscriber.
	 */
	private fun handleSuspendedAccount(error: Throwable) {
		error.let {
			if (it is Failure.UserAccountIsSuspended) {
				sessionStateNotificator.setToken(token = it.reason)
			}
		}
	}

	/**
	 * Completes after emitting the suspended session state; no remote call is made here.
	 */
	override fun deleteAccount(): Completable = onSessionStarted()

	private fun onSessionCleared() = Completable.fromAction {
		sessionStateNotificator.resetState()
	}

	private fun onSessionStarted() = Completable.fromAction {
		sessionStateNotificator.emitSuspended()
	}

	private fun saveAccessToken(it: String) {
		loginLocalDataSource.saveAccessToken(it)
	}

	override fun logoutUser(forceLogout: Boolean): Single<Success> {

		val observableToLogout = loginRemoteDataSource.getSuccess()

		// setExpired runs when logoutUser is called, before anyone subscribes to the returned ping
		// Single.
		sessionStateNotificator.setExpired(forceLogout)

		return observableToLogout

	}

	override fun getSessionStateUpdates(skipInitial: Boolean): Observable<SessionState> {
		return sessionStateNotificator.observeSessionState(skipInitial)
	}
}
