/*
 * List entry for one withdrawal option, holding a priority, an icon id, a name id and the option
 * itself. It always reports the ITEM view type.
 */
package app.withdraw.ui

import app.listitems.ListItem
import com.gartara.domain.entity.withdraw.WithdrawOption

class WithdrawOptionItem constructor(
    private val priority: Int,
    val icon: Int,
    val name: Int,
    val option: WithdrawOption
) : ListItem {

    override val viewType: ListItem.ViewType
        get() = ListItem.ViewType.ITEM

    private var selected: Boolean = false

    override val isSelected: Boolean
        get() = selected
}
