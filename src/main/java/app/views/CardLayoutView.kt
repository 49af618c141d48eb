/*
 * A frame layout that inflates a card layout into itself when constructed. Calling applyStyle then
 * recolors the card title with the primary text color and gives the card a 16 dp bottom margin.
 */
package app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.navigation.dpToPx
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ViewIds
import com.google.android.material.card.MaterialCardView

/**
 * A [FrameLayout] that contains a [MaterialCardView].
 */
class CardLayoutView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        inflate(context, LayoutIds.view_card_layout, this)
    }

    fun applyStyle() {
        findViewById<TextView>(ViewIds.cardTitle).setTextColor(
            ContextCompat.getColor(
                context,
                ColorIds.colorTextPrimary
            )
        )
        applyBottomMargin()
    }

    private fun applyBottomMargin() {
        findViewById<MaterialCardView>(ViewIds.cardView).apply {
            // These new params replace the card's existing ones, with full parent width and
            // content-wrapping height, so any margins set earlier are lost.
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // The 16 dp value is converted to pixels with this view's display metrics.
            lp.bottomMargin =
                dpToPx(16, this@CardLayoutView.resources.displayMetrics)
            layoutParams = lp
        }
    }

    companion object
}
