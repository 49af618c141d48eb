/*
 * A PIN entry that inflates a PinView next to a toggle icon and loads a bold font into it. The
 * icon switches the PinView between a numeric-password input type and a plain numeric one. Init
 * order matters: inflation comes first, then setStyle may re-anchor the PinView, then setupViews
 * wires the toggle and sets the starting state through toggleMask.
 */
package com.gartara.presentation.ui.customview.pin

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import app.navigation.clickItem
import app.res.R

class BodaPinView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var typeface: Typeface? = null
    private var masked = true

    init {
        View.inflate(context, R.layout.view_boda_pin, this)
        setStyle(attrs)
        setupViews()
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.iv_toggle).clickItem { toggleMask() }
        findViewById<PinView>(R.id.pin_view).setAnimationEnable(true)
        // Falls back to the platform bold typeface when monts_bold can't be loaded, so the field
        // is never null after this line.
        typeface = ResourcesCompat.getFont(context, R.font.monts_bold) ?: Typeface.DEFAULT_BOLD
        findViewById<PinView>(R.id.pin_view).typeface = typeface
        findViewById<PinView>(R.id.pin_view).transformationMethod = PasswordTransformationMethod()
        // masked starts true, so this first call takes the first branch: masked becomes false, the
        // input is numeric password and the icon is ic_pin_masked. The next tap reverses all
        // three.
        toggleMask()
    }

    private fun toggleMask() {
        if (masked) {
            masked = false
            findViewById<PinView>(R.id.pin_view).inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            // The font is re-applied after each inputType change so the loaded font stays in
            // effect.
            findViewById<PinView>(R.id.pin_view).typeface = typeface
            findViewById<ImageView>(R.id.iv_toggle).setImageDrawable(resources.getDrawable(R.drawable.ic_pin_masked, null))
        } else {
            masked = true
            findViewById<PinView>(R.id.pin_view).inputType = InputType.TYPE_CLASS_NUMBER
            findViewById<PinView>(R.id.pin_view).typeface = typeface
            findViewById<ImageView>(R.id.iv_toggle).setImageDrawable(resources.getDrawable(R.drawable.ic_pin_unmasked, null))
        }
    }

    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BodaPinView)
            val constraintPinView = typedArray.getBoolean(R.styleable.BodaPinView_constraintPinView, false)
            typedArray.recycle()
            if (constraintPinView) {
                val set = ConstraintSet()
                set.clone(findViewById<ConstraintLayout>(R.id.content))
                // Ties the PinView's end to the parent's end (0 is ConstraintSet.PARENT_ID), on a
                // copy of the current constraints that applyTo writes back.
                set.connect(findViewById<PinView>(R.id.pin_view).id, ConstraintSet.END, 0, ConstraintSet.END)
                set.applyTo(findViewById<ConstraintLayout>(R.id.content))
            }
        }
    }
}
