/*
 * Handles cashback by writing each value to UserSession.instance.amount, replacing the previous
 * amount.
 */
package bills.payments.bridge

import app.provision.data.GetBillsEnabledUseCase
import app.provision.data.SetPrireMexStateUseCase
import purchase.CashbackHandler
import session.UserSession

class CashbackUpdaterImpl(
    private val isBillPaymentsEnabledUseCase: GetBillsEnabledUseCase,
    private val setPrireMexStateUseCase: SetPrireMexStateUseCase,
) : CashbackHandler {

    override suspend fun applyCashback(cashback: Double) {
        UserSession.instance.amount = cashback
    }
}
