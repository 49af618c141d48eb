/*
 * Shows the fare and receipt screen for a finished ride, send or food order. The Service comes in
 * through the arguments bundle, and the trip is loaded through OrderBillingViewModel. LiveData
 * observers then drive the UI: progress, the success view, the error layout with retry, and the
 * pending mobile-payment view. Every exit path, whether done, toolbar back or pending close, goes
 * through closeFareScreen. That method either finishes the activity or opens
 * TransferMoneyFragment.
 */
package billing

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider

import app.analytics.AnalyticsFood as FoodAnalyticsEvent
import app.analytics.RideAnalyticsEvent
import app.analytics.SendAnalyticsEvent
import app.navigation.LiveDataUtils
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.hide
import app.navigation.show
import app.navigation.throttleClicks
import app.res.R

import analytics.CompositeAnalytics
import analytics4.FoodAnalyticsEvents
import analytics4.RideEvents
import analytics4.SendEvents

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.order.Order
import com.gartara.domain.entity.ride.Service
import com.gartara.presentation.ui.customview.trip_fare.TripFareMpesaPending
import com.gartara.presentation.ui.customview.trip_fare.TripFareSuccess

import ride.api.RideRepository

import transfer.money.TransferMoneyFragment

import ui.base.BaseFragment

import java.io.IOException
import javax.inject.Inject

class TripFareFragment : BaseFragment() {

    /**
     * Injected; this class reads only its pingSource, for the ride analytics event.
     */
    @Inject
    lateinit var fareCalculator: RideRepository

    /**
     * Stays null until setupViewModel runs at the end of onViewCreated, and the later uses of
     * viewModel!! depend on that order.
     */
    private var viewModel: OrderBillingViewModel? = null
    private var service: Service? = null

    override val layoutId: Int get() = R.layout.fragment_trip_fare
    override val toolbarId: Int get() = R.string.trip_fare_title
    override var screenNameForAnalytics: String = ""

    companion object {
        /**
         * Stores the service under the same key that onViewCreated reads back, so both must change
         * together.
         */
        fun newInstance(service: Service) = TripFareFragment().apply {
            if (arguments == null) arguments = Bundle()
            arguments?.putParcelable(Int::class.java.name + "SERVICE", service)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val errorMsg = "${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"
        if (arguments == null) throw IOException(errorMsg)
        // Throws on the cast if the stored parcelable is missing or not a Service.
        this.service = arguments?.getParcelable<Parcelable>(Int::class.java.name + "SERVICE") as Service
        // Set before super.onViewCreated, and service must already be set because
        // resolveScreenName dereferences it with !!.
        screenNameForAnalytics = resolveScreenName()
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so requireView() in the observers already returns the
        // created view.
        setupViewModel()
    }

    private fun closeFareScreen() {
        val viewModel = viewModel!!
        // A null cashToSbEnabled value does not equal false, so in that case the transfer sheet
        // still opens unless isNotUganda is true.
        if (viewModel.cashToSbEnabled.value == false || viewModel.isNotUganda)
            activity?.finish()
        else
            activity?.supportFragmentManager?.let {
                // The transfer sheet is shown on the hosting activity's fragment manager, and the
                // activity stays open.
                val transferrFrag = TransferMoneyFragment.newInstance(service!!)
                transferrFrag.show(it, TransferMoneyFragment::class.java.simpleName)
            }

    }

    private fun showContent() {
        requireView().findViewById<View>(R.id.error_layout).hide()
        requireView().findViewById<ScrollView>(R.id.content_scroll_view).show()
    }

    private fun resolveScreenName() = when(service!!) {
        is Service.Ride -> "ride_order_fare_screen"
        is Service.Send -> "send_order_fare_screen"
        is Service.Food -> "food_fare_screen"
    }

    /**
     * A false value leaves the view as it is. For non-ride services the institution passed on is
     * null.
     */
    private fun showMobilePending(pending: Boolean) {
        val ride = service as? Service.Ride
        val institution = ride?.institution
        if(pending) requireView().findViewById<TripFareMpesaPending>(R.id.trip_fare_mpesa_pending).showPendingState(institution) {
            closeFareScreen()
        }

    }

    private fun bindSuccessView() {
        requireView().findViewById<TripFareSuccess>(R.id.trip_fare_success).setDoneClickListener {
            closeFareScreen()
        }
    }

    private fun bindOrderHistory(trip: Order.OrderHistory) {
        showContent()
        // The trip's points are passed as orderState, and only the food event uses that value.
        trackFareAnalytics(trip.points)
        val ride = service as? Service.Ride
        val institution = ride?.institution
        val successView = requireView().findViewById<TripFareSuccess>(R.id.trip_fare_success)
        // For Send and Food the institution is null, because the safe cast above yields null.
        successView.bindHistory(trip, service!!.type, institution)

        // Only GeneralRide receipts reach the pending view and the toolbar setup. For other
        // receipt types the toolbar keeps its previous state.
        trip.receipt.let { it as? Order.Receipt.GeneralRide }?.let { receipt ->
            requireView().findViewById<TripFareMpesaPending>(R.id.trip_fare_mpesa_pending).setReceipt(receipt)
            receipt.apply {
                // Both branches set an empty title, the back icon and a handler that calls
                // closeFareScreen, whatever the paymentProcessState.
                when(paymentProcessState) {
                    Order.Receipt.PaymentProcessState.COMPLETED -> {
                        requireView().findViewById<View>(R.id.toolbar_layout).run {
                            findViewById<Toolbar>(R.id.toolbar).apply {
                                title = ""
                                setNavigationOnClickListener { closeFareScreen() }
                                navigationIcon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back)
                            }
                        }
                    }
                    else -> {
                        requireView().findViewById<View>(R.id.toolbar_layout).run {
                            findViewById<Toolbar>(R.id.toolbar).apply {
                                title = ""
                                setNavigationOnClickListener { closeFareScreen() }
                                navigationIcon =
                                    AppCompatResources.getDrawable(requireContext(), R.drawable.ic_back)
                            }
                        }
                    }
                }

            }
        }

        bindSuccessView()
    }

    private fun showFailure(f: Failure) {
        // The done listener is bound even on failure, so the success view can still close the
        // screen.
        bindSuccessView()
        // Only FailureWithMessage changes the UI. Any other failure leaves the current views as
        // they are.
        when (f) {
            is Failure.FailureWithMessage -> {
                requireView().findViewById<View>(R.id.error_layout).show()
                requireView().findViewById<View>(R.id.content_scroll_view).hide()
                requireView().findViewById<TextView>(R.id.error_message_text).text = f.msg
                requireView().findViewById<ImageButton>(R.id.retry_button).throttleClicks {
                    // Retry reloads the same tripId with the same flag as the first load.
                    viewModel!!.loadTrip(this.service!!.tripId, true)
                }
            }
            else -> {}
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(OrderBillingViewModel::class.java).apply {
            // The ViewModel is scoped to this fragment and survives configuration changes, so a
            // trip already held is reused instead of being fetched again.
            if (trip.value == null) loadTrip(service!!.tripId, true)
        }
        LiveDataUtils.observeNonNull(this, viewModel!!.loading) {
            // Progress and content are toggled as a pair, so exactly one of the two is shown at a
            // time.
            if (it) {
                requireView().findViewById<View>(R.id.progress_bar).show()
                requireView().findViewById<View>(R.id.content_scroll_view).hide()
            } else {
                requireView().findViewById<View>(R.id.content_scroll_view).show()
                requireView().findViewById<View>(R.id.progress_bar).hide()
            }
        }
        // Each new trip value rebinds the content and the toolbar, and may send another analytics
        // event.
        LiveDataUtils.observeNonNull(this, viewModel!!.trip) { bindOrderHistory(it) }
        LiveDataUtils.observeNonNull(this, viewModel!!.failure) { showFailure(it) }

        requireView().findViewById<TripFareSuccess>(R.id.trip_fare_success).let { successView ->
            LiveDataUtils.observeNonNull(this, viewModel!!.vehicleState) { successView.setConfiguration(it) }
            LiveDataUtils.observeNonNull(this, viewModel!!.limitReached) { showMobilePending(it) }
        }
        // Session expiry, suspension and the houston problem are handed to navigation actions that
        // leave this screen.
        LiveDataUtils.observeNonNull(this, viewModel!!.sessionExpired, StartActivityWithToast(this))
        LiveDataUtils.observeNonNull(this, viewModel!!.suspended, StartActivityFromFragment(this))
        LiveDataUtils.observeNonNull(this, viewModel!!.houstonProblem, NavigateToStartAction(this))

    }

    /**
     * Nothing is tracked until vehicleState holds a value. If the trip arrives first, its bind
     * sends no event.
     */
    private fun trackFareAnalytics(orderState: Int) {
        if (viewModel!!.vehicleState.value != null) {
            val analyticsEvent =
                when (service!!) {
                    is Service.Ride -> RideEvents.rideOrderFareScreen(
                        RideAnalyticsEvent(
                            service as Service.Ride,
                            fareCalculator.pingSource
                        )
                    )
                    is Service.Send -> SendEvents.sendOrderFareScreen(
                        SendAnalyticsEvent(service as Service.Send)
                    )
                    is Service.Food -> FoodAnalyticsEvents.foodFareScreen(
                        FoodAnalyticsEvent(service as Service.Food),
                        orderState
                    )
                }
            (analyticsService.get() as CompositeAnalytics).trackEvent(analyticsEvent)
        }
    }

}
