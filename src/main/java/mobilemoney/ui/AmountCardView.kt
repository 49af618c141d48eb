/*
 * A grid cell that shows one Transaction2 as a tappable card with its formatted amount and
 * currency, or, when built with the "other" flag, a label-only card with an indicator. The init
 * block inflates the binding once for either constructor, because the flag constructor delegates
 * to the first one, so the binding already exists when showOtherLabel runs. bind sets colours from
 * the selection state, then lets the disabled state override the text colours, writes the text,
 * mirrors the enabled flag on the root and attaches the click handler.
 */
package mobilemoney.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import androidx.core.content.ContextCompat
import app.core.utils.hide
import app.core.utils.show
import app.errors.formatMoney
import databinding.ItemAmountCardBinding
import entity.Transaction2
import mobilemoney.R

class AmountCardView : GridLayout {
    private lateinit var binding: ItemAmountCardBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, otherAmountConfig: Boolean, attrs: AttributeSet? = null)
            : this(context, attrs) {
        if (otherAmountConfig) showOtherLabel()
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemAmountCardBinding.inflate(inflater, this, true)
    }

    /**
     * Hides the amount and shows the "other" label and indicator in its place; only the flag
     * constructor calls this.
     */
    private fun showOtherLabel() {
        binding.labelText.setText(R.string.other)
        binding.otherIndicator.show()
        binding.amountText.hide()
    }

    fun bind(item: Transaction2, onClick: () -> Unit) {
        binding.amountText.setTextColor(
            ContextCompat.getColor(
            context,
            if (item.isSelected) R.color.colorWhite else R.color.colorCitrus
        ))

        binding.labelText.setTextColor(
            ContextCompat.getColor(
            context,
            if (item.isSelected) R.color.colorWhite else R.color.description
        ))

        binding.card.setCardBackgroundColor(
            ContextCompat.getColor(
            context,
            if (item.isSelected) R.color.selectedCardBackground else R.color.colorWhite
        ))

        binding.amountText.text = item.amount.formatMoney()
        binding.labelText.text = item.currency

        // Runs after the selection colours, so a disabled card always gets dark text, while its
        // background still follows isSelected.
        if (!item.isEnabled) {
            binding.amountText.setTextColor(ContextCompat.getColor(context, R.color.colorCitrusDark))
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorCitrusDark))
        }

        binding.root.isEnabled = item.isEnabled
        setClickListener(onClick)
    }

    /**
     * Each call replaces the card's previous listener, so rebinding a card leaves only the latest
     * handler.
     */
    fun setClickListener(listener: () -> Unit) {
        binding.card.setOnClickListener { listener() }
    }
}
