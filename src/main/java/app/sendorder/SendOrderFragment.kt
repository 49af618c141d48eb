/*
 * Shows an ongoing send order and moves it through its states as the courier slides the drag
 * button. The ViewModel's service stream drives sendStateChange, which rebinds the screen and
 * click handlers only when the state has moved on. Each slide either asks the ViewModel to update
 * the service or sends the user to the details screen to resolve undelivered items. Call buttons
 * go through checkCallPermission, a confirm dialog and an analytics event before dialling.
 * Loading, failure, session and suspension streams switch progress views, dialogs or navigation.
 */
package app.sendorder

import android.Manifest
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider

import app.analytics.SendAnalyticsEvent
import app.dialog.AppDialogListener
import app.dialog.AppDialogUI
import app.model2.SendDetailsFragment
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import extensions.dialPhone
import app.navigation.hide
import app.navigation.invisible
import app.navigation.observeNonNull
import app.navigation.MapsLauncher
import app.navigation.setMargins
import app.navigation.setProgressColor
import app.navigation.setVisible
import app.navigation.show
import app.navigation.throttleClicks
import app.navigation.vibrateDefaultPattern
import app.res.R
import app.ride.RideFragment
import analytics.CompositeAnalytics
import analytics4.SendEvents
import billing.TripFareFragment
import confirm.dialog.ConfirmDialogFragment
import ui.base.BaseFragment

import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.DropOffState
import com.gartara.domain.entity.ride.SendOrderItem
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.presentation.ui.customview.service.SendOriginDestinationItem
import com.gartara.presentation.ui.customview.sliderbutton.BodaSlideButton

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class SendOrderFragment : BaseFragment() {

    private lateinit var viewModel: ServiceViewModel
    /**
     * Subscription waiting for the call permission result; only the most recently requested call
     * action stays subscribed.
     */
    private var callDisposable: Disposable? = null

    /**
     * Last state bound to the view; null means the next service emission is bound whatever its
     * state.
     */
    private var currentState: State? = null

    override val layoutId: Int = R.layout.fragment_send_order

    /**
     * Carries the permission grant to the subscriber set up in checkCallPermission; being a
     * PublishSubject, it does not replay, so the subscriber must exist before the request is made.
     */
    private val resumeSubject = PublishSubject.create<Boolean>()

    override val toolbarId: Int = -1

    /**
     * Rewritten by updateScreenName on every bound state change, so screen tracking follows the
     * order state.
     */
    override var screenNameForAnalytics = ""
    /**
     * Screen tracking here is triggered from updateScreenName, through trackScreen(true).
     */
    override val trackOnScreenFirstOpen = false

    /**
     * Requests CALL_PHONE again; a grant emits true on resumeSubject, and a denial shows a dialog
     * that retries the request.
     */
    override fun onReturnedFromSettings() {
        requestAndRun(listOf(Manifest.permission.CALL_PHONE),
            onGranted = this::permissionAccepted,
            onResult = this::permissionDenied)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view created again (back from the drops) is bound from the first state it gets.
        currentState = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel must be set up before subscribing to slides, since onSlideCompleted reads
        // viewModel.service.
        setupViewModel()
        subscribeSlideEvents()
    }

    private fun subscribeSlideEvents() {
        with(requireView()) {
            // Slide subscriptions are added to disposables so they end with the fragment's other
            // subscriptions.
            findViewById<BodaSlideButton>(R.id.dragButton).getOnTouchEventObservable()
                .subscribe { onSlideCompleted(it) }
                .addTo(disposables)
        }
    }

    /**
     * Chooses what a completed slide does, based on the current service's state and the delivery
     * status of its items.
     */
    private fun onSlideCompleted(unit: Unit) {
        val service = viewModel.service.value as Service.Send?
        if (service != null) {
            // Which states pass depends on the declaration order of State; at or after PICKEDUP,
            // any item still UNDELIVERED blocks the update.
            if (service.state.ordinal >= State.PICKEDUP.ordinal
                && service.orderItems.any { it.isUndelivered() }) {
                // Confirming the dialog opens the details screen instead of updating the service;
                // cancelling does nothing, so the slide has no effect.
                val confirmDialogFragment = ConfirmDialogFragment.newInstance()
                showDialog(confirmDialogFragment)
                confirmDialogFragment.setListener(object : AppDialogListener {
                    override fun onPositive() {
                        super.onPositive()
                        pushStack(SendDetailsFragment.newInstance())
                    }
                })
            } else {
                viewModel.updateService()
            }
        } else {
            // With no service loaded yet, the update is still requested.
            viewModel.updateService()
        }
    }

    /**
     * Called on each bound state change, so these handlers always capture the latest service
     * object.
     */
    private fun setupClickListeners(service: Service.Send) {
        with(requireView()) {
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener(::onToolbarBackClick)
            findViewById<MaterialButton>(R.id.trackServiceButton).throttleClicks {
                replaceFragment(RideFragment.newInstance(service))
            }
            // Customer and receiver taps both go through the permission check and confirm dialog,
            // with a different phone number and analytics target; a missing number becomes an
            // empty string.
            findViewById<SendOriginDestinationItem>(R.id.originDestinationItem).setOnCustomerClickAction {
                checkCallPermission {
                    showCallDialog(service.sendDetails.sender.phoneNumber.orEmpty(), NavigationTarget.TO_SENDER)
                }
            }
            findViewById<SendOriginDestinationItem>(R.id.originDestinationItem).setOnReceiverClickAction {
                checkCallPermission {
                    showCallDialog(service.sendDetails.recipient.phoneNumber.orEmpty(), NavigationTarget.TO_RECEIPT)
                }
            }
            findViewById<Button>(R.id.helpButton).setOnClickListener(::onHelpButtonClick)
        }
    }

    private fun onToolbarBackClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onHelpButtonClick(view: View) {
        pushStack(SendDetailsFragment.newInstance())
    }

    /**
     * Fires the help-call event for the ViewModel's current service; nothing is sent when there is
     * none.
     */
    private fun trackOrderEvent() {
        viewModel.currentService?.let {
            (analyticsService.get() as CompositeAnalytics).trackEvent(
                SendEvents.sendOrderCallHelp(SendAnalyticsEvent(it)))
        }
    }

    private fun trackArrivedEvent(service: Service.Send) {
        (analyticsService.get() as CompositeAnalytics).trackEvent(
            SendEvents.sendOrderMapToDroppedOff(SendAnalyticsEvent(service)))
    }

    private fun trackPickedUpEvent(service: Service.Send) {
        (analyticsService.get() as CompositeAnalytics).trackEvent(
            SendEvents.sendOrderMapToPickUp(SendAnalyticsEvent(service)))
    }

    private fun trackDroppedOffEvent() {
        viewModel.currentService?.let {
            (analyticsService.get() as CompositeAnalytics).trackEvent(
                SendEvents.sendOrderCallReceiver(SendAnalyticsEvent(it)))
        }
    }

    /**
     * Maps PICKEDUP, ACCEPTED and ARRIVED to screen names; every other state gets an empty name,
     * yet trackScreen(true) is still called.
     */
    private fun updateScreenName(state: State) {
        screenNameForAnalytics = when(state) {
            State.PICKEDUP -> "send_dropped_off_screen"
            State.ACCEPTED -> "send_order_share_arrival_screen"
            State.ARRIVED -> "send_collect_screen"
            else -> ""
        }
        trackScreen(true)
    }

    /**
     * Fired when the sender is called; it records the call-sender event.
     */
    private fun trackCompletedEvent() {
        viewModel.currentService?.let {
            (analyticsService.get() as CompositeAnalytics).trackEvent(
                SendEvents.sendOrderCallSender(SendAnalyticsEvent(it)))
        }
    }

    /**
     * Builds one stop row for the multiple-delivery list, ellipsized after two lines with a car
     * icon at the start.
     */
    private fun createAddressView(address: String): TextView {
        return TextView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            text = address
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 2
            setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_car, 0, 0, 0)
            // compoundDrawablePadding is in pixels, so this gap does not scale with screen
            // density.
            compoundDrawablePadding = 4
            setMargins(0, 4, 0, 0)
        }
    }

    /**
     * Shows a confirm dialog with the number; only a positive answer tracks the event for the
     * target and dials.
     */
    private fun showCallDialog(phone: String, navigationTarget: NavigationTarget) {
        showAppDialog(AppDialogUI.Confirm(
            message = getString(R.string.bodaboda_call_confirm_message_template, phone)
        )
        )?.apply {
            // If showAppDialog returns null, no listener is set and the call never happens.
            setListener(object : AppDialogListener {
                override fun onPositive() {
                    // activity and context here are the dialog's
                    if (activity != null && activity?.isFinishing == false) {
                        // The when covers every NavigationTarget, so each confirmed call records
                        // exactly one event.
                        when (navigationTarget) {
                            NavigationTarget.TO_SENDER -> trackCompletedEvent()
                            NavigationTarget.TO_RECEIPT -> trackDroppedOffEvent()
                            NavigationTarget.TO_HELP -> trackOrderEvent()
                        }
                        context?.let { dialPhone(it, phone) }
                    }
                }
            })
        }
    }

    /**
     * Binds every ViewModel stream to the view; observeNonNull skips null emissions, so each
     * handler only sees real values.
     */
    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        viewModel = ViewModelProvider(this, factory).get(ServiceViewModel::class.java).apply {
            // Initial load swaps the whole details scroll view with the central progress bar.
            observeNonNull(getLoading2) {
                if (it) {
                    requireView().findViewById<ScrollView>(R.id.sendDetailsScrollView).hide()
                    requireView().findViewById<ProgressBar>(R.id.initProgressBar).show()
                } else {
                    requireView().findViewById<ScrollView>(R.id.sendDetailsScrollView).show()
                    requireView().findViewById<ProgressBar>(R.id.initProgressBar).hide()
                }
            }
            // Each new configuration replaces the help button's click handler with one that calls
            // its helpPhoneNumber.
            observeNonNull(configuration) {
                requireView().findViewById<Button>(R.id.callHelpButton).throttleClicks {
                    checkCallPermission {
                        showCallDialog(it.helpPhoneNumber, NavigationTarget.TO_HELP)
                    }
                }
            }
            observeNonNull(service, ::sendStateChange)
            // Slide-action loading swaps the drag button with its own progress bar; invisible
            // keeps the layout space so the screen does not jump.
            observeNonNull(loading) {
                if (it) {
                    requireView().findViewById<ProgressBar>(R.id.sliderButtonProgressBar).show()
                    requireView().findViewById<BodaSlideButton>(R.id.dragButton).invisible()
                } else {
                    requireView().findViewById<BodaSlideButton>(R.id.dragButton).show()
                    requireView().findViewById<ProgressBar>(R.id.sliderButtonProgressBar).invisible()
                }
            }
            // Only NoInternet gets the failure dialog built from the failure; every other failure
            // shows the generic info dialog.
            observeNonNull(failure) {
                when (it) {
                    is Failure.NoInternet -> {
                        showFailureDialog(it)
                    }
                    else -> {
                        showInfoDialog()
                    }
                }
            }

            // Session expiry, suspension and the houston problem are each handed to a navigation
            // action bound to this fragment.
            observeNonNull(sessionExpired, StartActivityWithToast(this@SendOrderFragment))
            observeNonNull(suspended, StartActivityFromFragment(this@SendOrderFragment))
            observeNonNull(houstonProblem, NavigateToStartAction(this@SendOrderFragment))
        }
    }

    /**
     * Fills the multiple-delivery card from the first order item and lists one address row per
     * stop.
     */
    private fun bindOrderItems(send: Service.Send) {
        send.orderItems.firstOrNull()?.let { current ->
            requireView().findViewById<TextView>(R.id.deliveryDetailsHeader).text =
                (current.senderName?.let {
                    // With a sender name the header uses the template, e.g. a name of Ana fills it
                    // in; without one the plain header string is used and the name field is left
                    // blank.
                    getString(R.string.bodaboda_order_delivered_to_template, it)
                } ?: getString(R.string.bodaboda_order_delivered_to))

            requireView().findViewById<TextView>(R.id.customerName).text =
                current.senderName ?: ""
            // This field shows the origin address, not an amount.
            requireView().findViewById<TextView>(R.id.deliveryPartnerAmount).text =
                send.origin.address
        }

        // Cleared first because this runs on every bound state change; without it the stop rows
        // would be added again each time.
        requireView().findViewById<LinearLayout>(R.id.orderItemsLayout).removeAllViews()
        send.stops.forEach { info ->
            createAddressView(info.address).apply {
                requireView().findViewById<LinearLayout>(R.id.orderItemsLayout).addView(this)
            }
        }
    }

    /**
     * Used by onSlideCompleted to detect items still waiting for delivery.
     */
    private fun SendOrderItem.isUndelivered() = deliveryStatus == DropOffState.UNDELIVERED

    // Runs the action once the call permission has been granted
    private fun checkCallPermission(action: () -> Unit) {
        // Dropping the previous subscription means a pending action from an earlier tap cannot run
        // when this request is granted.
        callDisposable?.dispose()
        callDisposable = resumeSubject
            .defaultIfEmpty(false)
            .subscribe {
                invokeIfTrue(action, it)
            }
        // Subscribed before requesting so that a grant emitted during the request reaches this
        // action.
        onReturnedFromSettings()
    }

    /**
     * Runs the action only for a true emission, so a false from defaultIfEmpty never triggers a
     * call.
     */
    private fun invokeIfTrue(action: () -> Unit, invoke: Boolean) {
        if (invoke) {
            action.invoke()
        }
    }

    private fun permissionAccepted() {
        resumeSubject.onNext(true)
    }

    /**
     * Both arguments are ignored; the dialog's callback requests the permission again, so the
     * pending action can still run after a later grant.
     */
    private fun permissionDenied(permissions: List<String>, permanentlyDenied: Boolean) {
        showDialog(getString(R.string.interstate_permission_title),
            getString(R.string.bodaboda_call_permission_denied)) {
            onReturnedFromSettings()
        }
    }

    private fun sendStateChange(send: Service.Send) {
        // Binds when nothing has been bound yet or when send.hasReachedState(currentState) says
        // the service moved on; other emissions leave the screen untouched.
        val stateChanged = currentState == null || send.hasReachedState(currentState!!)
        if (stateChanged) {
            currentState = send.state
            // Two or more items switch to the list layout, e.g. 2 items hide the single
            // origin–destination view; 0 or 1 items keep it.
            val isMultipleDelivery = send.orderItems.size >= 2
            requireView().findViewById<SendOriginDestinationItem>(R.id.originDestinationItem)
                .setVisible(!isMultipleDelivery)
            requireView().findViewById<LinearLayout>(R.id.multipleOrdersLayout)
                .setVisible(isMultipleDelivery)
            if (isMultipleDelivery) {
                bindOrderItems(send)
            }
            setupClickListeners(send)
            requireView().findViewById<SendOriginDestinationItem>(R.id.originDestinationItem)
                .setupOnGoingOriginDestinationItem(send)
            updateScreenName(send.state)
            // Configuration is reloaded on every bound state change, which refreshes the help
            // button handler through the configuration observer.
            viewModel.loadConfiguration()
            when (send.state) {
                State.PICKEDUP -> {
                    requireView().findViewById<TextView>(R.id.deliveryStatus)
                        .setText(R.string.bodaboda_order_delivered)
                    requireView().findViewById<CardView>(R.id.googleMapsCardView).show()
                    // In PICKEDUP the map buttons open the destination, while in ACCEPTED they
                    // open the origin; each tap also records its event first.
                    val googleMapsLauncher = {
                        trackArrivedEvent(send)
                        MapsLauncher.openGoogleMaps(this@SendOrderFragment, send.destination)
                    }
                    requireView().findViewById<CardView>(R.id.googleMapsCardView).throttleClicks(action = googleMapsLauncher)
                    requireView().findViewById<Button>(R.id.openGoogleMaps).throttleClicks(action = googleMapsLauncher)

                    vibrateDefaultPattern()
                    requireView().findViewById<MaterialButton>(R.id.trackServiceButton).hide()
                    requireView().findViewById<BodaSlideButton>(R.id.dragButton).setButtonText(
                        getString(R.string.bodaboda_on_going_complete_order)
                    )
                    // The inactive background and slider progress colour mark the last step before
                    // completing the order.
                    requireView().findViewById<BodaSlideButton>(R.id.dragButton).setInactiveBackground()
                    requireView().findViewById<ProgressBar>(R.id.sliderButtonProgressBar).setProgressColor(R.color.bodaboda_on_going_active_slider_button_background)
                }
                State.ARRIVED -> {
                    requireView().findViewById<TextView>(R.id.deliveryStatus)
                        .setText(R.string.bodaboda_order_collected)
                    // Once arrived the map card is hidden, since the slide now collects the order.
                    requireView().findViewById<CardView>(R.id.googleMapsCardView).hide()
                    requireView().findViewById<BodaSlideButton>(R.id.dragButton).setButtonText(
                        getString(R.string.bodaboda_order_collect)
                    )
                    requireView().findViewById<BodaSlideButton>(R.id.dragButton).setActiveBackground()
                    requireView().findViewById<ProgressBar>(R.id.sliderButtonProgressBar).setProgressColor(R.color.bodaboda_available_slider_button_background)
                }
                State.ACCEPTED -> {
                    requireView().findViewById<TextView>(R.id.deliveryStatus)
                        .setText(R.string.bodaboda_order_accepted)
                    requireView().findViewById<CardView>(R.id.googleMapsCardView).show()
                    val googleMapsLauncher = {
                        trackPickedUpEvent(send)
                        MapsLauncher.openGoogleMaps(this@SendOrderFragment, send.origin)
                    }
                    requireView().findViewById<CardView>(R.id.googleMapsCardView).throttleClicks(action = googleMapsLauncher)
                    requireView().findViewById<Button>(R.id.openGoogleMaps).throttleClicks(action = googleMapsLauncher)
                }
                State.DROPPEDOFF -> {
                    vibrateDefaultPattern()
                    // Finished and cancelled orders clear the back stack, so the user cannot
                    // return to this screen from the fare screen.
                    clearStackAndPush(TripFareFragment.newInstance(send))
                }
                State.TERMINATED -> {
                    requireView().findViewById<TextView>(R.id.deliveryStatus)
                        .text = getString(R.string.bodaboda_generic_cancel)
                    vibrateDefaultPattern()
                    clearStackAndPush(TripFareFragment.newInstance(send))
                }
                else -> {
                }
            }
        }
    }

    /**
     * Picks which analytics event is recorded before dialling a confirmed call.
     */
    private enum class NavigationTarget {
        TO_SENDER,
        TO_RECEIPT,
        TO_HELP
    }

    companion object {
        /**
         * Takes no arguments; the order comes from the ViewModel's service stream.
         */
        fun newInstance(): SendOrderFragment {
            return SendOrderFragment()
        }
    }
}
