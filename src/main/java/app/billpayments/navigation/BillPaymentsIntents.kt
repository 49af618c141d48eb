/*
 * Context extensions that build explicit Intents for BillPaymentsActivity; each one puts a
 * BillPaymentsScreen under BILL_PAYMENTS_SCREEN to pick the screen, and the detail screens also
 * carry a bill id or a loan details holder as an extra.
 */
package app.billpayments.navigation

import android.content.Context
import android.content.Intent
import app.bill.BillPaymentsScreen
import app.model.LoanDetailsDataHolder
import com.gartara.bills_payments.presentation.ui.BillPaymentsActivity

fun Context.merchantsIntent(): Intent {
    return Intent(this, BillPaymentsActivity::class.java)
        .putExtra("BILL_PAYMENTS_SCREEN", BillPaymentsScreen.MERCHANTS)
}

fun Context.billDetailsIntent(billId: String): Intent {
    return Intent(this, BillPaymentsActivity::class.java)
        .putExtra("BILL_ID", billId)
        .putExtra("BILL_PAYMENTS_SCREEN", BillPaymentsScreen.BILL_DETAILS)
}

/**
 * The data holder travels as an Intent extra, so LoanDetailsDataHolder must be a type putExtra
 * accepts, such as Parcelable or Serializable.
 */
fun Context.loanDetailsIntent(dataHolder: LoanDetailsDataHolder): Intent {
    return Intent(this, BillPaymentsActivity::class.java)
        .putExtra("LOAN_DETAILS", dataHolder)
        .putExtra("BILL_PAYMENTS_SCREEN", BillPaymentsScreen.LOAN_DETAILS)
}

fun Context.loansIntent(): Intent {
    return Intent(this, BillPaymentsActivity::class.java)
        .putExtra("BILL_PAYMENTS_SCREEN", BillPaymentsScreen.LOANS)
}
