/*
 * Builds a compound input view from a layout. XML attributes set the title, hint and helper
 * visibility. The end drawable of the field changes with focus, and tapping that drawable while
 * the field is focused clears the text. Callers set and clear errors on the input layout, read or
 * write the text, and subscribe to text changes as Rx streams.
 */
package com.gartara.presentation.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import common.hide
import common.setDrawableClickListeners
import common.setTextDrawables
import common.show
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.Observable
import kotlinx.android.synthetic.main.view_key_value_edit_text.view.*
import res.R

class BodaKeyValueEditTextItem(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The inflate must come first, because setStyle and the focus setup use child views that only
     * exist after the layout is inflated.
     */
    init {
        View.inflate(context, R.layout.view_key_value_edit_text, this)
        setStyle(attrs)
        setupFocusListeners()
    }

    private fun hideHelperText() {
        helperText.hide()
    }

    private fun setupFocusListeners() {
        inputEditText.setOnFocusChangeListener { view, hasFocus ->
            inputEditText.post {
                if (hasFocus) {
                    inputEditText.setTextDrawables(
                        endOfTheText = R.drawable.ic_azul_eye to null
                    )
                } else {
                    inputEditText.setTextDrawables(
                        endOfTheText = R.drawable.ic_password_hide to null
                    )
                }
            }
        }

        // A tap on the end drawable clears the text only while the field is focused; otherwise the
        // tap does nothing.
        inputEditText.setDrawableClickListeners(
            onDrawableEndClick = {
                if (inputEditText.hasFocus()) {
                    inputEditText.post {
                        inputEditText.setText("")
                    }
                }
            }
        )
    }

    /**
     * With null attributes, the layout's own defaults stay in place. The typed array is recycled
     * after all values are read.
     */
    private fun setStyle(set: AttributeSet?) {
        set?.let {
            context.obtainStyledAttributes(it, R.styleable.KeyValueEditText).let {attrs ->
                val title = attrs.getString(R.styleable.KeyValueEditText_keyValueTitle)
                val hint = attrs.getString(R.styleable.KeyValueEditText_keyValueHint)
                // Defaults to false, so the helper text stays visible unless the attribute asks to
                // hide it.
                val hideHelper = attrs.getBoolean(R.styleable.KeyValueEditText_keyValueHelper, false)
                // A missing or empty title hides the subtitle view.
                if (title.isNullOrEmpty()) subtitleText.hide() else {
                    subtitleText.show()
                    subtitleText.text = title
                }
                inputEditText.hint = hint
                if (hideHelper) hideHelperText()

                attrs.recycle()
            }
        }
    }

    fun clearError() {
        inputLayout.error = null
    }

    fun setError(@StringRes message: Int) {
        inputLayout.error = resources.getString(message)
    }

    fun getEditTextValue(): String = inputEditText.text.toString()

    fun setText(text: String?) {
        inputEditText.setText(text)
    }

    /**
     * RxBinding's textChanges emits the current text on subscribe. The skip variant below drops
     * that first value and emits only later edits.
     */
    fun getEditTextObservable(): Observable<String> = inputEditText.textChanges().map { it.toString() }

    fun getEditTextSkipObservable(): Observable<String> = inputEditText.textChanges().skipInitialValue().map { it.toString() }

    fun requestEditTextFocus() {
        inputEditText.requestFocus()
    }

    fun setInputEnabled(enabled: Boolean) {
        inputEditText.isEnabled = enabled
    }
}
