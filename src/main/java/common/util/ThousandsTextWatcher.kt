/*
 * Reformats an EditText's number as the user types, inserting thousands commas while keeping one
 * decimal part. afterTextChanged detaches the watcher, rewrites the text, moves the cursor to the
 * end, re-attaches the watcher and then reports the text. onValueChanged receives the text as it
 * was before any of these rewrites.
 */
package common.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.StringTokenizer

class ThousandsTextWatcher(
    private var editText: EditText,
    private val onValueChanged: (String) -> String
) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        try {
            // setText below would call this watcher again. Removing it first stops that recursion,
            // and each path re-adds it.
            editText.removeTextChangedListener(this)
            val inputPrice  = editText.text.toString()
            val length = inputPrice.length
            if (length > 0) {
                // A leading "." gets a "0" before it.
                if (inputPrice.startsWith(".")) {
                    editText.setText("0$inputPrice")
                }

                // A leading zero is allowed only as "0.". For example, "05" is cleared to "",
                // while "0.5" is kept.
                if (inputPrice.startsWith("0")) {
                    if (!inputPrice.startsWith("0.")) {
                        editText.setText("")
                    }
                }

                val print = editText.text.toString()
                // Old commas are stripped before regrouping, so "1,2345" becomes "12345" and then
                // "12,345".
                val s2 = Regex(",").replace(print, "")
                if (s2.isNotEmpty()) {
                    val format_string = groupThousands(s2)
                    editText.setText(format_string)
                }
                // The cursor goes to the end because the length changes after commas are inserted.
                editText.setSelection(editText.text.toString().length)
            }

            editText.addTextChangedListener(this)
            onValueChanged.invoke(inputPrice)
        } catch (e: Exception) {
            e.printStackTrace()
            editText.addTextChangedListener(this)
        }

    }

    companion object {

        /**
         * Splits on "." and walks the integer part from the right, putting a comma before every
         * fourth digit. For example, "1234567.5" gives "1,234,567.5". If there is no text after
         * the dot, for example "1234.", StringTokenizer yields one token, so the trailing-dot
         * branch produces "1,234.".
         */
        private fun groupThousands(string: String): String {
            var result = ""
            var count = 0
            val numberNDecimal = StringTokenizer(string, ".")
            val numberCount = numberNDecimal.countTokens()
            var value = string
            var decimal = ""
            if (numberCount > 1) {
                value = numberNDecimal.nextToken()
                decimal = numberNDecimal.nextToken()
            }
            var currentId = value.length - 1
            // A trailing dot is kept after the grouped digits
            if (value[value.length - 1] == '.') {
                result = "."
                currentId--
            }

            while (currentId >= 0) {
                if (count == 3) {
                    result = "," + result
                    count = 0
                }
                result = value[currentId].toString() + result
                ++count
                --currentId
            }

            if (decimal.isNotEmpty()) {
                result = "$result.$decimal"
            }
            return result
        }

        fun stripSeparators(value: String): String =
            if (value.contains(",")) value.replace(",", "") else value
    }
}
