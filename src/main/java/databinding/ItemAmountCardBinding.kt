/*
 * Wraps one amount card. inflate always builds the binding over the card itself, whether or not it
 * is attached.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.gartara.driver.R

/** Binding of one amount card. */
class ItemAmountCardBinding(val root: View) {
    val card: CardView = root.findViewById(R.id.amountCard)
    val amountText: TextView = root.findViewById(R.id.amountCardAmount)
    val labelText: TextView = root.findViewById(R.id.amountCardLabel)
    val otherIndicator: View = root.findViewById(R.id.amountCardOther)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): ItemAmountCardBinding {
            val view = inflater.inflate(R.layout.item_amount_card, parent, attach)
            // With attach true, LayoutInflater returns parent, not the card, so the card is taken
            // as the last child of parent, where it was just added. With attach false, the
            // returned view is the card.
            return ItemAmountCardBinding(if (attach) parent.getChildAt(parent.childCount - 1) else view)
        }
    }
}
