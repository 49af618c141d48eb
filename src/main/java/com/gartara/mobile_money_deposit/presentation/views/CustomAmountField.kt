/*
 * Amount input with a currency label and its own error line. Every text change calls the observer
 * set with setObserver, and the caller can then ask isValid and show or clear the error. isInRange
 * strips separators with AmountInputWatcher before parsing, then compares the result against the
 * limits from setLimits, which default to 0 up to Double.MAX_VALUE.
 */
package com.gartara.mobile_money_deposit.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import app.errors.MoneyFormatter
import app.inject.ViewIds
import com.gartara.driver.R
import ui.AmountInputWatcher

/**
 * The amount field of the top-up form (custom_amount_field): the currency as its unit and an
 * amount that must lie within the configured limits.
 */
class CustomAmountField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val amountInput: AppCompatEditText
    private val unitText: TextView
    private val errorText: TextView
    /**
     * This is a no-op until setObserver runs, so typing before then triggers nothing.
     */
    private var observer: () -> Unit = {}
    private var minAmount = 0.0
    private var maxAmount = Double.MAX_VALUE

    /**
     * The currency set with setUnit.
     */
    var currency: String? = null
        private set

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_amount_field, this, true)
        amountInput = findViewById(ViewIds.amountInput)
        unitText = findViewById(R.id.amountUnitText)
        errorText = findViewById(R.id.amountErrorText)
        // The lambda reads the observer field at each change, so a later setObserver replaces the
        // earlier callback.
        amountInput.doAfterTextChanged { observer() }
    }

    /**
     * The amount as typed, thousands separators included.
     */
    val value: String
        get() = amountInput.text?.toString().orEmpty()

    fun setObserver(observer: () -> Unit) {
        this.observer = observer
    }

    fun setUnit(currency: String?) {
        this.currency = currency
        unitText.text = currency.orEmpty()
    }

    fun setLimits(minAmount: Double, maxAmount: Double) {
        this.minAmount = minAmount
        this.maxAmount = maxAmount
    }

    fun isInRange(): Boolean {
        // Text that does not parse, empty text included, yields false. Both ends are inclusive:
        // with limits 100 and 5000, an amount that parses to 50 fails, while 1500 and 5000 pass.
        val amount = AmountInputWatcher.stripSeparators(value).toDoubleOrNull() ?: return false
        return amount in minAmount..maxAmount
    }

    fun isValid(): Boolean = value.isNotBlank() && isInRange()

    fun showError() {
        errorText.text = context.getString(
            R.string.depositAmountRange,
            MoneyFormatter.format(minAmount),
            MoneyFormatter.format(maxAmount)
        )
        errorText.visibility = View.VISIBLE
    }

    fun clearError() {
        errorText.visibility = View.GONE
    }
}
