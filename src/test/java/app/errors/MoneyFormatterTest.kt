/*
 * Checks the app's amount text handling. MoneyFormatter.format groups thousands with commas and
 * keeps at most two decimals cut toward zero, and parseAmount reads grouped text back to the same
 * Double. formatAmount regroups typed text whether or not it already has commas.
 * ThousandsTextWatcher regroups an EditText when its text is set and passes the ungrouped text to
 * its callback.
 */
package app.errors

import android.widget.EditText
import common.util.ThousandsTextWatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.formatAmount
import ui.parseAmount

@RunWith(RobolectricTestRunner::class)
class MoneyFormatterTest {

    @Test
    fun formatsAnAmountAndParsesItBack() {
        val formatted = MoneyFormatter.format(1234567.5)

        assertEquals("1,234,567.5", formatted)
        assertEquals(1234567.5, formatted.parseAmount(), 0.0)
    }

    @Test
    fun keepsAtMostTwoDecimalsRoundedTowardZero() {
        assertEquals("1,234.56", MoneyFormatter.format(1234.567))
        assertEquals("1,500", MoneyFormatter.format(1500))
        // -2000.109 is cut to -2000.10 and the trailing zero dropped, giving -2,000.1.
        assertEquals("-2,000.1", MoneyFormatter.format(-2000.109))
    }

    @Test
    fun typedTextIsRegroupedWhetherOrNotItHasSeparators() {
        assertEquals("12,500", "12500".formatAmount())
        assertEquals("12,500", "12,500".formatAmount())
    }

    @Test
    fun amountFieldGroupsThousandsAsTheUserTypes() {
        val field = EditText(RuntimeEnvironment.getApplication())
        var typed = ""
        // The lambda records what the watcher hands it and returns it unchanged; the last assert
        // shows it receives the text without commas.
        field.addTextChangedListener(ThousandsTextWatcher(field) { typed = it; it })

        field.setText("1234567.8")

        assertEquals("1,234,567.8", field.text.toString())
        assertEquals(1234567.8, field.text.toString().parseAmount(), 0.0)
        assertEquals("1234567.8", typed)
    }
}
