/*
 * Drives the driver's screen for a ride in progress: the view model's ride and configuration
 * LiveData flow into onRideConfigLoaded and renderRide, which update the status text, slide button
 * and SOS button, and move to the fare screen once the trip ends. Slide-button touches ask the
 * view model to advance the ride state, and its one-shot trigger opens Google Maps toward the
 * origin or the destination. Phone calls to the customer or to help go through awaitPermission,
 * which subscribes to permissionResults before requesting CALL_PHONE and runs the call only on a
 * granted result. Then a confirm dialog logs analytics and dials. setupViewModel must run before
 * bindObservers, because bindObservers reads the lateinit viewModel.
 */
package app.ride3

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import analytics4.RideEvents
import app.analytics.RideAnalyticsEvent
import app.chat2.ChatViewModel
import app.dialog.AppDialogListener
import app.dialog.AppDialogUI
import app.navigation.LiveDataTransforms
import app.navigation.LiveDataUtils
import app.navigation.MapsLauncher
import app.navigation.MediaAlertHelper
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.dialPhone
import app.navigation.hide
import app.navigation.throttleClicks
import app.navigation.visible
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.ui.binding2.MainScreenBinding
import billing.TripFareFragment
import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.Configuration
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import com.gartara.presentation.ui.customview.service.RideOriginDestinationItem
import com.gartara.presentation.ui.ride.fragments.sos.SoSActivity
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import logging.AppLogger
import ride.api.RideRepository
import ui.base.RideDialogFragment

/**
 * A simple [Fragment] subclass.
 * Use the [RideTrackingFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class RideTrackingFragment : RideDialogFragment() {

	companion object {

		fun newInstance() = RideTrackingFragment()
	}

	@Inject
	lateinit var analyticsTracker: RideRepository

	@Inject
	lateinit var chatIntentFactory: ChatViewModel

	override val trackOnScreenFirstOpen = false

	override val layoutId = LayoutIds.fragmentRideTracking
	override val toolbarId = ResourceIdsPrimary.rideInProgress

	/**
	 * Starts empty and is overwritten by trackScreenForState before each trackScreen call; states
	 * without a mapping set it back to empty.
	 */
	override var screenNameForAnalytics = ""

	/**
	 * Assigned in onCreateView, so any use before the view exists throws.
	 */
	private lateinit var binding: MainScreenBinding

	private lateinit var viewModel: RideViewModel

	/**
	 * A hot subject with no replay, so awaitPermission has to subscribe before requesting the
	 * permission or the grant is lost; only permissionAccepted feeds it, and it only ever sends
	 * true.
	 */
	private val permissionResults = PublishSubject.create<Boolean>()

	/* Used to minimize transitions, showing only the highest state */
	private var lastState: State? = null
	/**
	 * Both flags are set by the trigger observer in setupViewModel when the ride is ACCEPTED or
	 * PICKEDUP.
	 */
	private var tripStarted: Boolean = false
	private var driverAccepted: Boolean = false
	/**
	 * Updated on every incoming ride, even when the render is skipped, so dialogs and analytics
	 * see the newest ride.
	 */
	private var currentRide: Service.Ride? = null
	/**
	 * Holds at most one pending permission action; each awaitPermission call disposes the previous
	 * one, so an earlier tap cannot dial after a later one.
	 */
	private var subscription: Disposable? = null

	private fun requestCallPermission() {
		// A grant goes to permissionAccepted; any other result goes to permissionDenied with the
		// failed permissions.
		requestAndRun(listOf(Manifest.permission.CALL_PHONE),
						onGranted = ::permissionAccepted,
						onResult = ::permissionDenied)
	}

	private fun permissionAccepted() {
		permissionResults.onNext(true)
	}

	private fun permissionDenied(failedPerms: List<String>, permanentlyDeniedOrDisabled: Boolean) {
		activity?.let {
			// The rationale check is true when the user declined but may still be asked, so the
			// dialog's positive button re-enters requestCallPermission. Otherwise only the system
			// settings can grant it, and the user is sent there.
			if (ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.CALL_PHONE)) {
				showDialog(getString(ResourceIdsPrimary.permissionRationaleTitle),
								getString(ResourceIdsPrimary.permissionRationaleMessage),
								onPositive = ::requestCallPermission)
			} else {
				showDialog(
								getString(ResourceIdsPrimary.permissionSettingsTitle),
								getString(ResourceIdsPrimary.permissionSettingsMessage),
								onPositive = ::openAppSettings)
			}
		}
	}

	private fun openAppSettings() {
		// Builds an Intent for this package's app-details settings page; NEW_TASK is added because
		// the Intent is started from a Context rather than through the fragment.
		val packageUri = Uri.fromParts("package", requireContext().packageName, null)
		val appSettingsIntent = Intent().apply {
			action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
			data = packageUri
			addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		}
		requireContext().startActivity(appSettingsIntent)
	}

	/**
	 * Example: tapping help calls awaitPermission with a lambda that shows the dial dialog. The
	 * request runs, the grant emits true and the lambda runs; a denial emits nothing and the
	 * dialogs in permissionDenied take over.
	 */
	private fun awaitPermission(action: () -> Unit) {
		// invoke action when permission is granted
		subscription?.dispose()
		subscription =
						permissionResults.defaultIfEmpty(false)
														.subscribe { granted ->
															if (granted) {
																action()
															}
														}
		requestCallPermission()
	}

	/**
	 * Renders a ride only if it has reached the last rendered state, as judged by hasReachedState.
	 * Once PICKEDUP has been shown, a late ACCEPTED update is dropped after currentRide is stored.
	 */
	private fun renderRide(ride: Service.Ride) {
		AppLogger.log("TEST_OBSERVE RIDE $ride")
		currentRide = ride
		lastState?.let {
			if (!ride.hasReachedState(it)) {
				return
			}
		}
		lastState = ride.state
		// Click handlers are re-registered on every accepted render, not only once.
		setupListeners()
		trackScreenForState(ride.state)
		// The SOS button is shown only while the passenger is picked up; the !! throws if the
		// cached view is absent.
		binding.originDestination.findCachedView(ViewIds.sosButton)!!
						.visible = ride.state == State.PICKEDUP
		when (ride.state) {
			State.ACCEPTED                                 -> {
				requireView().findViewById<TextView>(ViewIds.rideStatus)
								.text = getString(ResourceIdsPrimary.rideStatusAccepted)
			}
			State.ARRIVED                                  -> {
				requireView().findViewById<TextView>(ViewIds.rideStatus)
								.text = getString(ResourceIdsPrimary.rideStatusArrived)
				binding.slideButton.setButtonText(getString(ResourceIdsPrimary.arrivedButtonText))
				binding.slideButton.setActiveBackground()
			}
			State.PICKEDUP                                 -> {
				requireView().findViewById<TextView>(ViewIds.rideStatus)
								.text = getString(ResourceIdsPrimary.rideInProgress)
				MediaAlertHelper.vibrateDefaultPattern(this)
				// Once the passenger is aboard, the ride dialog button is hidden.
				requireView().findViewById<MaterialButton>(ViewIds.rideDialogButton).hide()
				binding.slideButton.setButtonText(getString(ResourceIdsPrimary.pickedUpButtonText))
				binding.slideButton.setInactiveBackground()

			}
			State.DROPPEDOFF                               -> {
				requireView().findViewById<TextView>(ViewIds.rideStatus)
								.text = getString(ResourceIdsPrimary.rideInProgress)
				MediaAlertHelper.vibrateDefaultPattern(this)
				// DROPPEDOFF and TERMINATED both clear the back stack and hand the ride to the
				// fare screen, so this fragment is not returned to.
				clearStackAndPush(TripFareFragment.newInstance(ride))
			}
			// A passenger cancellation closes the whole host activity.
			State.PASSENGERCANCELLED                       -> activity?.finish()

			State.TERMINATED                               -> {
				requireView().findViewById<TextView>(ViewIds.rideStatus)
								.text = getString(ResourceIdsPrimary.rideStatusTerminated)
				MediaAlertHelper.vibrateDefaultPattern(this)
				clearStackAndPush(TripFareFragment.newInstance(ride))
			}
			else                                           -> Unit
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Inflates with the activity's fragment container as the parent for layout params only;
		// the container parameter passed in is not used.
		binding = MainScreenBinding.inflate(layoutInflater, activity?.findViewById(ViewIds.fragmentContainer), false)
		binding.lifecycleOwner = this
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Order matters: bindObservers dereferences viewModel, which setupViewModel assigns.
		setupViewModel()
		bindObservers()
	}

	private fun bindObservers() {
		viewModel.model().ride.observe(viewLifecycleOwner) { ride ->
			ride?.let {
				activity?.intent?.let { intent ->
					val bool = intent.getBooleanExtra("GO_CHAT", false)
					if (bool) {
						activity?.intent?.removeExtra("GO_CHAT")
						viewModel.model().requestStopWithMsg("")
					}
				}
			}
		}

		viewModel.model().stopAction.observe(viewLifecycleOwner) { pair ->
			pair?.let {
				// Cleared before starting chat, because LiveData hands its last value to new
				// observers and would reopen chat when the view is recreated.
				viewModel.model().clearStopAction()
				startActivity(chatIntentFactory.getChatIntent(it.first.orEmpty()))
			}
		}

		binding.slideButton.getOnTouchEventObservable()
						.subscribe { viewModel.updateRideState() }
						.addTo(disposables)
	}

	/**
	 * Runs whenever the combined ride or configuration changes. It re-renders, rebuilds the stop
	 * list with the configured maxStops and rebinds the help button to call the configured help
	 * number.
	 */
	private fun onRideConfigLoaded(pair: Pair<Service.Ride, Configuration>) {
		val (ride, config) = pair
		AppLogger.log("TEST_OBSERVE RIDE_CONFIG $ride $config")
		renderRide(ride)
		requireView().findViewById<RideOriginDestinationItem>(ViewIds.originDestinationItem).setupOngoingRide(ride, config.maxStops)
		requireView().findViewById<Button>(ViewIds.helpButton)
						.throttleClicks { awaitPermission { showMessageDialog(config.helpPhoneNumber, ContactTarget.TO_HELP) } }
	}

	private fun trackCallCustomer() {
		// Logs only when the view model has a vehicle type and a ride has been rendered; the
		// vehicle type value itself is not put into the event.
		viewModel.vehicleType.value?.let {
			currentRide?.let {
				analyticsService.get().trackEvent(RideEvents.rideOrderCallCustomer(RideAnalyticsEvent(it, analyticsTracker.pingSource)))
			}
		}
	}

	private fun trackChatCustomer() {
		viewModel.vehicleType.value?.let {
			currentRide?.let {
				// Sends the call-help event; showMessageDialog uses this for
				// ContactTarget.TO_HELP.
				analyticsService.get().trackEvent(RideEvents.rideOrderCallHelp(RideAnalyticsEvent(it, analyticsTracker.pingSource)))
			}
		}
	}

	private fun trackRideShare() {
		viewModel.vehicleType.value?.let {
			currentRide?.let {
				analyticsService.get().trackEvent(RideEvents.rideOrderMapToDroppedOff(RideAnalyticsEvent(it, analyticsTracker.pingSource)))
			}
		}
	}

	private fun trackRideSupport() {
		viewModel.vehicleType.value?.let {
			currentRide?.let {
				analyticsService.get().trackEvent(RideEvents.rideOrderMapToPickUp(RideAnalyticsEvent(it, analyticsTracker.pingSource)))
			}
		}
	}

	private fun trackScreenForState(state: State) {
		// ACCEPTED, ARRIVED and PICKEDUP get screen names; any other state still triggers
		// trackScreen, but with an empty name.
		screenNameForAnalytics = when (state) {
			State.ACCEPTED -> "ride_order_share_arrival_screen"
			State.ARRIVED  -> "ride_order_start_screen"
			State.PICKEDUP -> "ride_order_on_going_screen"
			else           -> ""
		}
		trackScreen(true)
	}

	private fun setupListeners() {
		requireView().findViewById<MaterialButton>(ViewIds.rideDialogButton)
						.throttleClicks {
							currentRide?.let { showRideDialog(it) }
						}

		binding.originDestination.findCachedView(ViewIds.sosButton)!!.throttleClicks {
			// SOS taps are ignored while a stop request is in flight, which prevents overlapping
			// SOS checks.
			if (viewModel.model().stopping.value != true) {
				viewModel.checkSavedSos()
			}
		}
	}

	private fun setupViewModel() {
		ViewModelProvider(this, viewModelFactory.get()).get(RideViewModel::class.java)
						.also { viewModel ->
							binding.setViewModel(viewModel.model())
							LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.customer) { customer ->
								requireView().findViewById<RideOriginDestinationItem>(ViewIds.originDestinationItem).apply {
									setupCustomerContactInfo(customer)
									setOnClickActions(
													onCustomerClick = { awaitPermission { showMessageDialog(customer.phoneNumber, ContactTarget.TO_CUSTOMER) } },
													onCounterClick = this@RideTrackingFragment.viewModel::addStop
									)
								}
							}

							LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.failure) {
								// Network and timeout failures get a retryable failure dialog, a
								// detected fake location gets a confirm dialog, and every other
								// failure falls back to an info dialog.
								when (it) {
									is Failure.NoInternet,
									is Failure.Timeout      -> showFailureDialog(it)

									is Failure.FakeLocation -> showConfirmDialog()

									else                    -> showInfoDialog()
								}
							}

							LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.model().trigger) { _ ->
								with(viewModel.model()) {
									// The trigger is cleared first so it acts once. ACCEPTED opens
									// Maps toward the origin and PICKEDUP toward the destination,
									// each logged beforehand.
									clearTrigger()
									ride.value?.let { ride ->
										when (ride.state) {
											State.ACCEPTED -> {
												driverAccepted = true
												trackRideSupport()
												MapsLauncher.openGoogleMaps(this@RideTrackingFragment, ride.origin)
											}
											State.PICKEDUP -> {
												tripStarted = true
												trackRideShare()
												MapsLauncher.openGoogleMaps(this@RideTrackingFragment, ride.destination)
											}
											else           -> Unit
										}
									}
								}
							}

							LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.sosChecking) {
								startActivity(SoSActivity.LAUNCHER.newIntent(requireContext(), it))
							}

							LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.model().stopping) {
								// While stopping, the SOS button shows a progress bar in place of
								// its icon.
								binding.originDestination.findCachedView(ViewIds.sosButton)!!.findViewById<ProgressBar>(ViewIds.sosProgress).visible = it
								binding.originDestination.findCachedView(ViewIds.sosButton)!!.findViewById<ImageView>(ViewIds.sosIcon).visible = !it
							}

							LiveDataTransforms.combineLatest(viewModel.model().ride, viewModel.configuration)
											.observe(viewLifecycleOwner, ::onRideConfigLoaded)

							// Session expiry, suspension and the third failure stream each hand
							// off to a navigation action that leaves this screen.
							LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.sessionExpired, StartActivityWithToast(this))
							LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.suspended, StartActivityFromFragment(this))
							LiveDataUtils.observeNonNull(viewLifecycleOwner, viewModel.houstonProblem, NavigateToStartAction(this))

							// Stored last; the observers above capture the local parameter and
							// read this field only inside callbacks.
							this.viewModel = viewModel
						}
	}

	private fun showMessageDialog(phoneNum: String, reason: ContactTarget) {
		// On confirm, nothing happens if the dialog's activity is finishing; otherwise the contact
		// target chooses the analytics event, and then the number is dialled.
		showAppDialog(AppDialogUI.Confirm(message = getString(ResourceIdsPrimary.callConfirmMessage, phoneNum))).also { dialog ->
			dialog?.setListener(object : AppDialogListener {
				override fun onPositive() {
					dialog.activity?.let { current ->
						when {
							current.isFinishing -> Unit
							else                -> {
								when (reason) {
									ContactTarget.TO_CUSTOMER -> trackCallCustomer()
									ContactTarget.TO_HELP     -> trackChatCustomer()
								}
								dialog.context?.dialPhone(phoneNum)
							}
						}
					}
				}
			})
		}
	}

	/**
	 * Tells showMessageDialog which analytics event to send before dialling.
	 */
	private enum class ContactTarget {
		TO_CUSTOMER, TO_HELP
	}
}
