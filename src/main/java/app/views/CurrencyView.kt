/*
 * A frame layout that inflates a currency layout into itself and exposes setCurrency, which writes
 * the given string into its currency text view.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import app.res.LayoutIds
import app.res.ViewIds

class CurrencyView(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {
  init {
    inflate(context, LayoutIds.view_currency, this)
  }

  fun setCurrency(currency: String) {
    findViewById<TextView>(ViewIds.currencyText).text = currency
  }
}
