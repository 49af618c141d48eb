package app.bill

import android.os.Parcelable
import com.gartara.driver.R
import kotlinx.parcelize.Parcelize

/**
 * The outcome that the result screen shows: its action button label, title, message and status
 * background. A receipt also carries the id of the paid bill.
 */
sealed class BillPaymentsState(
    val buttonText: Int,
    val title: Int,
    val message: Int,
    val backgroundRes: Int
) : Parcelable {

    @Parcelize
    object Failed : BillPaymentsState(
        R.string.try_again, R.string.bills_payment_failed_title, R.string.bills_payment_failed_message, R.drawable.bills_status_failed
    )

    @Parcelize
    object Success : BillPaymentsState(
        R.string.successAction, R.string.bills_payment_success_title, R.string.bills_payment_success_message, R.drawable.bills_status_success
    )

    @Parcelize
    data class Receipt(val billId: String) : BillPaymentsState(
        R.string.detailsAction, R.string.bills_payment_success_title, R.string.bills_payment_receipt_message, R.drawable.bills_status_success
    )
}
