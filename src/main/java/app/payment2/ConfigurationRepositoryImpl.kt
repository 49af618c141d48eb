/*
 * Implements AccountApi2 by reading user details from the interactor held by the provider. For the
 * profile, it puts the user's phone number into the locally provided deposit config.
 */
package app.payment2

import app.data.api.AccountApi2
import app.model4.UserDetails
import app.payment.MobileMoneyDepositConfig
import app.topup.MobileMoneyDepositConfigProvider
import wallet5.InteractorProvider

class ConfigurationRepositoryImpl(
    private val localDatasource: MobileMoneyDepositConfigProvider,
    private val legacyBridge: InteractorProvider,
) : AccountApi2 {
    override suspend fun getAccountProfile(): MobileMoneyDepositConfig {
        val phoneNumber = legacyBridge.interactor.getUserDetails(false).phoneNumber
        // copy keeps every other config field and replaces only the phone number.
        return localDatasource.getMobileMoneyDepositConfig().copy(
            phoneNumber = phoneNumber,
        )
    }

    override suspend fun getUserSettings(): UserDetails {
        return legacyBridge.interactor.getUserDetails(false)
    }
}
