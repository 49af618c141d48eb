/*
 * Holds earnings totals as display-ready values and builds them from a domain earnings entity. The
 * companion's convertor passes each money amount through ViewUtils.formatAmount into a string. It
 * copies the trip count and turns both ratios into whole numbers.
 */
package app.earnings

import app.navigation.ViewUtils
import com.gartara.domain.entity.wallet.EarningsBreakDown
import com.gartara.domain.entity.wallet.EarningsBreakDownEntityUIConvertor

data class EarningsBreakDownUi(
    val total: String,
    val completedTrips: Int,
    val acceptanceRation: Int,
    val completionRation: Int,
    val cashOrder: String,
    val cashlessOrder: String,
    val bonusEarned: String
) {

    /**
     * Replaces the generated data-class text with its own label and lists all seven fields in
     * declaration order.
     */
    override fun toString(): String {
        return "EarningsTotalBreakDownsUI(total=$total," +
                " completedTrips=$completedTrips," +
                " acceptanceRation=$acceptanceRation," +
                " completionRation=$completionRation," +
                " cashOrder=$cashOrder," +
                " cashlessOrder=$cashlessOrder," +
                " bonusEarned=$bonusEarned)"
    }

    companion object {
        val convertor = object : EarningsBreakDownEntityUIConvertor<EarningsBreakDownUi> {
            override fun convert(entity: EarningsBreakDown): EarningsBreakDownUi {
                return EarningsBreakDownUi(
                    ViewUtils.formatAmount(entity.total),
                    entity.completedTrips,
                    entity.acceptanceRation.toInt(),
                    entity.completionRation.toInt(),
                    ViewUtils.formatAmount(entity.cashOrder),
                    ViewUtils.formatAmount(entity.cashlessOrder),
                    ViewUtils.formatAmount(entity.bonusEarned)
                )
            }
        }
    }
}
