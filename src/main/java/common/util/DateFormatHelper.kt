/*
 * Re-formats a date string from one SimpleDateFormat pattern into another. Both parse and format
 * use Locale.US, so month and day names don't follow the device language.
 */
package common.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateFormatHelper {
    companion object {

        private fun parseDate(date: String, inputFormat: String): Date? {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between threads.
            return SimpleDateFormat(inputFormat, Locale.US).parse(date)
        }

        private fun formatDate(date: Date, outputFormat: String): String {
            return SimpleDateFormat(outputFormat, Locale.US).format(date)
        }

        fun convertFormat(
            oldDateFormat: String,
            oldStringDate: String,
            newDateFormat: String
        ): String {
            // Text that can't be parsed makes SimpleDateFormat.parse throw ParseException. A null
            // result is turned into IllegalStateException.
            return parseDate(oldStringDate, oldDateFormat)?.let { date ->
                formatDate(date, newDateFormat)
            } ?: throw IllegalStateException("Not parcelable date")
        }

    }
}
