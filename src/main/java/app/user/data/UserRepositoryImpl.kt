/*
 * Implements UserRepository by handing each call to one of four sources. The local user store
 * holds the stored user, driver mode and rating. The account API serves vehicles, PINs,
 * agreements, customers and beneficiaries, the customer cache holds customers, and the auth API
 * takes the push token. Most methods pass straight through. getCustomerById chains cache and
 * network, switchDriverMode reads and then rewrites the stored user, and updateAccountMode builds
 * a User from an Account with no I/O.
 */
package app.user.data

import app.auth.AuthRepository
import app.user2.AccountRepository
import app.user2.CustomerCache
import com.gartara.data.entity.agreements.AcceptSBAgreementsPayload
import com.gartara.data.entity.agreements.AcceptSBAgreementsRequest
import com.gartara.data.entity.user.request.UpdateFcmTokenPayload
import com.gartara.domain.entity.regestiration.AvailableVehicles
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.user.Customer
import com.gartara.domain.entity.user.TransferUser
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import com.gartara.domain.entity.vehicle_details.CarVehicleID
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import user.repository.UserRepository

class UserRepositoryImpl(
    private val userRemoteDataSource: AccountRepository,
    private val userLocalDataSource: app.user2.UserRepository,
    private val userCacheDataSource: CustomerCache,
    private val authRemoteDataSource: AuthRepository
) : UserRepository {

    override fun logout() = userLocalDataSource.clearUser()

    override fun updateUser(user: User): Single<User> = userLocalDataSource.storeUser(user)

    /**
     * Eligibility is the locally stored driver mode flag, the same flag that applyDriverMode
     * writes.
     */
    override fun checkEligibility(): Single<Boolean> = userLocalDataSource.getDriverMode()

    override fun registerVehicle(request: CarVehicleDetails): Single<CarVehicleID> =
        userRemoteDataSource.createVehicle(request)

    override fun removeVehicle(request: CarVehicleID): Completable =
        userRemoteDataSource.setVehicleAsCurrent(request)

    override fun getUser(): Single<User> = userLocalDataSource.getUser()

    override fun changeAccountPin(oldAccountPin: String, newAccountPin: String) =
        userRemoteDataSource.changePin(oldAccountPin, newAccountPin)

    override fun acceptTerms(acceptedTos: Boolean, acceptedPP: Boolean) =
        userRemoteDataSource.acceptAgreements(
            AcceptSBAgreementsRequest(
                account = AcceptSBAgreementsPayload(
                    acceptedPP = acceptedPP,
                    acceptedTos = acceptedTos
                )
            )
        )

    override fun observeUser(): Observable<User> = userLocalDataSource.observeUser()

    override fun getAvailableVehicles(): Single<AvailableVehicles> =
        userRemoteDataSource.getAvailableVehicles()

    /**
     * concat subscribes to the cache first and reaches the network only if the cache completes
     * without emitting; firstOrError takes the first customer and ends the stream. A cache hit
     * makes no network call, while a miss fetches the customer and adds it to the cache. A cache
     * stream that stays open without emitting never reaches the network, and an error from either
     * source fails the Single.
     */
    override fun getCustomerById(userId: Int): Single<Customer> = Observable.concat(
        userCacheDataSource.observeCustomerById(userId),
        userRemoteDataSource.getCustomerById(userId)
            .doOnSuccess { userCacheDataSource.addCustomer(it) }
            .toObservable()
    )
        .firstOrError()

    override fun getVehicles(): Single<List<CarVehicleDetails>> =
        userRemoteDataSource.getUserVehicles()

    override fun verifyAccountPin(accountPin: String): Completable =
        userRemoteDataSource.createAccountPin(accountPin)

    /**
     * setDriverMode and storeUser run inside flatMap, so nothing is written until the returned
     * Single is subscribed and getUser succeeds; if getUser fails, neither is written.
     */
    override fun switchDriverMode(mode: Boolean): Single<User> = userLocalDataSource.getUser()
        .flatMap { user ->
            applyDriverMode(mode, user)
        }

    override fun getAccount() = userRemoteDataSource.getUserAccount()

    override fun registerNotificationToken(
        notificationProvider: String,
        notificationToken: String,
        os: String,
        extras: Map<String, String>
    ): Completable = authRemoteDataSource.updateFcmToken(
        UpdateFcmTokenPayload(
            notificationProvider = notificationProvider,
            notificationToken = notificationToken,
            os = os,
            metadata = extras
        )
    )

    override fun findTransferUser(phone: String) =
        userRemoteDataSource.getBeneficiaryByPhone(phone)

    /**
     * Builds the User locally without any network call. Missing id, country code and country
     * become "". The phone is "+" followed by the country code and the number, or "" without a
     * device account. The vehicle type
     * falls back to BIKE. Activated is true only when the status equals "activated" exactly.
     * Arguments are positional, so they must follow User's constructor order.
     */
    override fun updateAccountMode(account: Account, isInDriverMode: Boolean): Single<User> {
        // Single.just evaluates its argument at call time, so the User is built when this method
        // is called, not on subscribe, and any exception while building it reaches the caller
        // directly. Example: countryCode "20" and phone "1234" give "+201234", and a null
        // countryCode gives "+1234". A null status compares unequal, so that user is not
        // activated.
        return Single.just(
            User(
                account.id ?: "",
                account.individual?.firstName,
                account.individual?.lastName,
                account.deviceAccount?.let { "+${it.countryCode ?: ""}${it.phone ?: ""}" } ?: "",
                account.deviceAccount?.countryCode ?: "",
                account.individual?.imageUrl,
                account.email,
                null,
                account.driver?.sbNumber?.toInt(),
                account.status.equals("activated"),
                isInDriverMode,
                account.hasPassword,
                account.country ?: "",
                account.acceptedTos,
                account.acceptedPp,
                account.metadata?.vehicleType ?: VehicleType.BIKE,
                account.driver?.vehicle
            )
        )
    }

    /**
     * Named arguments map the parameters onto the API's names: gartaRaNumber becomes userId,
     * country becomes countryCode and vehicleType becomes accountType.
     */
    override fun findDriver(
        gartaRaNumber: Int,
        country: String,
        city: String,
        vehicleType: String
    ): Single<TransferUser> {
        return userRemoteDataSource.getBeneficiaryByGartaRaNumber(
            userId = gartaRaNumber,
            city = city,
            countryCode = country,
            accountType = vehicleType
        )
    }

    /**
     * The driver mode flag is written first, then the copied user is stored, and the caller gets
     * the user from the Single that storeUser returns.
     */
    private fun applyDriverMode(driverMode: Boolean, user: User) =
        user.copy(inDriverMode = driverMode).let { updateUser ->
            userLocalDataSource.setDriverMode(driverMode)
            userLocalDataSource.storeUser(updateUser)
        }

    override fun getRating(): Single<Float> = userLocalDataSource.getFloatUserRating()

    override fun setRating(rating: Float) {
        userLocalDataSource.setFloatUserRating(rating)
    }
}
