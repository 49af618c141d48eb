/*
 * Builds the analytics events for the performance screen, each through
 * AnalyticsEventFactory.create. One event reports a failed load and one reports a successful view.
 * The success event sends the driver's stars, points and completion-rate figures from DriverStats.
 * After those it adds numbered pairs of daily-bonus fields, appended by an extension on the same
 * parameter list.
 */
package analytics4

import app.analytics.DriverStats
import analytics2.AnalyticsEventBase
import analytics2.AnalyticsEventFactory
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.DailyBonus
import failure.appendErrorFields

internal class PerformanceEvents {
    companion object {

        /**
         * A Failure.Timeout, or any subclass of it, yields a separate timeout event with no
         * parameters. Any other throwable yields the error event, whose list is filled by
         * appendErrorFields.
         */
        fun performanceError(throwable: Throwable): AnalyticsEventBase {

            return if (throwable is Failure.Timeout) {
                AnalyticsEventFactory.create("performance_screen_timeout")
            } else {
                AnalyticsEventFactory.create("performance_screen_error",
                        mutableListOf<Pair<String, Any>>().appendErrorFields(throwable))
            }
        }

        fun performanceScreen(analyticsPerformance: DriverStats): AnalyticsEventBase {

            return AnalyticsEventFactory.create("performance_screen",
                    buildPerformanceParams(analyticsPerformance))
        }

        /**
         * Values are typed Any?, so the list accepts null values. The four base fields always come
         * before any bonus fields.
         */
        private fun buildPerformanceParams(analyticsPerformance: DriverStats): MutableList<Pair<String, Any?>> {

            val params = mutableListOf<Pair<String, Any?>>(
                    "stars" to analyticsPerformance.stars,
                    "points" to analyticsPerformance.points,
                    "completion_rate" to analyticsPerformance.completionRate,
                    "completion_rate_min_points" to analyticsPerformance.completionRateMinPoints)

            params.addDailyBonusParams(analyticsPerformance.dailyBonus)

            return params
        }

        private fun dailyBonusRewardCashKey(cashIndex: Int): String {
            return "daily_bonus_reward_${cashIndex}_cash"
        }

        private fun dailyBonusRewardMinPointsKey(rewardIndex: Int): String {
            return "daily_bonus_reward_${rewardIndex}_min_points"
        }

        /**
         * A null bonus list adds nothing, and so does an empty one. Each bonus adds two pairs, min
         * points then cash, under the same 1-based number. Two bonuses give
         * daily_bonus_reward_1_min_points, daily_bonus_reward_1_cash,
         * daily_bonus_reward_2_min_points and daily_bonus_reward_2_cash.
         */
        private fun MutableList<Pair<String, Any?>>.addDailyBonusParams(dailyBonus: List<DailyBonus>?) {

            dailyBonus?.forEachIndexed { index, bonus ->

                // Reward keys are numbered from 1
                with(index + 1) {

                    // Inside with, this is the Int reward number, so the list has to be reached
                    // through the labelled this.
                    this@addDailyBonusParams.add(dailyBonusRewardMinPointsKey(this) to bonus.pointGoals)
                    this@addDailyBonusParams.add(dailyBonusRewardCashKey(this) to bonus.amount)
                }
            }
        }
    }
}
