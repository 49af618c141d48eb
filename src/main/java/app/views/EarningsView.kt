/*
 * A frame layout that inflates an earnings layout into itself. Callers set the earnings text and
 * toggle the earnings icon's visibility.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.navigation.setVisible
import app.res.LayoutIds
import app.res.ViewIds

class EarningsView(context: Context, attrs: AttributeSet? = null) :
  FrameLayout(context, attrs) {
  init {
    inflate(context, LayoutIds.view_earnings, this)
  }

  fun setIconVisible(visible: Boolean) {
    findViewById<ImageView>(ViewIds.earningsIcon).setVisible(visible)
  }

  fun setEarning(earning: String) {
    // The text is shown exactly as given, because no formatting is applied here.
    findViewById<TextView>(ViewIds.earningsText).text = earning
  }
}
