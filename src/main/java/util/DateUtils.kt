package util

import app.date.parseDateUtc
import java.util.Date

/**
 * Object form of app.date.parseDateUtc.
 */
object DateUtils {
    fun parseDateUtc(date: String): Date = date.parseDateUtc()
}
