package performance2

import java.util.Date

class PerformanceParams(val dates: List<Date>? = null) {

  /**
   * Returns null when dates is null or empty.
   */
  fun getDateRange() =
    dates?.takeIf { it.isNotEmpty() }?.let {
      val sortedDates = it.sorted()
      sortedDates.first() to sortedDates.last()
    }

}
