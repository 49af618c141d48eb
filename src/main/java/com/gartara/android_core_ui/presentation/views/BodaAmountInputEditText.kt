/*
 * Number-only single-line text field that reformats its contents as money on every edit. The
 * watcher strips separators and whitespace, formats the rest with MoneyFormatter, writes it back
 * and puts the cursor at the end. getTextWithoutFormat undoes the display by trimming and dropping
 * dollar signs and commas.
 */
package com.gartara.android_core_ui.presentation.views

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import app.errors.MoneyFormatter

class BodaAmountInputEditText(context: Context, attributeSet: AttributeSet?) :
    TextInputEditText(context, attributeSet) {
    init {
        configureInputSettings()
        addAmountTextTransformationListener()
    }

    private fun configureInputSettings() {
        this.inputType = InputType.TYPE_CLASS_NUMBER
        setSingleLine(true)
    }

    /**
     * Last text this watcher wrote; an incoming change equal to it is ignored.
     */
    private var lastText: String = ""

    private fun addAmountTextTransformationListener() {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (s.toString() == lastText) return

                // Detached during setText so the write does not re-enter this callback.
                removeTextChangedListener(this)

                // Dots are stripped too, so typing 12.5 leaves the digits 125 before formatting.
                val cleanText = s.toString()
                    .replace("[,.]".toRegex(), "")
                    .replace("\\s+".toRegex(), "")

                // When only separators or spaces remain, the field keeps what it holds.
                if (cleanText.isNotEmpty()) {
                    val formatted = MoneyFormatter.format(cleanText.toDouble())
                    lastText = formatted
                    setText(formatted)
                    setSelection(formatted.length)
                }

                addTextChangedListener(this)
            }
        })
    }

    fun getTextWithoutFormat(): String {
        var text: CharSequence? = text.toString()
        var first = 0
        var last = text?.length?.minus(1) ?: 0
        var started = false

        // Trim leading and trailing whitespace/control characters
        while (first <= last) {
            // Any character at or below the space code counts as trimmable; example: " $1,200 "
            // trims to "$1,200" and returns "1200".
            val isSeparator = text?.get(if (!started) first else last)?.code!! <= ' '.code
            if (!started) {
                if (!isSeparator) started = true else first++
            } else {
                if (!isSeparator) break else last--
            }
        }

        text = text?.subSequence(first, last + 1).toString()

        return text.replace("[$,]".toRegex(), "")
    }
}
