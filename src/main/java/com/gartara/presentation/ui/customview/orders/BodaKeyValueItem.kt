/*
 * A key/value row built from view_boda_key_value_item, with an extra valueBold attribute applied
 * while the XML attributes are read in init. Inflation must run before setStyle, because every
 * step looks up tv_key, tv_value or view_line.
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

class BodaKeyValueItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        View.inflate(context, R.layout.view_boda_key_value_item, this)
        setStyle(attrs)
    }

    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BodaKeyValueItem)
            val key = typedArray.getString(R.styleable.BodaKeyValueItem_key)
            val valueBold = typedArray.getBoolean(R.styleable.BodaKeyValueItem_valueBold, false)
            val value = typedArray.getString(R.styleable.BodaKeyValueItem_value)
            val hideLine = typedArray.getBoolean(R.styleable.BodaKeyValueItem_hideLine, false)
            findViewById<TextView>(R.id.tv_key).text = key
            // Bold is applied on tv_value's own typeface before its text is set. A false or
            // missing valueBold leaves the layout's style as it is rather than forcing normal.
            if (valueBold) findViewById<TextView>(R.id.tv_value).setTypeface(findViewById<TextView>(R.id.tv_value).typeface, Typeface.BOLD)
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
        // Keeps tv_value's current font family and only switches its style.
        val valueView = findViewById<TextView>(R.id.tv_value)
        val style = if(boolValue)Typeface.BOLD else Typeface.NORMAL
        // Typeface.create derives the bold or normal variant of the current family, so
        // setValueBold(false) can undo a bold set from XML.
        valueView.setTypeface(Typeface.create(valueView.typeface, style), style)
    }
}
