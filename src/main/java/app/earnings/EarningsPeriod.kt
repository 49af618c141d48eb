/*
 * Lists the earnings periods and maps each one to its selector; Custom starts with both bounds
 * null.
 */
package app.earnings

import widget.datepicker.PeriodSelector

enum class EarningsPeriod {
    Daily,
    Weekly,
    Monthly,
    Custom;

    fun toFilter(): PeriodSelector {
        return when (this) {
            Daily -> PeriodSelector.DailySelector()
            Weekly -> PeriodSelector.WeeklySelector()
            Monthly -> PeriodSelector.MonthlySelector()
            Custom -> PeriodSelector.CustomSelector(null, null)
        }
    }
}
