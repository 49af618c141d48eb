/*
 * Suspending source of the mobile money deposit configuration.
 */
package app.topup

import app.payment.MobileMoneyDepositConfig

interface MobileMoneyDepositConfigProvider {
    suspend fun getMobileMoneyDepositConfig(): MobileMoneyDepositConfig
}
