/*
 * Wraps a TransactionPointsSpecs as a Parcelable by delegating to the specs' own parcel methods,
 * and maps its points onto a configuration feature type. The parcel layout is exactly the layout
 * of the specs, so reading works only if TransactionPointsSpecs reads back what it writes.
 */
package com.gartara.domain.entity.transaction

import android.os.Parcel
import android.os.Parcelable
import com.gartara.domain.entity.configuration.Feature

data class TransactionPoints(
    val specs: TransactionPointsSpecs
) : Parcelable {

    /**
     * The parcel holds only the specs payload with no presence flag, which relies on specs never
     * being null.
     */
    constructor(parcel: Parcel) : this(
        TransactionPointsSpecs.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        specs.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionPoints> {
        override fun createFromParcel(parcel: Parcel): TransactionPoints {
            return TransactionPoints(parcel)
        }

        override fun newArray(size: Int): Array<TransactionPoints?> {
            return arrayOfNulls(size)
        }

        /**
         * Builds an instance whose specs come from TransactionPointsSpecs defaults.
         */
        fun empty() = TransactionPoints(
            specs = TransactionPointsSpecs()
        )
    }
}

/**
 * Only the third argument carries data, taken from specs.points, and the other three are passed as
 * null.
 */
fun TransactionPoints.toPointsByPaymentMethod(): Feature.PointsByPaymentMethod {
    return Feature.PointsByPaymentMethod(
        null,
        null,
        this.specs.points,
        null
    )
}
