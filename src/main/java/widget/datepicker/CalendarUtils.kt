/*
 * Small Calendar and Date helpers used by the period selectors: they format, clone, truncate to
 * midnight, and move a calendar in place to the last day of its month or week.
 */
package widget.datepicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Calendar.format2(format: String): String {
    return SimpleDateFormat(format, Locale.getDefault()).format(time)
}

fun Calendar.copyOf(): Calendar = this.clone() as Calendar

fun clearTime(cal: Calendar) {
    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
}

fun setToMonthEnd(cal: Calendar) {
    val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
    cal.set(Calendar.DAY_OF_MONTH, lastDay)
}

fun setToWeekEnd(cal: Calendar) {
    // In the Gregorian calendar the maximum is 7 (Saturday), so a calendar with a Sunday-first
    // week moves to that week's Saturday.
    val lastDay = cal.getActualMaximum(Calendar.DAY_OF_WEEK)
    cal.set(Calendar.DAY_OF_WEEK, lastDay)
}

fun Date.toCalendar(): Calendar {
    val cal: Calendar = Calendar.getInstance()
    cal.time = this
    return cal
}
