/*
 * Shows ride-completion figures from a PerformanceUI given in the fragment arguments. newInstance
 * stores the model under a fixed key, and onViewCreated reads it back into performance before
 * calling updateViews, which fills the title and two detail texts. The lateinit field must be set
 * before those run.
 */
package app.di.core

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.res.R
import ui.base.BaseFragment
import app.ui.performance.PerformanceUI
import com.google.android.material.textview.MaterialTextView
import java.io.IOException

class PerformanceSummaryFragment : BaseFragment() {
    private lateinit var performance: PerformanceUI

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.fragment_performance_summary
    override val screenNameForAnalytics: String get() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            // Without arguments there is no model to show, so setup stops here.
            throw IOException("${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate")
        }

        val extras: Bundle? = arguments
        val valueTest = extras?.getParcelable<Parcelable>("${Int::class.java.name}")

        valueTest?.let {
            // A value of the wrong type fails this cast, and a missing one hits the
            // NullPointerException below.
            performance = it as PerformanceUI

        } ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.presentation.entity.performance.PerformanceUI")

        updateViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(performance: PerformanceUI): PerformanceSummaryFragment {
            return PerformanceSummaryFragment()
                .apply {
                    // Creates a Bundle only when none is set, then stores the model under the key
                    // that onViewCreated reads.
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

    private fun updateViews() {
        updateTitleText()
        updateDetailTexts()
    }

    private fun updateDetailTexts() {
        requireView().findViewById<MaterialTextView>(R.id.workText)
            .apply { this.text = getString(R.string.text_bill_acceptance_no, performance.minimumAcceptableCompletionRate) }
        requireView().findViewById<TextView>(R.id.completionText)
            .apply { text = getString(R.string.text_bill_bonus_points, performance.completionRate.toInt()) }
    }

    private fun updateTitleText() {
        val pluralId = R.plurals.text_bill_rides_completed
        // The plural form follows orders received, not completed: 3 of 5 picks the form for 5 and
        // is formatted with 3 and 5 in that order.
        val quantity = performance.ordersReceived
        val formatArgs = arrayOf(performance.ordersCompleted, performance.ordersReceived)
        val output = resources.getQuantityString(pluralId, quantity, *formatArgs)

        requireView().findViewById<TextView>(R.id.ridesCompletedText).text = output
    }

}
