/*
 * Reformats a money amount in an EditText after each edit, inserting commas every three integer
 * digits and keeping the caret at the end. The watcher detaches itself while it rewrites the text,
 * so its own setText calls do not re-enter afterTextChanged, and it reattaches afterwards even
 * when an exception is caught.
 */
package ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.StringTokenizer

class AmountInputWatcher(private var editText: EditText) : TextWatcher {

    companion object {

        /** Inserts a comma between every three digits of the integer part. */
        private fun formatThousands(value: String): String {

            // For "1234567.89" the tokens are "1234567" and "89"; the loop below builds
            // "1,234,567" from the right, then ".89" is appended, giving "1,234,567.89".
            val separator = "."
            val tokenizer = StringTokenizer(value, separator)
            val countTokens = tokenizer.countTokens()

            var doubleSV = value
            var doubleFV = ""
            if (countTokens > 1) {
                doubleSV = tokenizer.nextToken()
                doubleFV = tokenizer.nextToken()
            }


            var isFloat = false
            // A trailing dot, as in "12.", yields a single token, so the whole string is kept; the
            // dot is emitted first and skipped by the loop, giving "12.".
            if (doubleSV[doubleSV.length - 1] == '.') {
                isFloat = true
            }

            var len = doubleSV.length - 1
            var count = 0
            var returnStr = ""


            if (isFloat) {
                returnStr = "$returnStr."
                --len
            }
            while ((len) >= 0) {
                if (count == 3) {
                    returnStr = ",$returnStr"
                    count = 0
                }
                returnStr = doubleSV[len].toString() + returnStr
                ++count
                --len
            }

            return if (doubleFV.isNotEmpty()) "$returnStr.$doubleFV" else returnStr
        }

        fun stripSeparators(s: String): String {
            return if (s.contains(",")) {
                s.replace(",", "")
            } else s
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {

        try {
            editText.removeTextChangedListener(this)
            val s = editText.getText().toString()

            if (s.isNotEmpty()) {

                // A leading "." gets a "0" before it; a leading zero not followed by a dot clears
                // the field.
                if (s.startsWith(".")) {
                    editText.setText("0$s")
                }
                if (s.startsWith("0") && !s.startsWith("0.")) {

                    editText.setText("")
                }

                // Reads the field back because the steps above may have changed it, and drops
                // existing commas so they are not doubled when formatting again.
                var stripped = editText.getText().toString()
                stripped = ",".toRegex().replace(stripped, "")
                if (!stripped.isEmpty()) {

                    editText.setText(formatThousands(stripped))
                }
                // Moves the caret to the end because the rewritten text can differ in length from
                // what was typed.
                editText.setSelection(editText.getText().toString().length)
            }
            editText.addTextChangedListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
            editText.addTextChangedListener(this)

        }
    }
}
