/*
 * Describes the content of a DorraLioBottomDialog as parcelable resource ids: the icon and
 * done-button title are required, while a null message or header id makes the dialog hide that
 * view.
 */
package dorralio.bottomdialog

import android.os.Parcelable
import app.res.DrawableIds
import app.res.ResourceIdsPrimary
import kotlinx.parcelize.Parcelize

sealed class DorraLioBottomDialogUI(
    val icon: Int,
    val doneButtonTitle: Int,
    val messageRes: Int?,
    val headerTitle: Int?
) : Parcelable {

    @Parcelize object Default : DorraLioBottomDialogUI(
        icon = DrawableIds.icDorraLio,
        doneButtonTitle = ResourceIdsPrimary.dorraLioDone,
        messageRes = ResourceIdsPrimary.dorraLioMessage,
        headerTitle = ResourceIdsPrimary.dorraLioHeader
    )
}
