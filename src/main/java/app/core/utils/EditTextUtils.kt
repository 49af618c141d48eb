/*
 * EditText helpers that turn taps on the compound drawables into callbacks and pass each text
 * change on as a String. EditTextUtils wraps them and exposes only the end callback.
 */
package app.core.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

fun EditText.setDrawableClickListeners(
    onStartClick: (() -> Unit)? = null,
    onEndClick: (() -> Unit)? = null,
    onOtherTouch: (() -> Unit)? = null
) {
    setOnTouchListener(null)
    setOnTouchListener { _, event ->
        val startDrawable = this.compoundDrawables[0]
        // Indices 0 and 2 of compoundDrawables are the left and right drawables.
        val endDrawable = this.compoundDrawables[2]
        if (event.action == MotionEvent.ACTION_UP) {
            // A tap hits the start drawable when x is within its width plus the start padding; for
            // example, width 48 and padding 16 accept x up to 64. A handled hit returns early, so
            // no later callback runs.
            if (startDrawable != null && event.x <= startDrawable.bounds.width() + this.paddingStart) {
                onStartClick?.let {
                    it.invoke()
                    return@setOnTouchListener false
                }
            }
            // Mirrors the start check from the right edge: on a 400-wide field with a 48-wide
            // drawable and padding 16, x from 336 counts.
            if (endDrawable != null && event.x >= this.width - endDrawable.bounds.width() - this.paddingEnd) {
                onEndClick?.let {
                    it.invoke()
                    return@setOnTouchListener false
                }
            }
            onOtherTouch?.invoke()
        }
        // Always returns false, so the EditText still handles the touch itself.
        false
    }
}

fun EditText.addTextChangedListener(onChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // No-op
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // No-op
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            onChanged(s.toString())
        }

    })
}

object EditTextUtils {
    fun setDrawableClickListeners(editText: EditText, drawableRight: (() -> Unit)? = null) =
        editText.setDrawableClickListeners(onEndClick = drawableRight)

    fun addTextChangedListener(editText: EditText, onChanged: (String) -> Unit) =
        editText.addTextChangedListener(onChanged)
}
