package performance2

import java.util.Date

class PerformanceParams(val dates: List<Date>? = null) {

  /**
   * Returns null when dates is null. A non-null list must not be empty, or first() throws.
   */
  fun getDateRange() =
    dates?.let {
      val sortedDates = it.sorted()
      sortedDates.first() to sortedDates.last()
    }

}
