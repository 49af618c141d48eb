package entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** An amount card: the amount, its currency, the fee computed for it and the card's state. */
@Parcelize
data class Transaction2(
    val amount: Double,
    val currency: String,
    var fee: Double = 0.0,
    var isEnabled: Boolean = true,
    var isSelected: Boolean = false
) : Parcelable
