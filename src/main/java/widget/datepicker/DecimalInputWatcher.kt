/*
 * Reformats an EditText's number as the user types. After each change it strips commas, fixes a
 * leading zero or dot, regroups the integer part with a comma every three digits and puts the
 * cursor at the end. The watcher detaches itself while it rewrites the text and reattaches
 * afterwards. The static removeGrouping strips the commas again to give a plain numeric string.
 */
package widget.datepicker

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.StringTokenizer

class DecimalInputWatcher(private var editText: EditText) : TextWatcher {

    // Inserts a comma every three digits of the integer part, keeping any decimal part.
    private fun groupThousands(value: String): String {
        var input = value
        var output = ""
        var end = ""
        var count = 0
        // The integer and decimal parts are split only when a second token exists. So "1234."
        // stays whole and its trailing dot is handled below, while "1234567.89" becomes
        // "1,234,567.89".
        val matcher = StringTokenizer(input, ".")
        if (matcher.countTokens() > 1) {
            input = matcher.nextToken()
            end = matcher.nextToken()
        }
        var i = input.length - 1
        // The only caller passes non-empty text, so indexing the last character is in range. For
        // "1234." the output starts as "." and ends as "1,234.".
        if (input[input.length - 1] == '.') {
            i--
            output = "."
        }
        while (i >= 0) {
            if (count == 3) {
                output = ",$output"
                count = 0
            }
            output = input[i].toString() + output
            count++
            i--

        }
        if (end.isNotEmpty()) {
            output += ".$end"
        }
        return output
    }

    override fun afterTextChanged(editable: Editable?) {

        try {
            // The listener is removed first so the setText calls below don't call back into this
            // method. It is added again on both the normal path and the exception path.
            editText.removeTextChangedListener(this)
            val value = editText.text.toString()

            if (value != "") {

                // A leading "." gets a "0" before it; a leading 0 not followed by "." empties the
                // field, e.g. "05" becomes "".
                if (value.startsWith(".")) {
                    editText.setText("0$value")
                }
                if (value.startsWith("0") && !value.startsWith("0.")) {
                    editText.setText("")
                }

                // The text is read again because the steps above may have replaced it.
                val str = editText.text.toString()


                val newStr = str.replace(",".toRegex(), "")

                if(newStr.isNotEmpty()) {
                    val formattedValue = groupThousands(newStr)
                    editText.setText(formattedValue)
                }
                editText.setSelection(editText.text.toString().length)
            }


            editText.addTextChangedListener(this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
            editText.addTextChangedListener(this)
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    companion object {
        fun removeGrouping(string: String): String {
            var ret: String = string

            if (ret.contains(",")) {
                ret = ret.replace(",", "")
            }

            return ret
        }
    }


}
