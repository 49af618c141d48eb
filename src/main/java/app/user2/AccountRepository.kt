/*
 * Wraps account, beneficiary and configuration API calls in the base execute helpers, so each one
 * returns an Rx Single or Completable. HTTP failures are turned into domain Failure values, with
 * buildGenericError as the fallback. Most methods map a status code, while createVehicle reads the
 * error body instead. The class keeps no state, so its calls can be made in any order.
 */
package app.user2

import com.google.gson.Gson
import com.gartara.data.entity.agreements.AcceptSBAgreementsRequest
import com.gartara.data.entity.regestiration.CreateVehicleInvalidDataResponse
import com.gartara.data.entity.regestiration.CreateVehicleRequestWrapper
import com.gartara.data.entity.wallet.request.UpdateAccountPinPayload
import com.gartara.data.entity.wallet.request.UpdateAccountPinRequest
import com.gartara.data.entity.walletpin.CreateAccountPinRequest
import com.gartara.data.repository.account.AccountApi
import com.gartara.data.repository.configuration.data.ConfigurationApi
import com.gartara.data.repository.user.data.BeneficiaryApi
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.regestiration.AvailableVehicles
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.user.Customer
import com.gartara.domain.entity.user.TransferUser
import com.gartara.domain.entity.vehicle_details.CarVehicleDetails
import com.gartara.domain.entity.vehicle_details.CarVehicleID
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import realtime.BaseRemoteDataSource

class AccountRepository(
    private val beneficiaryApi: BeneficiaryApi,
    private val configurationApi: ConfigurationApi,
    private val accountApi: AccountApi,
) : BaseRemoteDataSource() {

    fun getCustomerById(userId: Int): Single<Customer> = execute(configurationApi.getCustomerById(userId))

    fun getBeneficiaryByPhone(phoneNumber: String): Single<TransferUser> =
        execute(beneficiaryApi.getBeneficiary(phone = phoneNumber), mapError = { handleGetUserError(it) })

    /**
     * Country and city are upper-cased with Locale.ROOT so the device locale cannot change the
     * letters; for example, "ae" and "dubai" go out as "AE" and "DUBAI". The numeric id is sent as
     * the string sbNumber.
     */
    fun getBeneficiaryByGartaRaNumber(userId: Int, countryCode: String, city: String, accountType: String) =
        execute(
            beneficiaryApi.getBeneficiary(
                sbNumber = userId.toString(),
                vehicleType = accountType,
                country = countryCode.uppercase(Locale.ROOT),
                city = city.uppercase(Locale.ROOT)
            ), mapError = { handleGetUserError(it) }
        )

    /**
     * Status 403 becomes Failure.BlockedUser so callers can tell a blocked account apart, and
     * every other code becomes the generic error.
     */
    fun getUserAccount(): Single<Account> = execute(accountApi.getUserAccount(), mapError = { errorCode ->
        if (errorCode == 403) {
            Failure.BlockedUser
        } else {
            buildGenericError()
        }
    })

    /**
     * Returns the API call directly without execute, so this request gets no error mapping.
     */
    fun setVehicleAsCurrent(carVehicleID: CarVehicleID) = accountApi.setVehicleAsCurrentById(carVehicleID.vehicleId)

    fun createVehicle(carVehicleDetails: CarVehicleDetails): Single<CarVehicleID> {
        return execute(
            accountApi.createVehicle(CreateVehicleRequestWrapper.fromVehicleDetails(carVehicleDetails)),
            mapErrorBody = { _, errorBody ->
                try {
                    // A malformed error body makes this parse throw, and the catch below turns
                    // that into the generic error.
                    val errors = Gson().fromJson(errorBody.toString(), CreateVehicleInvalidDataResponse::class.java)
                        .errors.registrationError
                    // A null or empty registrationError list yields null here, which falls through
                    // to the generic error.
                    val firstError = errors?.firstOrNull()
                    // Only the first message is compared, exactly and case-sensitively: ["has
                    // already been taken", ...] gives VehicleIsTaken, while ["is invalid"] gives
                    // the generic error.
                    if (firstError == "has already been taken") {
                        Failure.VehicleIsTaken
                    } else {
                        buildGenericError()
                    }
                } catch (e: Exception) {
                    buildGenericError()
                }
            })
    }

    fun getAvailableVehicles(): Single<AvailableVehicles> = execute(accountApi.getAvailableVehicles())

    fun getUserVehicles(): Single<List<CarVehicleDetails>> = execute(accountApi.userHasVehicle())

    /**
     * ignoreElement drops the response value, so callers only learn whether the request succeeded
     * or failed.
     */
    fun createAccountPin(requestedPin: String) =
        executeRequest(accountApi.createAccountPin(CreateAccountPinRequest(requestedPin))).ignoreElement()

    fun changePin(oldPin: String, newPin: String) =
        executeRequest(accountApi.updateAccountPin(UpdateAccountPinRequest(UpdateAccountPinPayload(oldPin, newPin))),
            mapError = { errorCode ->
                if (errorCode == 422) {
                    Failure.PinNotMatch
                } else {
                    buildGenericError()
                }
            }
        ).ignoreElement()

    fun acceptAgreements(requestBody: AcceptSBAgreementsRequest): Completable =
        executeRequest(accountApi.acceptSBAgreements(requestBody)).ignoreElement()

    /**
     * Both beneficiary lookups share this mapping, so each reports a missing user as
     * Failure.NotUserFound.
     */
    private fun handleGetUserError(errorCode: Int) =
        when (errorCode) {
            404 -> {
                Failure.NotUserFound
            }
            else -> {
                buildGenericError()
            }
        }
}
