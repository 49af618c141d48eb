package app.date

import java.util.Date

/**
 * Object form of parseDateUs from DateUtils2.kt.
 */
object DateUtils {
    fun parseDateUs(date: String): Date = date.parseDateUs()
}

/**
 * Parses a server timestamp as parseDateUs does.
 */
fun String.toDate(): Date = parseDateUs()

/**
 * Parses an inbox message's server timestamp, in the same form as toDate.
 */
fun String.toDate2(): Date = parseDateUs()
