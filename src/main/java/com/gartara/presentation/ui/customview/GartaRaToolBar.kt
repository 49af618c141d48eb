/*
 * Toolbar that inflates its binding into itself, sets the title and back-button visibility from
 * XML attributes, and forwards back-button taps to the action last passed to setOnBackPressed.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.res.StyleableRes
import app.ui.binding2.ToolbarBinding

class GartaRaToolBar(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private val binding = ToolbarBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Defaults to a no-op, so taps before setOnBackPressed do nothing.
     */
    private var backPressedAction: () -> Unit = {}

    init {
        attributeSet?.let { setupAttributes(it) }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        // The lambda reads backPressedAction at tap time, so later setOnBackPressed calls take
        // effect without rebinding.
        binding.backButton.setOnClickListener { backPressedAction.invoke() }
    }

    private fun setupAttributes(attributeSet: AttributeSet) {
        val a = context.obtainStyledAttributes(attributeSet, StyleableRes.gartaRaToolBar)
        binding.setTitle(a.getString(StyleableRes.gartaRaToolBarTitle))
        binding.setShowBackButton(a.getBoolean(StyleableRes.gartaRaToolBarShowBack, true))
        a.recycle()
    }

    fun setOnBackPressed(action: () -> Unit) {
        backPressedAction = action
    }
}
