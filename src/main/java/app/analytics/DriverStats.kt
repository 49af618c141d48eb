/*
 * Holds stars plus optional points, completion rate figures and a daily bonus list.
 */
package app.analytics

import com.gartara.domain.entity.configuration.DailyBonus

class DriverStats(
    val stars: Float,
    val points: Int? = 0,
    val completionRate: Double? = 0.0,
    val completionRateMinPoints: Int? = 0,
    val dailyBonus: List<DailyBonus>? = null
)
