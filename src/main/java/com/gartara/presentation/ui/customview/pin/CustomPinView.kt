package com.gartara.presentation.ui.customview.pin

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import app.ui.binding2.OtpInputBinding

class CustomPinView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    // Using ViewBinding to access UI elements
    private val binding = OtpInputBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Order digit1 to digit6 defines the indices used by currentIndex, the watchers and setText.
     */
    private val editTexts = mutableListOf<EditText>()
    private var pinListener: (String) -> Unit = {}
    /**
     * Index of the input that should hold focus; touches on any other input are consumed.
     */
    private var currentIndex = 0

    // Keeps one character per input; longer text is spread over the inputs
    private val filters = arrayOf(object : InputFilter {
        override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            // Multi-character input such as a paste is spread over the inputs from currentIndex.
            if ((source?.length ?: 0) > 1) {
                setText(source?.toString().orEmpty())
            }
            // Returns at most one character, and nothing when the current input already holds one,
            // so each input keeps a single digit.
            return if (editTexts[currentIndex].text.isEmpty())
                source?.firstOrNull()?.toString().orEmpty()
            else
                ""
        }
    })


    init {
        editTexts.add(binding.digit1)
        editTexts.add(binding.digit2)
        editTexts.add(binding.digit3)
        editTexts.add(binding.digit4)
        editTexts.add(binding.digit5)
        editTexts.add(binding.digit6)
        setupInputs()
    }

    private fun setupInputs() {
        editTexts.forEachIndexed { index, editText ->

            editText.filters = filters

            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    editText.setSelection(if (editText.text.isEmpty()) 0 else 1)
                }
            }

            editText.addTextChangedListener(PinTextWatcher(index, this))

            // Handle backspace to move to previous input
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && index > 0 && editText.text.isEmpty()) {
                    // Backspace on an empty input clears the previous digit and moves back, so one
                    // press deletes it.
                    editTexts[index - 1].text.clear()
                    editTexts[index - 1].requestFocus()
                    currentIndex = index - 1
                }
                // False lets the key event continue to normal handling.
                false
            }

            // prevent on-touch if not on focused
            editText.setOnTouchListener { _, _ -> currentIndex != index }

        }
    }

    // Get the current PIN from all inputs
    fun getCurrentPin(): String {
        // Empty inputs add nothing, so the result is shorter than six until all are filled.
        return editTexts.joinToString("") { it.text.toString() }
    }

    // Set listener for when PIN changes
    fun setOnPinChangedListener(listener: (String) -> Unit) {
        pinListener = listener
    }

    class PinTextWatcher(private val index: Int, private val pinView: CustomPinView) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            // The last input keeps focus once filled.
            if (s?.length == 1 && index < pinView.editTexts.lastIndex) {
                pinView.editTexts[index + 1].requestFocus()
                pinView.currentIndex = index + 1
            }
            // Notify listener with the current PIN
            pinView.pinListener(pinView.getCurrentPin())
        }
    }

    // Function to reset all input fields
    // Clear PIN from all inputs
    fun clearPin() {
        editTexts.forEach {
            // Each clear fires that input's watcher, so the listener is called once per input,
            // ending with an empty PIN.
            it.setText("")
        }
        currentIndex = 0
        editTexts[0].requestFocus()
    }

    fun setText(text: String) {
        // Non-digits still use up a position: "12a4" from index 0 fills inputs 0, 1 and 3;
        // characters past the last input are dropped.
        var charIndex = currentIndex
        text.forEach { c ->
            val editIndex = charIndex
            charIndex++
            if (editIndex <= editTexts.lastIndex && c.isDigit()) {
                editTexts[editIndex].setText(c.toString())
            }
        }
        // Move to the last filled input
        currentIndex = editTexts.indexOfLast { it.text.isNotBlank() }.coerceAtLeast(0)
        val focusIndex = when {
            currentIndex > editTexts.lastIndex -> editTexts.lastIndex
            else -> currentIndex
        }
        // Focus is cleared first so the focus moves triggered by the watchers during filling do
        // not remain.
        for (editText in editTexts) {
            editText.clearFocus()
        }
        // Focus is set 100 ms later through the view's post queue, after the current text and focus
        // events have run.
        postDelayed({
            currentIndex = focusIndex
            editTexts[focusIndex].requestFocus()
        }, 100)
    }
}
