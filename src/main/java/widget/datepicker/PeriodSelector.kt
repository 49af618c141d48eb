/*
 * Models the period a date picker shows, either as a daily, weekly or monthly window that steps
 * back and forth or as a free from/to range. Each instance captures today at midnight when it is
 * built. isNotAfterToday compares dates against that value by calendar day, and the stepping
 * selectors use it to keep their start from passing today and to clip ranges at today. Those
 * selectors mutate one private selected calendar in place and hand out copies of it from getRange.
 */
package widget.datepicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Defaults to midnight three months before construction; only CustomSelector.trySetTo reads it.
 */
sealed class PeriodSelector(val notBefore: Calendar = Calendar.getInstance().apply {
    clearTime(this)
    add(Calendar.MONTH, -3)
}) : PeriodNavigator {
    data class DailySelector(private var selected: Calendar = Calendar.getInstance().apply {
        clearTime(this)
    }) : PeriodSelector() {
        override fun next() {
            // next and stepBack do nothing when the matching check fails, so callers need not
            // check first.
            if (this.hasNext())
                this.selected.add(Calendar.DAY_OF_YEAR, 1)
        }

        override fun stepBack() {
            if (this.canStepBack())
                this.selected.add(Calendar.DAY_OF_YEAR, -1)
        }

        override fun hasNext(): Boolean {
            val tomorrow = this.selected.copyOf()
            tomorrow.add(Calendar.DAY_OF_YEAR, 1)

            // This is true only while the selected day is before today. For example, if yesterday
            // is selected, tomorrow equals today and passes.
            return isNotAfterToday(tomorrow.time)
        }

        // Stepping back is only allowed as far as yesterday.
        override fun canStepBack(): Boolean {
            val yesterday = this.selected.copyOf()
            yesterday.add(Calendar.DAY_OF_YEAR, -1)

            // Both ends are at midnight. The conversion rounds to whole days, and exactly 1 day is
            // required, so a step back is allowed only from today.
            val diff = today.time.time - yesterday.time.time
            val valid = isNotAfterToday(yesterday.time)
            if (valid) {
                val d =
                    Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
                return d == 1
            } else {
                return false
            }

        }

        override fun getLabel(): String {
            // Days are compared through the yyyyMMdd formatter, and any day other than today gets
            // "Yesterday's".
            return if (formatter.format(selected.time) == formatter.format(today.time)) "Today's" else "Yesterday's"

        }

        override fun getRange(): Pair<Calendar, Calendar> {
            return Pair(selected.copyOf(), selected.copyOf())
        }
    }

    data class WeeklySelector(
        private var selected: Calendar = Calendar.getInstance().apply {
            clearTime(this)
            /**
             * Sets a Sunday-first week and moves to its Sunday, so the period starts on the
             * current week's Sunday. Clones keep this setting, and setToWeekEnd relies on it to
             * reach Saturday.
             */
            this.firstDayOfWeek = Calendar.SUNDAY
            this.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        }
    ) : PeriodSelector() {
        override fun next() {
            if (this.hasNext())
                this.selected.add(Calendar.WEEK_OF_YEAR, 1)
        }

        override fun stepBack() {
            if (this.canStepBack())
                this.selected.add(Calendar.WEEK_OF_YEAR, -1)
        }

        override fun hasNext(): Boolean {
            val tomorrow = this.selected.copyOf()
            tomorrow.add(Calendar.WEEK_OF_YEAR, 1)

            return isNotAfterToday(tomorrow.time)
        }

        override fun canStepBack(): Boolean {
            val yesterday = this.selected.copyOf()
            yesterday.add(Calendar.WEEK_OF_YEAR, -1)

            // Only checks that the previous week's start isn't after today; notBefore is not
            // consulted.
            return isNotAfterToday(yesterday.time)
        }

        override fun getRange(): Pair<Calendar, Calendar> {
            val weekEnd = selected.copyOf()
            setToWeekEnd(weekEnd)
            // A week still in progress is clipped at today. For example, a week that began three
            // days ago on Sunday ends today rather than on Saturday.
            return if (isNotAfterToday(weekEnd.time)) {
                Pair(selected.copyOf(), weekEnd)
            } else {
                Pair(selected.copyOf(), today)
            }
        }

        override fun getLabel(): String {
            val range = getRange()
            val calFr = range.first
            val calTo = range.second

            val mon1 = calFr?.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                ?: ""
            val day1 = calFr?.get(Calendar.DAY_OF_MONTH)
            val mon2 = calTo?.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault())
                ?: ""
            val day2 = calTo?.get(Calendar.DAY_OF_MONTH)


            // Produces text such as "Mar 30 - Apr 5" for a week spanning two months, using short
            // month names in the default locale.
            return "$mon1 $day1 - $mon2 $day2"
        }


    }

    data class MonthlySelector(
        private var selected: Calendar = Calendar.getInstance().apply {
            clearTime(this)
            this.set(Calendar.DAY_OF_MONTH, 1)
        }
    ) : PeriodSelector() {
        override fun next() {
            if (this.hasNext())
                this.selected.add(Calendar.MONTH, 1)
        }

        override fun stepBack() {
            if (this.canStepBack())
                this.selected.add(Calendar.MONTH, -1)
        }

        override fun hasNext(): Boolean {
            val tomorrow = this.selected.copyOf()
            tomorrow.add(Calendar.MONTH, 1)

            return isNotAfterToday(tomorrow.time)
        }

        override fun canStepBack(): Boolean {
            val yesterday = this.selected.copyOf()
            yesterday.add(Calendar.MONTH, -1)
            return isNotAfterToday(yesterday.time)
        }

        override fun getRange(): Pair<Calendar, Calendar> {
            val monthEnd = selected.copyOf()
            // Uses the month's actual length, so February ends on the 28th or the 29th.
            setToMonthEnd(monthEnd)

            return if (isNotAfterToday(monthEnd.time)) {
                Pair(selected.copyOf(), monthEnd)
            } else {
                Pair(selected.copyOf(), today)
            }

        }

        override fun getLabel(): String {
            var label = ""
            label = selected.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
                ?: ""
            label = label.plus(" ${selected.get(Calendar.YEAR)}")

            return label
        }
    }


    // Free range picked by the user. Stepping does nothing, both checks report true and the label
    // is empty, so only the range and the trySet methods carry meaning.
    data class CustomSelector(var from: Date?, var to: Date?) : PeriodSelector() {
        override fun next() {

        }

        override fun stepBack() {

        }

        override fun hasNext(): Boolean {
            return true
        }

        override fun canStepBack(): Boolean {
            return true
        }

        override fun getLabel(): String {
            return ""
        }

        override fun getRange(): Pair<Calendar?, Calendar?> =
            Pair(from?.toCalendar(), to?.toCalendar())

        fun trySetFrom(selected: Date): Boolean {
            // Accepts a start that is neither after today nor after the current end. Equal dates
            // pass, and a null end sets no limit. On failure, from is left unchanged.
            val valid = isNotAfterToday(selected)
                    && (to == null || !to!!.before(selected))

            if (valid) {
                this.from = selected
            }
            return valid
        }

        fun trySetTo(selected: Date): Boolean {
            val valid =
                isNotAfterToday(selected) && (from?.after(selected) != true &&
                        from?.before(notBefore.time) != true)

            if (valid) {
                this.to = selected
            }
            return valid
        }

        companion object {
            val displayPattern = "MMM-dd"
        }

    }

    // Set once per instance at midnight, so a selector kept past midnight still treats its
    // construction day as today.
    val today = Calendar.getInstance().apply {
        clearTime(this)
    }
    val formatter = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    fun isNotAfterToday(date: Date): Boolean {
        val formatDate = formatter.format(date)
        val fromatToday = formatter.format(today.time)
        // Fixed-width yyyyMMdd strings sort in date order, so string comparison orders by calendar
        // day and ignores the time of day.
        return formatDate.compareTo(fromatToday) <= 0
    }

}
