/*
 * Shows the earnings breakdown for one period and currency. newInstance stores an
 * EarningsCurrencyInfo parcelable under the key Int::class.java.name; onViewCreated reads it back,
 * gives the date picker that period's selector, wires up the view model observers, and starts
 * observing the picker's boundaries. Earnings are loaded with a start and end date either when the
 * picker's boundaries change or in onResume. Results, loading state and failures come back as
 * LiveData and switch the content views on or off. binding is assigned in onCreateView, and every
 * later step depends on it.
 */
package wallet.earnings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.earnings.EarningsBreakDownUi
import app.earnings.EarningsCurrencyInfo
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import app.navigation.isToday
import app.navigation.nullSafeLet
import app.navigation.observe
import app.navigation.padWithZeros
import app.res.R
import app.ui.binding2.EarningsBinding
import java.io.IOException
import java.util.Calendar
import logging.AppLogger
import ui.base.BaseFragment
import widget.datepicker.format2

class EarningsFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_earning_details_info

    override val screenNameForAnalytics: String = ""

    private lateinit var binding: EarningsBinding
    private lateinit var viewModel: EarningsViewModel2
    /**
     * Assigned in onViewCreated before setupViewModel, because the earnings observer reads its
     * currency.
     */
    private lateinit var earningsUi: EarningsCurrencyInfo

    /**
     * The date picker takes the period's selector, so its arrows and label follow the period.
     */
    private fun bindEarnings(earningsUi: EarningsCurrencyInfo): Unit = binding.datePicker.setSelector(earningsUi.earningType.toFilter())

    companion object {

        fun newInstance(earningsUI: EarningsCurrencyInfo) = EarningsFragment().apply {
            if (arguments == null) arguments = Bundle()

            arguments?.putParcelable((Int::class.java.name), earningsUI)
        }
    }

    /**
     * Called from onCreateView so that placeholder values are cleared before the first result
     * arrives.
     */
    private fun resetFields() {
        binding.setStatus("")
        binding.includedTotal.setAmount("")
        binding.includedTotal.setFirstName("")
        binding.includedTotal.setLastName("")
        // An empty breakdown: blank strings and zero counts.
        binding.setSummary(EarningsBreakDownUi("", 0, 0, 0, "", "", ""))
    }

    private fun showDateRangePicker(startDate: Calendar?, endDate: Calendar?) {
        AppLogger.debug("Fragment: ${startDate?.format2("yyyy-MMM-dd")} <===> ${endDate?.format2("yyyy-MMM-dd")}")

        // The info tooltip is shown only when a start date exists and is not today. For example, a
        // start of yesterday gives true, while a null start gives false.
        val shouldShowToolTip = startDate?.time?.isToday?.not() ?: false

        ViewUtils.setVisible(binding.infoLayout, shouldShowToolTip)

        // Earnings are requested only when both dates are present.
        nullSafeLet(startDate, endDate) { start, end ->
            viewModel.loadEarnings(start.time, end.time)
        }
    }

    private fun onDetailsClicked(view: View) {
        showDialog(EarningsInfoDialog.newInstance())
    }

    private fun onBoundariesChanged(it: Pair<Calendar?, Calendar?>) {
        showDateRangePicker(it.first, it.second)
    }

    private fun setContentVisible(isVisible: Boolean) {
        ViewUtils.setVisible(binding.totalLayout, isVisible)
        ViewUtils.setVisible(binding.includedTotal.root, isVisible)
        ViewUtils.setVisible(binding.rootLayout, isVisible)
    }

    private fun setupListeners() {
        binding.dateTitleText.setOnClickListener(::onDetailsClicked)
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(EarningsViewModel2::class.java).apply {
            // The currency goes into the first-name slot and the completed-trip count, padded
            // through padWithZeros(2), goes into the last-name slot. Only this observer makes the
            // content visible again.
            this@EarningsFragment.observe(earnings) {
                binding.setSummary(it)
                binding.setStatus(earningsUi.currency)
                binding.includedTotal.setFirstName(earningsUi.currency)
                binding.includedTotal.setAmount(it.total)
                binding.includedTotal.setLastName(it.completedTrips.padWithZeros(2))

                setContentVisible(true)
            }

            this@EarningsFragment.observe(loading) {
                // Loading true hides the content, but false does not show it. The content stays
                // hidden until an earnings result or another call to setContentVisible.
                if (it) setContentVisible(false)
                ViewUtils.setVisible(binding.shimmerView, it)
            }

            // The dialog uses the failure's own retry action and falls back to the generic message
            // when the failure has none.
            this@EarningsFragment.observe(failure) {
                showMessageDialog(
                    message = (it.message ?: getString(R.string.generic_error_message)),
                    actionTitle = getString(R.string.earning_retry),
                    retryAction = it.retryAction
                )
                setContentVisible(false)
            }

            // These three observers hand session expiry, suspension and the houstonProblem state
            // to navigation actions bound to this fragment.
            this@EarningsFragment.observe(sessionExpired, StartActivityWithToast(this@EarningsFragment))

            this@EarningsFragment.observe(suspended, StartActivityFromFragment(this@EarningsFragment))

            this@EarningsFragment.observe(houstonProblem, NavigateToStartAction(this@EarningsFragment))
        }

        binding.apply {
            // Observing with viewLifecycleOwner ties this observer to the view's lifecycle, so it
            // is removed when the view is destroyed.
            datePicker.boundaries.observe(viewLifecycleOwner) { boundaries -> onBoundariesChanged(boundaries) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EarningsBinding.inflate(inflater, container, false).apply {
            binding = this
        }.also { resetFields() }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Re-reads the picker's current range on each resume, so returning to the screen requests
        // fresh earnings for it.
        val (startDate, endDate) = binding.datePicker.getBoundaries()

        ViewUtils.setVisible(binding.infoLayout, startDate?.time?.isToday?.not() ?: false)

        // When nullSafeLet yields null, as with a missing date, the content is hidden instead of
        // loaded.
        nullSafeLet(startDate, endDate) { start, end ->
            viewModel.loadEarnings(start.time, end.time)
        } ?: setContentVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val orderClass = Int::class.java

        val errorInfo = "EarningsInfoFragment needs EarningsUI to populate"

        // A missing arguments bundle fails fast with IOException.
        if (arguments == null) throw IOException(errorInfo)

        // If no parcelable is stored under the key, the non-null cast throws.
        val orderParcel = arguments?.getParcelable<Parcelable>(orderClass.name) as EarningsCurrencyInfo

        // The picker's selector is set before the view model and its boundary observer are wired.
        earningsUi = orderParcel.apply { bindEarnings(this) }

        setupViewModel()
        setupListeners()
    }
}
