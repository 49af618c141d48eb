/*
 * Binds each withdraw option row with its icon and name. When the row's card is tapped, it passes
 * the wrapped WithdrawOption, not the WithdrawOptionItem, to onItemClick.
 */
package partner

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.adapter.StateListAdapter
import app.navigation.setOnClick
import app.res.LayoutIds
import app.res.ViewIds
import app.withdraw.ui.WithdrawOptionItem
import com.gartara.domain.entity.withdraw.WithdrawOption

class WithdrawOptionAdapter(
    onItemClick: (WithdrawOption) -> Unit
) : StateListAdapter<WithdrawOptionItem>() {

    /**
     * Written as a getter, so layoutId is read each time the base class asks for it.
     */
    override val itemLayoutId: Int get() = layoutId

    override val itemBinder: (View, WithdrawOptionItem) -> Unit = { view, item ->
        view.findViewById<ImageView>(ViewIds.optionIcon)
            .setImageResource(item.icon)

        view.findViewById<AppCompatTextView>(ViewIds.optionName).setText(item.name)

        view.findViewById<CardView>(ViewIds.optionCard).setOnClick {
            onItemClick.invoke(item.option)
        }
    }

    private var layoutId = LayoutIds.withdrawOptionItem

    /**
     * Returns the same binder instance that the base class reaches through itemBinder.
     */
    fun createItemBinder(): (itemView: View, item: WithdrawOptionItem) -> Unit = itemBinder
}
