package bills.payments.bridge

import android.content.Context
import android.content.Intent
import app.billpayments.navigation.BillPaymentsIntents
import app.model.LoanDetailsDataHolder
import app.model.UserType
import purchase.PurchaseNavigator
import session.UserSession

class BillPaymentsNavigatorImpl : PurchaseNavigator {
    override fun createLoanDetailsIntent(
        loanDetailsDataHolder: LoanDetailsDataHolder,
        context: Context,
    ): Intent = BillPaymentsIntents.loanDetailsIntent(context, loanDetailsDataHolder)

    /**
     * The session role is set before the intent is built, so the merchants screen sees the new
     * account type.
     */
    override fun createAccountIntent(accountType: UserType, context: Context): Intent {
        UserSession.instance.setRole(accountType)
        return BillPaymentsIntents.merchantsIntent(context)
    }

    /**
     * This does the same role update as above but opens the loans screen.
     */
    override fun createAccountTypeIntent(accountType: UserType, context: Context): Intent {
        UserSession.instance.setRole(accountType)
        return BillPaymentsIntents.loansIntent(context)
    }

    override fun createBillDetailsIntent(billId: String, context: Context): Intent = BillPaymentsIntents.billDetailsIntent(context, billId)
}
