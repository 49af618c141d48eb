/*
 * Converts a domain performance record into its UI model. The record's date, order counts,
 * completion rate and points are copied as they are. The mapper adds the completion-rate threshold
 * and daily bonuses it was built with, so every UI model it produces carries the same two values.
 */
package app.ui.performance

import com.gartara.domain.entity.configuration.DailyBonus
import com.gartara.domain.entity.performance.Performance

class PerformanceMapper(private val minimumAcceptableCompletionRate: Int,
                        private val dailyBonuses: List<DailyBonus>) {
    fun toPerformanceUI(performance: Performance): PerformanceUI {
        return performance.run {
            PerformanceUI(
                    date = date,
                    ordersReceived = ordersReceived,
                    ordersCompleted = ordersCompleted,
                    completionRate = completionRate,
                    points = points,
                    minimumAcceptableCompletionRate = minimumAcceptableCompletionRate,
                    dailyBonuses = dailyBonuses)
        }
    }
}
