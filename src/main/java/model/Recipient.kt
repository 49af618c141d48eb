package model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The holder of a mobile-money number: name (when the check found one), number, network and institution. */
@Parcelize
data class Recipient(
    val name: String?,
    val phone: String,
    val network: String?,
    val institution: String?
) : Parcelable {
    val phoneNumber: String get() = phone
}
