/*
 * Parcelable payload for the resume deduction sheet; the text resources default from
 * DefaultValues, the name defaults to empty, and walletId is used for the request.
 */
package ui.resumededuction

import android.os.Parcelable
import app.di6.DefaultValues
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResumeDeductionDataHolder(
    val titleRes: Int = DefaultValues.resumeDeductionTitle,
    val contentRes: Int = DefaultValues.resumeDeductionContent,
    val name: String = "",
    val amount: String,
    val readable: String,
    val walletId: String
) : Parcelable
