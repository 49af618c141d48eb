package app.date

import java.util.Date

/**
 * Object form of the date helpers in DateUtils2.kt, for callers that use them as DateUtils2.f(..).
 */
object DateUtils2 {
    fun parseDateUtc(date: String): Date = date.parseDateUtc()

    fun parseDateUs(date: String): Date = date.parseDateUs()

    fun formatDate(date: Date, format: String): String = date.format(format)

    fun lowercaseWords(text: String): String = text.lowercaseWords()
}
