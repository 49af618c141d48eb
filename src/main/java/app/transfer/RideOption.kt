/*
 * A closed set of Parcelable ride options, Car and Boda, each pairing points, a minimum amount and
 * a currency with a fixed icon and title.
 */
package app.transfer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.res.DrawableIds
import app.res.ResourceIdsPrimary

@Parcelize
sealed class RideOption(
    open val points: Int,
    open val minimumAmount: Double,
    open val currency: String,
    val iconRes: Int,
    val titleRes: Int,
    val showDescription: Boolean
) : Parcelable {

    /**
     * Each subclass fixes the icon, title and showDescription, and only Boda sets showDescription
     * to true.
     */
    @Parcelize
    data class Car(
        override val points: Int,
        override val minimumAmount: Double,
        override val currency: String
    ) : RideOption(points, minimumAmount, currency, DrawableIds.carIcon, ResourceIdsPrimary.carTitle, false)

    @Parcelize
    data class Boda(
        override val points: Int,
        override val minimumAmount: Double,
        override val currency: String
    ) : RideOption(points, minimumAmount, currency, DrawableIds.bodaIcon, ResourceIdsPrimary.bodaTitle, true)
}
