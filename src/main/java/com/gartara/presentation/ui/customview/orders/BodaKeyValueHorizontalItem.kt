/*
 * A key/value row that inflates its layout, fills the key and value TextViews from XML attributes
 * and can hide the divider, with setters to change them later. Attributes are read once in init,
 * right after inflation, because every lookup needs the inflated children.
 */
package com.gartara.presentation.ui.customview.orders

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.navigation.hide
import app.res.R

class BodaKeyValueHorizontalItem(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_boda_key_value_horizontal_item, this)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        // Skipped when attrs is null, so a row built in code keeps the layout's own texts until
        // setKey or setValue is called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BodaKeyValueHorizontalItem)
            val key = typedArray.getString(R.styleable.BodaKeyValueHorizontalItem_key)
            val value = typedArray.getString(R.styleable.BodaKeyValueHorizontalItem_value)
            val hideLine = typedArray.getBoolean(R.styleable.BodaKeyValueHorizontalItem_hideLine, false)

            findViewById<TextView>(R.id.tv_key).text = key
            findViewById<TextView>(R.id.tv_value).text = value
            if (hideLine) hideSecondaryView()

            typedArray.recycle()
        }
    }

    fun hideSecondaryView() {
        hide(findViewById<View>(R.id.view_line))
    }

    fun setKey(key: String) {
        findViewById<TextView>(R.id.tv_key).text = key
    }

    fun setValue(value: String) {
        findViewById<TextView>(R.id.tv_value).text = value
    }

    fun setValueBold(boolValue: Boolean) {
        val fontWeight = if (boolValue) Typeface.BOLD else Typeface.NORMAL
        // Reuses tv_key's typeface, so the value takes the key's font family with a bold or normal
        // style, and passing false resets it to normal.
        findViewById<TextView>(R.id.tv_value).setTypeface(findViewById<TextView>(R.id.tv_key).typeface, fontWeight)
    }
}
