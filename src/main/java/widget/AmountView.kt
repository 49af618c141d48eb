package widget

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.core.R
import app.errors.MoneyFormatter
import model.AirtimeAmount

/**
 * One cell of the airtime amount grid: a suggested amount (drawn disabled when the limit or the
 * balance doesn't allow it, and still tappable to say why), or the "Other amount" button.
 */
class AmountView(context: Context, private val isOther: Boolean = false) : AppCompatTextView(context) {

    init {
        gravity = Gravity.CENTER
        minHeight = resources.getDimensionPixelSize(R.dimen.airtime_amount_height)
        setBackgroundResource(R.drawable.airtime_amount_background)
        setTextColor(ContextCompat.getColor(context, R.color.title))
        if (isOther) setText(R.string.airtime_other_amount)
    }

    fun bind(value: AirtimeAmount, onClick: () -> Unit) {
        text = context.getString(R.string.airtime_amount_mask, value.currency, MoneyFormatter.format(value.amount))
        isActivated = value.isAvailable
        alpha = if (value.isAvailable) 1f else 0.4f
        setOnClickListener { onClick() }
    }

    fun setClickListener(onClick: () -> Unit) {
        setOnClickListener { onClick() }
    }
}
