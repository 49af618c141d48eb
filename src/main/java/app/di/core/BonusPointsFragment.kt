/*
 * Shows a screen of daily bonuses built from a PerformanceUI passed in the fragment arguments.
 * newInstance stores the model, and onViewCreated reads it back and calls populateBonuses. For
 * each bonus, populateBonuses binds a TrophyView and adds it to the grid, then refreshes the
 * header text and the progress card. Two fields carry state across that loop: anyBonusReached
 * feeds the header wording, and bonusPending decides whether the progress card is still replaced.
 * After the loop, updateItemStates adjusts neighbouring trophies.
 */
package app.di.core

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import app.res.R
import app.ui.performance.PerformanceUI
import app.widgets.ProgressCardLayout
import app.widgets.TrophyView
import ui.base.BaseFragment
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.gartara.domain.entity.configuration.DailyBonus
import java.io.IOException

class BonusPointsFragment : BaseFragment() {
    @get:LayoutRes
    override val layoutId: Int get() = R.layout.fragment_bonus_points
    override val screenNameForAnalytics: String get() = ""

    /**
     * Set once any bonus's point goal is met and never cleared here; updateHeader reads it on
     * every later header refresh.
     */
    private var anyBonusReached = false
    /**
     * True while the progress card may still be replaced; populateBonuses sets it back to true
     * before each pass.
     */
    private var bonusPending = true
    private lateinit var performance: PerformanceUI

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            // The model is required, so a fragment without arguments stops here before any view is
            // filled.
            throw IOException("${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate")
        }

        val extras: Bundle? = arguments
        val valueTest = extras?.getParcelable<Parcelable>("${Int::class.java.name}")

        valueTest?.let {
            // A Parcelable of another type under this key fails the cast with ClassCastException,
            // and a missing one reaches the NullPointerException below.
            performance = it as PerformanceUI

        } ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.presentation.entity.performance.PerformanceUI")

        populateBonuses()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(performance: PerformanceUI): BonusPointsFragment {
            return BonusPointsFragment()
                .apply {
                    // Creates a Bundle only if none is set yet, then stores the model under the
                    // same key that onViewCreated reads.
                    this.arguments
                        ?: setArguments(Bundle())
                    this.arguments
                        ?.putParcelable(
                            "${Int::class.java.name}",
                            performance
                        )
                }
        }
    }

    private fun populateBonuses() {
        context?.let { ctx ->

            val bonuses = ArrayList<TrophyView>()
            bonusPending = true
            // Clearing the grid first keeps a repeated call from adding a second set of trophies.
            requireView().findViewById<GridLayout>(R.id.rl_grid).removeAllViews()
            performance.dailyBonuses.forEachIndexed { _: Int, bonus: DailyBonus ->
                val bonusItem = TrophyView(ctx)
                // The earned flag needs both the point goal and the completion rate; enoughPoints
                // alone drives anyBonusReached and the progress card.
                val enoughPoints = hasEnoughPoints(performance, bonus.pointGoals)
                bonusItem.bind(
                    bonus.pointGoals,
                    bonus.currency,
                    bonus.amount,
                    enoughPoints,
                    isBonusEarned(performance, bonus.pointGoals)
                )
                if (enoughPoints) {
                    anyBonusReached = true
                }

                bonuses.add(bonusItem)
                addToGrid(bonusItem)
                // Called once per bonus, so the header and card end up reflecting the last bonus
                // processed; with no bonuses, neither is touched.
                addPerformanceItem(ctx, performance, bonus.pointGoals, enoughPoints)
            }

            updateItemStates(bonuses)
        }
    }

    // A scaled-up trophy resets the scale of the one before it.
    private fun updateItemStates(bonuses: List<TrophyView>) {
        // At least two trophies are needed to form a pair, and each pair (i-1, i) is checked from
        // left to right.
        if (bonuses.size > 1) {
            for (i in 1 until bonuses.size) {
                val current = bonuses[i]
                val previous = bonuses[i - 1]

                if (current.isScaledUp) {
                    previous.setState(false, false)
                }
            }

            requireView().findViewById<GridLayout>(R.id.rl_grid).invalidate()
        }
    }

    // The progress card is replaced until the first bonus whose point goal is not yet reached.
    private fun addPerformanceItem(
        context: Context,
        performance: PerformanceUI,
        pointGoals: Int,
        hasEnoughPoints: Boolean
    ) {
        updateHeader(context, performance)
        // Example with goals 100, 200, 300 and 150 points: the first pass shows 150 of 100 and
        // keeps bonusPending true, the second replaces it with 150 of 200 and sets it false, and
        // the third is skipped. So the card shows the first unmet goal, or the last goal if all
        // are met.
        if (bonusPending) {
            requireView().findViewById<FrameLayout>(R.id.fl_container).removeAllViews()
            ProgressCardLayout(context)
                .let { progressBar ->
                    progressBar.showProgress(performance.points, pointGoals)
                    addBonusView(progressBar)
                }
            bonusPending = hasEnoughPoints
        }
    }

    private fun updateHeader(context: Context, performance: PerformanceUI) {
        // When the completion rate is at least the minimum, the title is plain and its text
        // depends only on anyBonusReached.
        if (hasCompletedAllRides(performance)) {
            requireView().findViewById<TextView>(R.id.titleText).apply {
                text =
                    if (anyBonusReached) getString(R.string.text_bonus_reached) else getString(R.string.text_bill_bonus_suggestion)

                this.setTypeface(null, Typeface.NORMAL)
                setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
            }
        } else {

            // Below the minimum, the point section gets an error stroke and the bold title shows
            // the required rate.
            requireView().findViewById<CircularRevealCardView>(R.id.point_section).apply {
                strokeColor =
                    ContextCompat.getColor(context, R.color.colorError)
            }
            requireView().findViewById<TextView>(R.id.titleText).apply {
                text = getString(R.string.text_bonus_points, performance.minimumAcceptableCompletionRate)
                this.setTypeface(null, Typeface.BOLD)
                setTextColor(ContextCompat.getColor(context, R.color.textError))
            }
        }
    }

    private fun hasCompletedAllRides(performance: PerformanceUI) =
        (performance.completionRate >= performance.minimumAcceptableCompletionRate)

    private fun hasEnoughPoints(performance: PerformanceUI, pointGoals: Int) =
        performance.points >= pointGoals

    private fun isBonusEarned(
        performance: PerformanceUI,
        pointGoals: Int
    ) = hasCompletedAllRides(performance) && hasEnoughPoints(performance, pointGoals)

    private fun addToGrid(item: TrophyView) {
        // An undefined start lets GridLayout put each trophy in the next free cell, and weight 1
        // in both directions shares spare space equally.
        item.layoutParams = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        )

        requireView().findViewById<GridLayout>(R.id.rl_grid).addView(item)
    }

    private fun addBonusView(view: View) {
        requireView().findViewById<FrameLayout>(R.id.fl_container).addView(view)
    }
}
