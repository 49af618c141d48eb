/*
 * Shows the details of one past order. The order arrives as an Order.OrderHistory in the
 * fragment's arguments, and the fragment then asks OrderHistoryViewModel to reload it. Each
 * reloaded order replaces the stored orderHistory and rebuilds the header (icon, date, status,
 * payment text, points) and a tab bar; each tab swaps an OrderInfoCardFragment into a container.
 * The contact-support button starts a CALL_PHONE permission request, and on success the view model
 * loads local configuration, whose emitted configValue is dialed. Build the fragment with
 * newInstance so the arguments hold the order under the key Int::class.java.name.
 */
package app.order2

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.ride.State
import com.gartara.domain.entity.vehicletype.VehicleType
import analytics4.OrderAnalyticsEvents
import app.analytics.OrderAnalyticsData
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.dialPhone
import app.navigation.formatAmount
import app.navigation.formatRelativeDateTime
import app.navigation.formatTime
import app.navigation.getRideStateLabel
import app.navigation.handleNormalFailure
import app.navigation.hide
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.res.R
import java.util.Locale
import ui.base.BaseFragment
import java.io.IOException

class OrderDetailFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_order_detail
    override val screenNameForAnalytics: String = "order_info_screen"
    override val toolbarId: Int = R.string.order_detail_title

    /**
     * Assigned only at the end of observeViewModel, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: OrderHistoryViewModel
    /**
     * Starts as the order read from the arguments and is replaced by every orderHistory emission;
     * all bind methods read this field rather than taking the order as a parameter.
     */
    private lateinit var orderHistory: Order.OrderHistory

    override fun onReturnedFromSettings() {
        // Passes CALL_PHONE to requestAndRun with getSupportPhone as the success action and
        // permissionDenied as the failure action; the support button and the rationale dialog both
        // re-enter here.
        requestAndRun(listOf(Manifest.permission.CALL_PHONE), ::getSupportPhone, ::permissionDenied)
    }

    private fun getSupportPhone() {
        // The phone number comes back asynchronously through the configValue observer, which dials
        // it.
        viewModel.loadLocalConfiguration()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast with an IOException when the fragment was created without arguments, for
        // example without newInstance.
        if (arguments == null) {
            throw IOException("${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate")
        }
        // Reads the entry under the same key newInstance writes; a missing entry or a different
        // Parcelable type makes the cast throw.
        orderHistory = arguments?.getParcelable<Parcelable>(Int::class.java.name) as Order.OrderHistory

        setupListeners()
        // Must run before the load calls below, because it is what assigns viewModel.
        observeViewModel()
        analyticsService.get().trackEvent(OrderAnalyticsEvents.orderInfoScreen(OrderAnalyticsData(orderHistory, resources)))

        // An OrderTrip is reloaded by its uuid, any other history by its id; either result lands
        // in the orderHistory observer.
        if (orderHistory is Order.OrderTrip) {
            viewModel.loadOrderByCode((orderHistory as Order.OrderTrip).uuid)
        } else {
            viewModel.loadOrderById(orderHistory.id)
        }
    }

    /**
     * Both parameters are ignored; the dialog's action calls onReturnedFromSettings, which asks
     * for the permission again.
     */
    private fun permissionDenied(permissions: List<String>, tryAgain: Boolean) {
        val title = getString(R.string.permission_rationale_title)
        val message = getString(R.string.permission_rationale_message)
        showDialog(title, message) {
            onReturnedFromSettings()
        }
    }

    /**
     * Chooses the date text and status style from the order state. For example, MISSED shows
     * requestedAt as a relative date with the red cancelled style, DRIVERREJECTED shows
     * requestedAt via formatTime, and any other state shows completedAt plus the receipt total. An
     * order in another state with no receipt leaves both views unchanged.
     */
    private fun bindStatus(order: Order.OrderHistory) {
        // Returns without binding anything when the fragment has no context.
        val c = context ?: return
        when(order.state) {
            State.MISSED,
            State.DRIVERCANCELLED,
            State.PASSENGERCANCELLED,
            State.TERMINATED -> {
                view?.findViewById<TextView>(R.id.orderDocumentDateTextView)?.text = order.requestedAt.formatRelativeDateTime(resources, false)
                bindCancelledStatus(c)
            }
            State.DRIVERREJECTED -> {
                view?.findViewById<TextView>(R.id.orderDocumentDateTextView)?.text = order.requestedAt.formatTime()
                bindCancelledStatus(c)
            }
            else -> {
                order.receipt?.let {
                    view?.findViewById<TextView>(R.id.orderDocumentDateTextView)?.text = order.completedAt?.let { completedAt ->
                        completedAt.formatRelativeDateTime(resources, false)
                    }
                    bindReceipt(c, it)
                }
            }
        }
    }

    private fun setupListeners() {
        view?.let {
            it.findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { activity?.onBackPressed() }

            // Starts the permission and dial flow and also logs the contact-support analytics
            // event.
            it.findViewById<Button>(R.id.contactUsButton).throttleClicks {
                onReturnedFromSettings()
                analyticsService.get().trackEvent(OrderAnalyticsEvents.orderInfoContactSupport(OrderAnalyticsData(orderHistory, resources)))
            }
        }
    }

    /**
     * Runs on every orderHistory emission, so the tabs and header always reflect the latest order.
     */
    private fun bindContent() {
        setupTabs()
        bindHeader()
    }

    private fun bindHeader() {
        when (val order = orderHistory) {
            is Order.Ride -> {
                view?.findViewById<ImageView>(R.id.orderDocumentIconImageView)?.setImageResource(
                    when(order.vehicleType) {
                        VehicleType.BIKE -> {
                            val tierType = try {
                                // The subtype is uppercased with Locale.ROOT before lookup; any
                                // value that is not a TierType name throws and falls back to
                                // STANDARD, so only a subtype equal to the EV tier name, in any
                                // letter case, gets the EV bike icon.
                                TierType.valueOf(order.vehicleSubtype.toUpperCase(Locale.ROOT))
                            } catch (e: Exception) {
                                TierType.STANDARD
                            }
                            if (tierType == TierType.EV) R.drawable.ic_ev_bike else R.drawable.ic_transport_bike
                        }
                        VehicleType.CAR -> R.drawable.ic_transport_car
                    }
                )
            }
            is Order.Send -> view?.findViewById<ImageView>(R.id.orderDocumentIconImageView)?.setImageResource(R.drawable.ic_send)
            is Order.Food -> view?.findViewById<ImageView>(R.id.orderDocumentIconImageView)?.setImageResource(R.drawable.ic_foodie)
        }

        // Runs before the zero-total check below, so that check can override the receipt styling
        // that bindStatus applied.
        bindStatus(orderHistory)
        // Becomes null, clearing the subtitle, when the order has no receipt.
        view?.findViewById<TextView>(R.id.orderDocumentSubtitleTextView)?.text =
            orderHistory.receipt?.paymentMethodsText(orderHistory, resources)
        view?.findViewById<TextView>(R.id.paymentAmountTextView)?.text = orderHistory.points.toString()

        // A receipt whose orderTotal is exactly 0.0 is restyled as cancelled. For example, a
        // completed ride with a 0.0 total first gets the light-pink total from bindReceipt, then
        // the red state label here.
        orderHistory.receipt?.takeIf { it.orderTotal == 0.0 }?.let {
            context?.let { c ->
                bindCancelledStatus(c)
            }
        }

        view?.findViewById<ImageView>(R.id.isShippableImageView)?.hide()
    }

    private fun setupTabs() {
        view?.let {
            val tabs = it.findViewById<TabLayout>(R.id.orderDocumentTabsLayout)
            // setupTabs repeats on every emission; clearing old listeners and tabs first keeps
            // tabs and handlers from piling up.
            tabs.clearOnTabSelectedListeners()
            tabs.removeAllTabs()
            // TabLayout selects the first tab added to an empty layout, so this listener fires at
            // once and shows the first card.
            tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Reuses the tab's TextView custom view, or creates one and attaches it,
                        // so selection styling has a view to apply to.
                        val textView: TextView = (it.customView as TextView?) ?: TextView(requireContext()).also {tv ->
                            tab.customView = tv
                        }
                        textView.apply {
                            text = tab.text
                            gravity = Gravity.CENTER_HORIZONTAL
                            setTypeface(null, Typeface.BOLD)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.white_1))
                        }
                        showTabFragment(it.position, orderHistory)
                    }
                }

                // Only restyles an existing custom view; a tab never selected has none, so nothing
                // happens.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val textView: TextView? = (it.customView as TextView?)
                        textView?.apply {
                            setTypeface(null, Typeface.NORMAL)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        }
                    }
                }
            })

            // With a receipt the receipt tab is at position 0 and the info tab at 1; without one
            // the info tab alone is at 0.
            if(orderHistory.receipt != null) {
                tabs.addTab(tabs.newTab().setText(getString(R.string.receipt)))
            }

            tabs.addTab(tabs.newTab().setText(getString(R.string.activity_info)))
        }
    }

    private fun showTabFragment(index: Int, orderHistory: Order.OrderHistory) {
        // Maps tab position to card type: with a receipt, index 0 gives RECEIPT and 1 gives
        // DETAILS; without a receipt every index gives DETAILS.
        val fragmentToInsert = OrderInfoCardFragment.newInstance(orderHistory, if(orderHistory.receipt != null && index != 1) OrderInfoCardFragment.InfoCardType.RECEIPT else OrderInfoCardFragment.InfoCardType.DETAILS)

        activity?.let {
            // Skips the transaction while the activity is finishing.
            if(!it.isFinishing) {
                fragmentManager?.beginTransaction()?.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    ?.replace(R.id.orderDocumentCardContainer, fragmentToInsert)?.commit()
            }
        }
    }

    private fun observeViewModel() {
        viewModelFactory.get().let { factory ->
            val existingViewModel = ViewModelProvider(this, factory).get(OrderHistoryViewModel::class.java)

            // Each non-null config value is dialed as a phone number; it is skipped when the
            // fragment has no context.
            observeNonNull(existingViewModel.configValue) {
                context?.dialPhone(it)
            }

            observeNonNull(existingViewModel.failure, this::handleNormalFailure)

            // Replaces the stored order before binding, because every bind method reads the field.
            observeNonNull(existingViewModel.orderHistory) {
                orderHistory = it
                bindContent()
            }

            observeNonNull(existingViewModel.pointsEnabled) {
                if(it) {
                    view?.findViewById<TextView>(R.id.paymentAmountTextView)?.show()
                } else {
                    view?.findViewById<TextView>(R.id.paymentAmountTextView)?.makeInvisible()
                }
            }

            observeNonNull(existingViewModel.sessionExpired, StartActivityWithToast(this))
            observeNonNull(existingViewModel.suspended, StartActivityFromFragment(this))
            observeNonNull(existingViewModel.houstonProblem, NavigateToStartAction(this))

            viewModel = existingViewModel
        }
    }

    /**
     * Shows the receipt total as the status in light pink, with the completed-payment icon beside
     * the points.
     */
    private fun bindReceipt(context: Context, receipt: Order.Receipt) {
        // Each receipt subtype formats its own orderTotal; the when needs a branch for every
        // subtype.
        val formattedFee = when(receipt) {
            is Order.Receipt.GeneralRide -> formatAmount(receipt.orderTotal)
            is Order.Receipt.Food -> formatAmount(receipt.orderTotal)
        }
        view?.findViewById<TextView>(R.id.orderDocumentStatusTextView)?.text =
            getString(R.string.payment_total_fee, receipt.currency, formattedFee)
        view?.findViewById<TextView>(R.id.orderDocumentStatusTextView)?.setTextColor(ContextCompat.getColor(context, R.color.very_light_pink))
        view?.findViewById<TextView>(R.id.paymentAmountTextView)?.setTextColor(ContextCompat.getColor(context, R.color.very_light_pink))
        view?.findViewById<TextView>(R.id.paymentAmountTextView)?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_completed_payment, 0, 0, 0)
    }

    /**
     * Shows the state's label in red, with the cancelled-payment icon beside the points.
     */
    private fun bindCancelledStatus(context: Context) {
        view?.findViewById<TextView>(R.id.orderDocumentStatusTextView)?.text =
            orderHistory.state.getRideStateLabel(resources)
        view?.findViewById<TextView>(R.id.orderDocumentStatusTextView)?.setTextColor(ContextCompat.getColor(context, R.color.red))
        view?.findViewById<TextView>(R.id.paymentAmountTextView)?.setTextColor(ContextCompat.getColor(context, R.color.red))
        view?.findViewById<TextView>(R.id.paymentAmountTextView)
            ?.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_cancelled_payment, 0, 0, 0)
    }

    companion object {

        fun newInstance(orderHistory: Order.OrderHistory): OrderDetailFragment {
            val fragment =
                OrderDetailFragment()
            // A fresh fragment has no arguments, so a new Bundle is created before the order is
            // stored under the key onViewCreated reads.
            val arguments = fragment.arguments
            if (arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable(Int::class.java.name, orderHistory)
            return fragment
        }
    }

}
