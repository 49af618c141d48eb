package app.widgets

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.appcompat.widget.AppCompatEditText

object LetterOnlyFilter {
    
     /**
     * Applies a filter to the given [AppCompatEditText] if [shouldRestrict] is true. The filter
     * allows only letter characters, removing any non-letter symbols or numbers as the user inputs text.
     *
     * @param text The [AppCompatEditText] to apply the filter to.
     * @param shouldRestrict A boolean flag indicating whether the filter should be applied.
     *                       If true, only letter characters are allowed.
     *                       If false, no filter is applied.
     */
    @JvmStatic
    fun applyLettersOnly(
        text: AppCompatEditText, shouldRestrict: Boolean
    ) {
        // When false, existing filters are left in place, including any letter filter added by an
        // earlier call.
        if (!shouldRestrict) return
        // The new filter is appended to the existing ones rather than replacing them. Each true
        // call adds another copy.
        val filterList = text.filters.toMutableList()
        filterList.add(InputFilter { source, start, end, dest, dstart, dend ->
            val filtered = filterLetters(source, start, end, dest, dstart, dend)
            if (filtered.length == end - start) null else filtered
        })
        text.filters = filterList.toTypedArray()
    }

    /**
     * Filters out any non-letter characters from the input source, building a new [CharSequence]
     * that only contains letters. This function processes the characters of [source] from [start]
     * to [end] and keeps only letter characters, along with their spans, in the result.
     *
     * @param source The [CharSequence] containing the character(s) to filter.
     * @param start The start index of the new text in [source].
     * @param end The end index of the new text in [source].
     * @param dest The destination [Spanned] text where the source text will be inserted.
     * @param dstart The start index in the destination text where the source text will be inserted.
     * @param dend The end index in the destination text where the source text will be inserted.
     * @return A [CharSequence] containing only letter characters from the original input.
     */
    private fun filterLetters(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Always returns a new value; the filter above passes null instead when nothing was
        // removed, so the framework keeps the inserted text.
        val builder = SpannableStringBuilder(source, start, end)
        for (i in builder.length - 1 downTo 0) {
            val char = builder[i]
            // isLetter accepts Unicode letters, so "é" passes while digits, spaces and punctuation
            // are dropped. For example, "ab1 c" becomes "abc".
            if (!char.isLetter()) {
                builder.delete(i, i + 1)
            }
        }
        return builder
    }
}
