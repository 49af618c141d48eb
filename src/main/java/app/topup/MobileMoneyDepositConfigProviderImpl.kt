/*
 * Returns the deposit configuration by invoking the function held by
 * MobileMoneyDepositConfigCallback. That function must be set before this is called, or !! throws
 * NullPointerException.
 */
package app.topup

import app.datastore.DataStore
import app.payment.MobileMoneyDepositConfig
import app.payment.MobileMoneyDepositConfigCallback
import wallet5.InteractorProvider

@Suppress("UNUSED_PARAMETER")
class MobileMoneyDepositConfigProviderImpl(
    private val dataStoreManager: DataStore,
    private val mobileMoneyDepositConfigCallback: MobileMoneyDepositConfigCallback,
    private val legacyBridgeManager: InteractorProvider,
    private val topUpUpdatesNotificator: TopUpUpdatesNotificator
) : MobileMoneyDepositConfigProvider {
    override suspend fun getMobileMoneyDepositConfig(): MobileMoneyDepositConfig =
        mobileMoneyDepositConfigCallback.returnMobileMoneyDepositConfig!!.invoke()
}
