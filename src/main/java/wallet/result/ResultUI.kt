/*
 * Models the two outcomes the result dialog can show, each fixing its title, body, button-title
 * and drawable resource ids, and makes them Parcelable so they can travel in fragment arguments.
 * The private constructor and the sealed hierarchy keep Success and Failure the only cases, so a
 * when over them is exhaustive.
 */
package wallet.result

import android.os.Parcel
import android.os.Parcelable
import mobilemoney.ResultDrawables
import mobilemoney.ResultStrings

sealed class ResultUI private constructor(
    val titleRes: Int,
    val bodyRes: Int?,
    private val body: String?,
    val buttonTitleRes: Int,
    val drawableRes: Int
) : Parcelable {

    object Success : ResultUI(
        titleRes = ResultStrings.t,
        bodyRes = ResultStrings.s,
        body = null,
        buttonTitleRes = ResultStrings.r,
        drawableRes = ResultDrawables.f
    ) {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Success> {
            override fun createFromParcel(parcel: Parcel): Success? {
                // Success writes only the marker 1, so any nonzero int yields the singleton itself
                // and zero yields null.
                return if (parcel.readInt() != 0) Success else null
            }

            override fun newArray(size: Int): Array<Success?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    data class Failure(val reason: String? = null) : ResultUI(
        titleRes = ResultStrings.q,
        bodyRes = null,
        body = reason,
        buttonTitleRes = ResultStrings.o,
        drawableRes = ResultDrawables.e
    ) {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Failure> {
                override fun createFromParcel(parcel: Parcel): Failure {
                    // Only reason is written and read back, and a null reason round-trips as null;
                    // every other field comes from the fixed constructor values.
                    return Failure(parcel.readString())
                }

                override fun newArray(size: Int): Array<Failure?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(reason)
        }
    }
}
