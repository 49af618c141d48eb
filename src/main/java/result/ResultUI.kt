/*
 * Sealed set of result-screen states, made Parcelable so they can be passed through fragment
 * arguments. Failed and Pending are singletons that use string resources for title and subtitle
 * and share one icon. The two success variants carry a runtime title string instead of resources
 * and share another icon.
 */
package result

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.di6.DefaultValues
import app.di6.Drawables
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class ResultUI(
    @StringRes val titleRes: Int? = null,
    open val title: String? = null,
    @StringRes val subtitleRes: Int? = null,
    @DrawableRes val drawableRes: Int
) : Parcelable {
    @Parcelize
    object Failed : ResultUI(
        titleRes = DefaultValues.failedTitle,
        subtitleRes = DefaultValues.failedSubtitle,
        drawableRes = Drawables.statusIconA
    )
    @Parcelize
    object Pending : ResultUI(
        titleRes = DefaultValues.pendingTitle,
        subtitleRes = DefaultValues.pendingSubtitle,
        drawableRes = Drawables.statusIconA
    )

    @Parcelize
    data class DepositSuccess(override val title: String) :
        ResultUI(
            title = title,
            drawableRes =Drawables.statusIconB
        )

    @Parcelize
    data class WithdrawSuccess(override val title: String) :
        ResultUI(
            title = title,
            drawableRes = Drawables.statusIconB
        )
}
