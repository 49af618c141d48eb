package app.bill

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of account whose balance is too low for a payment; it picks the top-up prompt's text.
 */
@Parcelize
enum class AccountType : Parcelable {
    Driver,
    Passenger
}
