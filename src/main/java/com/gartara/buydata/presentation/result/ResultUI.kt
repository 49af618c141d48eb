/*
 * Two fixed parcelable screen setups, each a set of resource ids for icon, title, message and
 * buttons. Each case is a singleton object, so neither carries any data about a particular
 * purchase.
 */
package com.gartara.buydata.presentation.result

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartara.buydata.R
import kotlinx.parcelize.Parcelize

/**
 * What the result screen shows for a finished purchase. A null negative button hides it.
 */
sealed class ResultUI(
    @DrawableRes val icon: Int,
    @StringRes val titleRes: Int,
    @StringRes val message: Int,
    @StringRes val positiveButton: Int,
    @StringRes val negativeButton: Int?
) : Parcelable {

    @Parcelize
    object Success : ResultUI(
        R.drawable.buy_data_ic_result_success,
        R.string.buy_data_result_success_title,
        R.string.buy_data_result_success_message,
        R.string.buy_data_result_success_positive,
        R.string.buy_data_result_success_negative
    )

    /**
     * Passing null for the negative button leaves the failure screen with only its positive
     * button.
     */
    @Parcelize
    object Failed : ResultUI(
        R.drawable.buy_data_ic_result_failure,
        R.string.buy_data_result_failure_title,
        R.string.buy_data_result_failure_message,
        R.string.buy_data_result_failure_positive,
        null
    )
}
