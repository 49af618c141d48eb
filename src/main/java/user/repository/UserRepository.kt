/*
 * Declares the user data contract as RxJava streams: one-shot reads return Single, writes mostly
 * return Completable, and observeUser returns an Observable for ongoing updates. Implementations
 * decide where the data comes from, and callers only see these stream types.
 */
package user.repository

import com.gartara.domain.entity.regestiration.AvailableVehicles
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.user.Customer
import com.gartara.domain.entity.user.TransferUser
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import com.gartara.domain.entity.vehicle_details.CarVehicleID
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserRepository {

    /**
     * Returns a nullable Single, so callers must handle a null result as well as a stream error.
     */
    fun findDriver(
        gartaRaNumber: Int,
        country: String,
        city: String,
        vehicleType: String,
    ): Single<TransferUser>?

    fun logout(): Completable

    fun updateUser(user: User): Single<User>

    fun getUser(): Single<User>

    fun changeAccountPin(oldAccountPin: String, newAccountPin: String): Completable

    /**
     * Also nullable, unlike the other Completable operations here, so callers need a null check
     * before subscribing.
     */
    fun acceptTerms(acceptedTos: Boolean, acceptedPP: Boolean): Completable?

    fun observeUser(): Observable<User>

    fun getAvailableVehicles(): Single<AvailableVehicles>

    fun getCustomerById(userId: Int): Single<Customer>

    fun getVehicles(): Single<List<CarVehicleDetails>>

    fun verifyAccountPin(accountPin: String): Completable

    fun checkEligibility(): Single<Boolean>

    fun registerVehicle(request: CarVehicleDetails): Single<CarVehicleID>

    fun removeVehicle(request: CarVehicleID): Completable

    fun switchDriverMode(mode: Boolean): Single<User>

    fun getAccount(): Single<Account>

    fun registerNotificationToken(
        notificationProvider: String,
        notificationToken: String,
        os: String,
        additionalMetaData: Map<String, String>,
    ): Completable

    fun findTransferUser(phone: String): Single<TransferUser>

    fun updateAccountMode(account: Account, isInDriverMode: Boolean): Single<User>

    fun getRating(): Single<Float>

    /**
     * Returns neither a value nor a stream, so callers get no completion or error signal from it.
     */
    fun setRating(rating: Float)

}
