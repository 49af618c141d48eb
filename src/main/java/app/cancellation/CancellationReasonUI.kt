/*
 * Wraps one cancellation reason as an always-selected list item; isOtherReason matches otherReason
 * ignoring case.
 */
package app.cancellation

import app.listitems.ListItem

data class CancellationReasonUI(
    val reasonText: String
) : ListItem {
    override val viewType = ListItem.ViewType.ITEM

    override val isSelected = true

    val isOtherReason: Boolean
        get() = reasonText.equals(otherReason, true)
}
