/*
 * Binds amount options into list rows, coloring them by their selectable and selected flags, and
 * on a tap moves the selection to the tapped fixed amount before passing the option to
 * onSelectOption. The selected flag lives on the item objects themselves, so clearSelection, the
 * flag change and notifyDataSetChanged together make the list redraw with the new choice.
 */
package app.options

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.bill.AmountOptionUI
import app.bills.R
import app.core.utils.hide
import app.core.utils.show
import com.google.android.material.textview.MaterialTextView
import session.UiFormatter
import ui.list.BaseItemAdapter

class OptionsAdapter(private val onSelectOption: (option: AmountOptionUI) -> Unit) :
    BaseItemAdapter<AmountOptionUI>() {

    override val itemLayoutRes: Int
        get() {
            return R.layout.item_amount_option
        }

    override val itemBinder: (View, AmountOptionUI) -> Unit
        get() = { itemView, e ->
            val amountValue = itemView.findViewById<MaterialTextView>(R.id.amount_value)
            val amountTitle = itemView.findViewById<MaterialTextView>(R.id.amount_title)
            val amountCard = itemView.findViewById<CardView>(R.id.amount_card)
            val icon = itemView.findViewById<AppCompatImageView>(R.id.amount_icon)

            // An amount of -1 marks the option without a fixed amount
            if (e.amount == -1) {
                // The custom option, with amount -1, shows an icon instead of a number and a fixed
                // title; its text colors and card background are not set here.
                amountValue.hide()
                icon.show()
                amountTitle.text = itemView.context.getString(R.string.custom_amount)
            } else {
                amountValue.show()
                amountTitle.show()
                icon.hide()

                amountValue.text = UiFormatter.formatNumber(e.amount)
                amountTitle.text = e.title

                // Non-selectable options always get disabled_text; selectable ones switch to
                // option_highlight only while selected.
                if (e.selectable) {
                    amountValue.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            if (e.selected) R.color.option_highlight else R.color.amount_text
                        )
                    )
                    amountTitle.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            if (e.selected) R.color.option_highlight else R.color.title_text
                        )
                    )
                } else {
                    amountValue.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled_text))
                    amountTitle.setTextColor(ContextCompat.getColor(itemView.context, R.color.disabled_text))
                }


                // A selected option gets selected_background; any other option keeps
                // the card's original background color.
                val defaultBackground = (amountCard.getTag(R.id.amount_card) as? ColorStateList)
                    ?: amountCard.cardBackgroundColor.also { amountCard.setTag(R.id.amount_card, it) }
                // The original color is cached in the card's tag on the first bind, before any
                // change is made, so a recycled card that was shown as selected can still be
                // restored to it.
                if (e.selected) {
                    amountCard.setCardBackgroundColor(
                        ContextCompat.getColor(itemView.context, R.color.selected_background)
                    )
                } else {
                    amountCard.setCardBackgroundColor(defaultBackground)
                }
            }

            amountCard.setOnClickListener {

                if (!e.selectable) {
                    return@setOnClickListener
                }

                // Example: with 100 selected and 200 tapped, 100 is cleared and 200 is set, and
                // the full redraw paints only 200 with selected_background; tapping the custom
                // option keeps the current selection.
                if (e.amount != -1) {
                    clearSelection()
                    e.selected = true
                    notifyDataSetChanged()
                }
                onSelectOption.invoke(e)

            }
        }

    fun clearSelection() {
        selectableItems.forEach { i ->
            (i as AmountOptionUI).selected = false
        }
    }
}
