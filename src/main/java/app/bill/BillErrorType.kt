package app.bill

import com.gartara.driver.R

/**
 * Why a bill can't be paid, as the error dialog tells it: the wallet balance is too low, or the
 * user's role may not pay with an empty wallet.
 */
enum class BillErrorType(val title: Int, val message: Int) {
    InsufficientBalance(R.string.bills_insufficient_balance_title, R.string.bills_insufficient_balance_message),
    NotAllowed(R.string.bills_not_allowed_title, R.string.bills_not_allowed_message)
}
