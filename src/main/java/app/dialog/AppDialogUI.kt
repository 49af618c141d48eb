/*
 * Describes what an AppDialog shows: its icon, title, message, button labels and colors, and
 * whether dismissing it finishes the activity. The sealed base holds the fields AppDialog reads.
 * Each subclass fixes the icon and supplies default resource ids for most of the rest, so callers
 * often pass only a message and perhaps a negative button. It is Serializable because
 * AppDialog.newInstance stores it in a Bundle and onViewCreated reads it back.
 */
package app.dialog

import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIdsPrimary
import java.io.Serializable

/**
 * Int fields are resource ids: icon is a drawable, titleColor and negativeButtonTextColor are
 * colors, and the rest are strings. A null negativeButton or message hides that element in
 * AppDialog, and a null title falls back to dynamicTitle.
 */
sealed class AppDialogUI (
    val icon: Int,
    val positiveButton: Int,
    val negativeButton: Int?,
    val title: Int?,
    val dynamicTitle: String? = null,
    val message: String?,
    val titleColor: Int,
    val closeActivityOnDismiss: Boolean,
    val negativeButtonTextColor: Int? = null
) : Serializable {

    /**
     * The only kind whose title may be null, which lets dynamicTitle be shown. negativeButton has
     * no default and must be passed, even as null.
     */
    class Prompt(
        positiveButton: Int = ResourceIdsPrimary.promptPositiveButton,
        negativeButton: Int?,
        title: Int? = ResourceIdsPrimary.promptTitle,
        message: String?,
        titleColor: Int = ColorIds.defaultTitleColor,
        closeActivityOnDismiss: Boolean = false,
        dynamicTitle: String? = null
    ) : AppDialogUI(
        icon = DrawableIds.promptIcon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        title = title,
        dynamicTitle = dynamicTitle,
        message = message,
        titleColor = titleColor,
        closeActivityOnDismiss = closeActivityOnDismiss
    )

    /**
     * Title is a non-null id and there is no dynamicTitle parameter, so the title always comes
     * from a resource.
     */
    class Alert(
        positiveButton: Int = ResourceIdsPrimary.alertPositiveButton,
        negativeButton: Int?,
        title: Int = ResourceIdsPrimary.alertTitle,
        message: String?,
        titleColor: Int = ColorIds.defaultTitleColor,
        closeActivityOnDismiss: Boolean = false
    ) : AppDialogUI(
        icon = DrawableIds.alertIcon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        title = title,
        message = message,
        titleColor = titleColor,
        closeActivityOnDismiss = closeActivityOnDismiss
    )

    /**
     * The title is fixed, while both buttons have defaults; passing negativeButton = null hides
     * the second button.
     */
    class Warning(
        positiveButton: Int = ResourceIdsPrimary.warningPositiveButton,
        negativeButton: Int? = ResourceIdsPrimary.warningNegativeButton,
        message: String?,
        titleColor: Int = ColorIds.defaultTitleColor,
        closeActivityOnDismiss: Boolean = false
    ) : AppDialogUI(
        icon = DrawableIds.warningIcon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        title = ResourceIdsPrimary.warningTitle,
        message = message,
        titleColor = titleColor,
        closeActivityOnDismiss = closeActivityOnDismiss
    )

    /**
     * Unlike the other kinds, positiveButton has no default, so callers must name the label.
     */
    class Notice(
        positiveButton: Int,
        negativeButton: Int?,
        message: String?,
        titleColor: Int = ColorIds.defaultTitleColor,
        closeActivityOnDismiss: Boolean = false
    ) : AppDialogUI(
        icon = DrawableIds.noticeIcon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        title = ResourceIdsPrimary.noticeTitle,
        message = message,
        titleColor = titleColor,
        closeActivityOnDismiss = closeActivityOnDismiss
    )

    /**
     * Same shape as Warning, with its own icon, title and default button labels.
     */
    class Confirm(
        positiveButton: Int = ResourceIdsPrimary.confirmPositiveButton,
        negativeButton: Int? = ResourceIdsPrimary.confirmNegativeButton,
        message: String?,
        titleColor: Int = ColorIds.defaultTitleColor,
        closeActivityOnDismiss: Boolean = false
    ) : AppDialogUI(
        icon = DrawableIds.confirmIcon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        title = ResourceIdsPrimary.confirmTitle,
        message = message,
        titleColor = titleColor,
        closeActivityOnDismiss = closeActivityOnDismiss
    )

    /**
     * Always shows a negative button, since negativeButton is non-null, and it is the only kind
     * that passes negativeButtonTextColor. Because title is non-null here, AppDialog shows the
     * title resource rather than dynamicTitle.
     */
    class Custom(
        positiveButton: Int = ResourceIdsPrimary.customPositiveButton,
        negativeButton: Int = ResourceIdsPrimary.customNegativeButton,
        title: Int = ResourceIdsPrimary.customTitle,
        message: String?,
        titleColor: Int = ColorIds.defaultTitleColor,
        closeActivityOnDismiss: Boolean = false,
        dynamicTitle: String? = null,
        negativeButtonTextColor: Int? = ColorIds.customNegativeButtonTextColor
    ) : AppDialogUI(
        icon = DrawableIds.customIcon,
        positiveButton = positiveButton,
        negativeButton = negativeButton,
        title = title,
        dynamicTitle = dynamicTitle,
        message = message,
        titleColor = titleColor,
        closeActivityOnDismiss = closeActivityOnDismiss,
        negativeButtonTextColor = negativeButtonTextColor


    )

}
