/*
 * Checkable card whose text and initial check state come from XML attributes. setChecked keeps the
 * binding's state and notifies a single registered listener, and clicks go through a debounced
 * handler on the binding root.
 */
package com.gartara.presentation.ui.customview.boda_card_checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.navigation.onDebouncedClick
import app.res.StyleableRes
import app.ui.binding2.CheckableCardBinding

class BodaCardCheckBox(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private val binding = CheckableCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private var stateChangedListener: (Boolean) -> Unit = {}

    init {
        attributeSet?.let { set ->
            val a = context.obtainStyledAttributes(set, StyleableRes.bodaCardCheckBox)
            binding.setText(a.getString(StyleableRes.bodaCardCheckBoxText))
            // Writes the binding directly, so the initial attribute state never reaches the state
            // listener.
            binding.setChecked(a.getBoolean(StyleableRes.bodaCardCheckBoxChecked, false))
            a.recycle()
        }
    }

    /** Updates the check state, notifying the registered listener when the state changes. */
    fun setChecked(checked: Boolean) {
        if (checked != binding.getChecked()) {
            // The listener runs before the binding is updated, so the binding still holds the old
            // state while it runs.
            stateChangedListener.invoke(checked)
        }
        binding.setChecked(checked)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Clicks go to the binding root, not this FrameLayout. A null listener still installs a
        // handler that does nothing.
        binding.root.onDebouncedClick { listener?.onClick(binding.root) }
    }

    fun setOnStateChanged(listener: (Boolean) -> Unit) {
        stateChangedListener = listener
    }
}
