/*
 * Represents the outcome of a withdrawal as either Success or Failed. Each subclass is a data
 * class with its own CREATOR, so a parcel is always rebuilt as that exact subclass. Each subclass
 * passes a fixed state string up to the base constructor, along with its values.
 */
package com.gartara.domain.entity.withdraw

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subclass parcels only its own fields. status comes from the subclass and is never written,
 * and type and reason are marked transient, so JSON carries the subclass's own type and reason.
 */
sealed class WithdrawStatus(
        private val status: String,
        @Transient private val type: WithdrawType,
        @Transient private val reason: String? = null
) : Parcelable {
    /**
     * Parcels only the type's enum name. Reading uses WithdrawType.valueOf, which throws
     * IllegalArgumentException for any name that is not a current WithdrawType constant.
     */
    data class Success(val type: WithdrawType) : WithdrawStatus(SUCCESS_STATE, type) {
        private constructor(parcel: Parcel) : this(WithdrawType.valueOf(parcel.readString()!!)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success {
                return Success(parcel)
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Writes type and then reason, and reads them back in that order. Reason is non-null, so a
     * null read from the parcel makes the !! throw.
     */
    data class Failed(val type: WithdrawType, val reason: String) : WithdrawStatus(FAILED_STATE, type, reason) {
        private constructor(parcel: Parcel) : this(WithdrawType.valueOf(parcel.readString()!!),
                parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(type.name)
            parcel.writeString(reason)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Failed> {
            override fun createFromParcel(parcel: Parcel): Failed {
                return Failed(parcel)
            }

            override fun newArray(size: Int): Array<Failed?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * State strings for the base constructor: Success passes SUCCESS_STATE and Failed passes
     * FAILED_STATE.
     */
    companion object {
        const val SUCCESS_STATE = "successful"
        const val FAILED_STATE = "failed"
        const val MOBILE_MONEY_SUCCESS_STATE = "mobile-money-successful"
        const val MOBILE_MONEY_FAILED_STATE = "mobile-money-failed"
    }
}
