/*
 * Shows the driver's rating and a performance summary with bonus points, switching between a
 * content panel and an error panel. onViewCreated gets the view model, starts loading and attaches
 * observers. It then sets up clicks for retry and for opening the how-to-get-points screen. A
 * loading state hides the error panel. Success shows content, replaces two child fragments and
 * logs analytics. A failure hides content and shows either a timeout message or a generic one.
 */
package com.gartara.presentation.ui.performance

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseFragment
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.performance.howtogetpoints.HowToGetPointsActivity
import app.navigation.LiveDataUtils
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import app.ui.performance.PerformanceUI
import analytics4.PerformanceEvents
import app.di.core.BonusPointsFragment
import app.di.core.PerformanceSummaryFragment
import app.di.core.PerformanceViewModel
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds

class PerformanceFragment : BaseFragment() {
    /**
     * Assigned at the end of setupViewModel. The retry click and logScreenAnalytics dereference it
     * with !!, which relies on that assignment having happened first.
     */
    private var viewModel: PerformanceViewModel? = null

    // Views are looked up in the inflated layout on each access
    private val ll_content: LinearLayout
        get() = requireView().findViewById(ViewIds.ll_content)
    private val ll_error: LinearLayout
        get() = requireView().findViewById(ViewIds.ll_error)
    private val ll_retry: LinearLayout
        get() = requireView().findViewById(ViewIds.ll_retry)
    private val tv_error: TextView
        get() = requireView().findViewById(ViewIds.tv_error)
    private val tv_rating: TextView
        get() = requireView().findViewById(ViewIds.tv_rating)
    private val cl_how_to_get_point: ConstraintLayout
        get() = requireView().findViewById(ViewIds.cl_how_to_get_point)

    override val layoutId get() = LayoutIds.fragment_performance
    override val screenNameForAnalytics get() = "performance_screen"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupListeners()
    }

    private fun setupListeners() {
        // Retry reloads through the same view model, whose loading, performance and failure
        // observers then update the panels again.
        ViewUtils.throttleClicks(ll_retry) { viewModel!!.loadPerformance() }
        ViewUtils.throttleClicks(cl_how_to_get_point) {
            // When the fragment is detached, context is null and the click does nothing.
            context?.let {
                startActivityWithAnimation(HowToGetPointsActivity.newIntent(it))
            }
        }
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        val vm = ViewModelProvider(this, factory)[PerformanceViewModel::class.java]
        // Loading starts before the observers below are attached, and the results reach the screen
        // only through those observed values.
        vm.loadPerformance()
        LiveDataUtils.observeNonNull(viewLifecycleOwner, vm.loading) { isLoading ->
            if (isLoading) {
                ViewUtils.hide(ll_error)
            }
        }
        LiveDataUtils.observeNonNull(viewLifecycleOwner, vm.getRating(), this::setRating)
        LiveDataUtils.observeNonNull(viewLifecycleOwner, vm.getPerformance(), this::setupCompletionRateAndBonus)
        LiveDataUtils.observeNonNull(viewLifecycleOwner, vm.failure, this::handleFailure)
        LiveDataUtils.observeNonNull(viewLifecycleOwner, vm.sessionExpired, StartActivityWithToast(this))
        LiveDataUtils.observeNonNull(viewLifecycleOwner, vm.suspended, StartActivityFromFragment(this))
        LiveDataUtils.observeNonNull(viewLifecycleOwner, vm.houstonProblem, NavigateToStartAction(this))
        viewModel = vm
    }

    private fun setRating(rating: Float) {
        // A rating of exactly 0f shows the no-rating text instead of a number. For example, 4.5f
        // is shown as "4.5", while 0f shows the no-rating string.
        if (rating == 0f) {
            tv_rating.text = getText(ResourceIdsPrimary.no_rating)
        } else {
            tv_rating.text = rating.toString()
        }
    }

    private fun setupCompletionRateAndBonus(performance: PerformanceUI) {
        // The screen event is sent on each performance emission, including ones that follow a
        // retry.
        logScreenAnalytics()
        ViewUtils.show(ll_content)
        ViewUtils.hide(ll_error)
        val summaryFragment = PerformanceSummaryFragment.newInstance(performance)
        // replace swaps out any summary fragment already in the container, so repeated emissions
        // still leave a single child in each slot.
        childFragmentManager.beginTransaction()
                .replace(ViewIds.fl_performance_summary, summaryFragment)
                .commit()
        val bonusFragment = BonusPointsFragment.newInstance(performance)
        childFragmentManager.beginTransaction()
                .replace(ViewIds.fl_bonus_points, bonusFragment)
                .commit()
    }

    /**
     * Returns false. The screen event is sent from logScreenAnalytics when performance data
     * arrives, not when the screen first opens.
     */
    override val trackOnScreenFirstOpen: Boolean get() {
        return false
    }

    private fun handleFailure(failure: Failure) {
        ViewUtils.hide(ll_content)
        // Only Timeout gets its own message. Every other Failure subtype shows the generic error.
        when (failure) {
            is Failure.Timeout -> showTimeoutError()
            else -> showGenericError()
        }
    }

    private fun showTimeoutError() {
        ViewUtils.show(ll_error)
        tv_error.text = getText(ResourceIdsPrimary.error_timeout)
    }

    private fun showGenericError() {
        ViewUtils.show(ll_error)
        tv_error.text = getText(ResourceIdsPrimary.error_generic)
    }

    private fun logScreenAnalytics() {
        analyticsService
                .get()
                .trackEvent(PerformanceEvents.performanceScreen(viewModel!!.toRatingUi()))
    }
}
