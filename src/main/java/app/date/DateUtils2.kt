/*
 * Date and string helpers: millisecond arithmetic on a UTC calendar, word casing, pattern
 * formatting in the device locale, and two parsers for timestamps ending in a literal Z. Both
 * parsers cut fraction digits past the third before SimpleDateFormat sees the text, read the time
 * as UTC, and throw if the text does not match the pattern.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Date.addMilliseconds(milliseconds: Long): Date =
    Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
        time = this@addMilliseconds
        add(Calendar.MILLISECOND, milliseconds.toInt())
        time
    }

/**
 * Each space-separated word is lowercased and then its first letter uppercased, so "hELLO wORLD"
 * becomes "Hello World"; splitting on single spaces keeps repeated spaces as empty words, so
 * spacing survives.
 */
fun String.lowercaseWords(): String =
    split(" ")
        .joinToString(" ") { word ->
            word.toLowerCase().capitalize()
        }


fun Date.format(format: String = "yyyy-MM-dd"): String =
    SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * SimpleDateFormat reads every digit of the fraction as milliseconds, so digits past the third
 * (the server's microseconds) are dropped before parsing.
 */
private val SUB_MILLISECOND_DIGITS = Regex("(?<=\\.\\d{3})\\d+")

fun String.parseDateUtc(): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).run {
    timeZone = TimeZone.getTimeZone("UTC")
    // For example, a fraction ".123456Z" becomes ".123Z" before parsing.
    parse(this@parseDateUtc.replace(SUB_MILLISECOND_DIGITS, "")).run {
        // This sets the zone of the formatter, not of the Date; the parsed instant is already
        // fixed.
        timeZone = Calendar.getInstance().timeZone
        return@run this ?: error("Invalid date syntax date")
    }
}

/**
 * Same parse as parseDateUtc, but with Locale.US, so the result does not depend on the device
 * locale.
 */
fun String.parseDateUs(): Date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).run {
    timeZone = TimeZone.getTimeZone("UTC")
    return@run parse(this@parseDateUs.replace(SUB_MILLISECOND_DIGITS, "")) ?: error("Invalid date syntax date")
}
