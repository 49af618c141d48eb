/*
 * Defines three contact channels. Each one bundles resource ids for its icon, title, subtitle,
 * card color and title color, along with a fixed index.
 */
package app.widgets

import app.res.ColorIds
import app.res.DrawableIds
import app.res.ResourceIdsPrimary

/**
 * Each entry's index equals its declaration order: 0, 1 and 2.
 */
enum class ContactChannel(
    val icon: Int,
    val title: Int,
    val subtitle: Int,
    val cardColor: Int,
    val titleColor: Int,
    val index: Int
) {
    WhatsApp(
        icon = DrawableIds.whatsAppIcon,
        title = ResourceIdsPrimary.whatsAppTitle,
        subtitle = ResourceIdsPrimary.whatsAppSubtitle,
        cardColor = ColorIds.whatsAppCard,
        titleColor = ColorIds.whatsAppTitleText,
        index = 0
    ),
    EmailApp(
        icon = DrawableIds.emailIcon,
        title = ResourceIdsPrimary.emailTitle,
        subtitle = ResourceIdsPrimary.emailSubtitle,
        cardColor = ColorIds.emailCard,
        titleColor = ColorIds.emailTitleText,
        index = 1
    ),
    /**
     * CallApp uses the shared highlight text color for its title, where the other two channels
     * have a title color of their own.
     */
    CallApp(
        icon = DrawableIds.callIcon,
        title = ResourceIdsPrimary.callTitle,
        subtitle = ResourceIdsPrimary.callSubtitle,
        cardColor = ColorIds.callCard,
        titleColor = ColorIds.highlightText,
        index = 2
    )
}
