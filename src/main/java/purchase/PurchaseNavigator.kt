/*
 * Builds Intents from a Context for the loan-details, account, account-type and bill-details
 * screens; both account methods take a UserType, and a bill is identified by a String id.
 */
package purchase

import android.content.Context
import android.content.Intent
import app.model.LoanDetailsDataHolder
import app.model.UserType

interface PurchaseNavigator {
	fun createLoanDetailsIntent(loanDetailsDataHolder: LoanDetailsDataHolder, context: Context): Intent
	fun createAccountIntent(accountType: UserType, context: Context): Intent
	fun createAccountTypeIntent(accountType: UserType, context: Context): Intent
	fun createBillDetailsIntent(billId: String, context: Context): Intent
}
