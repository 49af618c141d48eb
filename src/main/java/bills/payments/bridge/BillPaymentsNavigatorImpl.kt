/*
 * Builds Android intents for the purchase flow using the bill payments navigation helpers. Two of
 * its methods also set the shared UserSession role before returning.
 */
package bills.payments.bridge

import android.content.Context
import android.content.Intent
import app.billpayments.navigation.billDetailsIntent
import app.billpayments.navigation.loanDetailsIntent
import app.billpayments.navigation.loansIntent
import app.billpayments.navigation.merchantsIntent
import app.model.LoanDetailsDataHolder
import app.model.UserType
import purchase.PurchaseNavigator
import session.UserSession

class BillPaymentsNavigatorImpl : PurchaseNavigator {
    override fun createLoanDetailsIntent(
        loanDetailsDataHolder: LoanDetailsDataHolder,
        context: Context,
    ): Intent = context.loanDetailsIntent(loanDetailsDataHolder)

    /**
     * The role is written to the shared session before the merchants intent is built, so the
     * screen it opens can read that role.
     */
    override fun createAccountIntent(accountType: UserType, context: Context): Intent {
        UserSession.instance.role = accountType
        return context.merchantsIntent()
    }

    /**
     * This one sets the role the same way as createAccountIntent, but returns the loans intent
     * instead.
     */
    override fun createAccountTypeIntent(accountType: UserType, context: Context): Intent {
        UserSession.instance.role = accountType
        return context.loansIntent()
    }

    override fun createBillDetailsIntent(billId: String, context: Context): Intent = context.billDetailsIntent(billId)
}
