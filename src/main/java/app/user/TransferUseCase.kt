/*
 * Resolves who a transfer goes to. A Customer target is looked up by phone number alone. A GartaRa
 * target reads the country-city configuration and the current user, and a number equal to the
 * user's own sbNumber fails with SelfTransferError. Otherwise the driver is looked up by number,
 * country ISO code, city name and vehicle type. On either path an error is first reported to
 * analytics as a transfer-money error and then still passed to the subscriber.
 */
package app.user

import analytics.CompositeAnalytics
import analytics4.TransferAnalytics
import app.configuration2.ConfigurationRepository2
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.user.TransferUser
import com.gartara.domain.entity.user.User
import app.analytics.PaymentData
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import user.repository.UserRepository

class TransferUseCase(
    private val userRepository: UserRepository,
    private val configurationRepository: ConfigurationRepository2,
    private val analyticsService: CompositeAnalytics
) {
    fun getSingle(params: UserParams): Single<TransferUser> {
        // The when over the sealed type has to cover every subclass, so adding a TransferType
        // means adding a branch here.
        return when (params.type) {
            is TransferType.Customer -> {
                userRepository.findTransferUser((params.type as TransferType.Customer).phoneNumber)
                    .doOnError { logTransferError(params, it) }
            }
            is TransferType.GartaRa -> {
                // The configuration and the user are read when the returned Single is subscribed.
                Single.zip(
                    configurationRepository.getCountryCity(),
                    userRepository.getUser(),
                    BiFunction { city: CountryCity, user: User -> createTransfer(params, city, user) }
                ).flatMap { it }
                    .doOnError { logTransferError(params, it) }
            }
        }
    }
    private fun logTransferError(params: UserParams, throwable: Throwable) {
        reportError(params, throwable)
    }
    private fun createTransfer(params: UserParams, cityConfig: CountryCity, user: User): Single<TransferUser> {
        // Example: the user's sbNumber 12 with target 12 gives SelfTransferError; target 15 looks
        // up driver 15.
        return when (user.sbNumber != (params.type as TransferType.GartaRa).gartaRaNumber) {
            true -> {
                // If findDriver returns null, the !! throws inside the zip function, so the zip
                // emits that exception as an error and it is reported like any other.
                userRepository.findDriver(
                    (params.type as TransferType.GartaRa).gartaRaNumber,
                    cityConfig.countryIsoCode, cityConfig.cityName, (params.type as TransferType.GartaRa).vehicleType)!!
            }
            else -> {
                Single.error(Failure.SelfTransferError)
            }
        }
    }
    private fun reportError(params: UserParams, throwable: Throwable) {
        // For GartaRa targets the country code and phone number are reported as empty strings.
        val countryCode = if (params.type is TransferType.Customer) (params.type as TransferType.Customer).countryCode else ""

        val phoneNumber = if (params.type is TransferType.Customer) (params.type as TransferType.Customer).phoneNumber else ""

        // type carries params.userState.
        analyticsService.trackEvent(TransferAnalytics.transferMoneyError(
            analyticsTransferMoney = PaymentData(
                type = params.userState,
                amount = params.amount,
                currency = params.currency,
                countryCode = countryCode,
                phoneNumber = phoneNumber
            ),
            throwable = throwable
        ))
    }
}
