/*
 * Compound view that inflates a layout containing a BodaBadgeRawView and forwards title and body
 * to it. The values come either from XML attributes at construction or from configure calls.
 */
package com.gartara.wallet_interest.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.gartara.wallet_interest.R
import utils.safeLet

class BodaBadgeView(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet) {

    init {
        // Passing this as the root attaches the inflated children, so findViewById can reach
        // badgeRawView.
        View.inflate(context, R.layout.view_boda_badge, this)
        setStyle(attributeSet)
    }

    private fun setStyle(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            val attributes =
                context.obtainStyledAttributes(attributeSet, R.styleable.BodaBadgeView)

            safeLet(
                attributes.getString(R.styleable.BodaBadgeView_badgeTitle),
                attributes.getString(R.styleable.BodaBadgeView_badgeBody)
            ) { title, body ->
                findViewById<BodaBadgeRawView>(R.id.badgeRawView).configure(
                    title,
                    body
                )
            }

            // Releases the TypedArray once both strings have been read from it.
            attributes.recycle()
        }
    }

    /**
     * Looks up the child view on every call.
     */
    fun configure(title: String?, body: String?) {
        findViewById<BodaBadgeRawView>(R.id.badgeRawView).configure(title, body)
    }
}
