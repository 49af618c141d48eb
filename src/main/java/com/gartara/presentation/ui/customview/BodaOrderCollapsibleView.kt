/*
 * Row view that inflates a layout holding an amount label, an amount value and a separator image,
 * and offers setters that change their text and style. Style setters only add size, bold or green
 * color; nothing here restores the earlier look, so a reused row keeps any style already applied.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import app.navigation.makeInvisible
import app.navigation.show
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.LayoutIds
import kotlinx.android.synthetic.main.view_boda_order_collapsible.view.*

class BodaOrderCollapsibleView@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        // Inflating with this view as the root attaches the layout's children directly to it, so
        // the synthetic view references below resolve here.
        View.inflate(context, LayoutIds.view_boda_order_collapsible, this)
    }

    // Both labels use scaled pixels, so the 20 size follows the user's font scale.
    fun setAmountTextSize(){
        tvAmountType.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
        tvAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
    }

    fun setAmountBold(){
        // Passing the current typeface keeps its family and only adds bold.
        tvAmountType.setTypeface(tvAmountType.typeface, Typeface.BOLD)
        tvAmount.setTypeface(tvAmount.typeface, Typeface.BOLD)
    }


    fun setAmount(amount:String?) {
        tvAmount.setText(amount)
    }

    fun setAmountType(amountType: String?) {
       tvAmountType.setText(amountType)
    }

    fun setSeparator(visible: Boolean) {
        if (visible) show(ivSeparator) else makeInvisible(ivSeparator)
    }

    // A discount row shows its amount in green.
    fun showDiscountAmount() {
        tvAmount.setTextColor(ContextCompat.getColor(context, ColorIds.base_green))
    }

}
