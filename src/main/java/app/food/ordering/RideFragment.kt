/*
 * Shows an in-progress food delivery and moves it through its states. Two view models drive the
 * screen: an activity-scoped FoodOrderViewModel loads the order details, and a fragment-scoped
 * FoodServiceViewModel emits the booking, loading, failures and configuration. The first booking
 * emission wires the actions, builds the tabs and loads the details. Every emission then goes
 * through applyFoodState, which redraws the message, slide button and progress colour, and on
 * drop-off replaces the stack with the fare screen. Swipes on the slide button ask the view model
 * to advance, and the help button calls support only after CALL_PHONE is granted.
 */
package app.food.ordering

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics4.FoodAnalyticsEvents
import app.R
import app.analytics.AnalyticsFood as FoodAnalyticsEvent
import app.dialog.AppDialogListener
import app.dialog.AppDialogUI
import app.navigation.BooleanStartLauncher
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.StartActivityWithToastAction
import app.navigation.StartLauncher
import app.navigation.dialPhone
import app.navigation.hide
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.setProgressColor
import app.navigation.show
import app.navigation.throttleClicks
import app.navigation.vibrateDefaultPattern
import billing.TripFareFragment
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.ride.State
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.fragment_ride.*
import location.FoodLocationFragment
import ui.base.BaseFragment

class RideFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_ride
    override val toolbarId: Int = -1
    /**
     * A var because trackStateScreen reassigns it on each applied state before tracking.
     */
    override var screenNameForAnalytics = ""
    /**
     * Screen tracking is driven from trackStateScreen with an explicit trackScreen(true) once a
     * state is known.
     */
    override val trackOnScreenFirstOpen = false

    private lateinit var rideViewModel: FoodServiceViewModel
    /**
     * Stays null when the fragment has no activity during setupViewModel, so every use goes
     * through ?.
     */
    private var foodViewModel: FoodOrderViewModel? = null
    /**
     * Emits true when CALL_PHONE is granted, which wakes the pending help action registered by
     * awaitPermissionThen.
     */
    private val retrySubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    /**
     * Holds the one pending help-action subscription; it is replaced on each help tap so only the
     * latest action runs.
     */
    private var subscription: Disposable? = null
    /**
     * Null until the first booking emission; it marks that first emission and is the baseline for
     * ignoring older states.
     */
    private var currentState: State? = null

    companion object {

        fun newInstance(): RideFragment {
            return RideFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        bindSlideButton()
    }

    /**
     * Built once, from the first emission only, so later state changes keep the same adapter and
     * booking.
     */
    private fun setupTabs(food: Service.Food) {
        pager.show()
        pager.adapter = FoodDetailsPagerAdapter(childFragmentManager, requireContext(), food)
        tabs.setupWithViewPager(pager)
    }

    private fun setupViewModel() {
        activity?.let {
            // Scoped to the activity, so the same provider on that activity returns this same
            // instance.
            val foodCartViewModel = ViewModelProvider(it, viewModelFactory.get())[FoodOrderViewModel::class.java]
            observeNonNull(foodCartViewModel.loadingLiveData) {
                if (it) {
                    scrollView.hide()
                    loadingProgress.show()
                } else {
                    scrollView.show()
                    loadingProgress.hide()
                }
            }
            observeNonNull(foodCartViewModel.sessionExpired, StartActivityWithToastAction(this))
            observeNonNull(foodCartViewModel.suspended, BooleanStartLauncher(this))
            observeNonNull(foodCartViewModel.houstonProblem, StartLauncher(this))
            this.foodViewModel = foodCartViewModel
        } ?: run {
            foodViewModel = null
        }

        rideViewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(FoodServiceViewModel::class.java)

        // Each configuration emission re-binds the help click, so the handler always dials the
        // latest help number.
        observeNonNull(rideViewModel.configurationLiveData) { c ->
            helpButton.throttleClicks {
                awaitPermissionThen {
                    showInfoMessage(c.helpPhoneNumber)
                }
            }
        }

        // Only the first emission wires actions, builds tabs and loads details; later ones only
        // update the state.
        observeNonNull(rideViewModel.foodServiceLiveData) { s ->
            if (currentState == null) {
                bindFoodActions(s)
                setupTabs(s)
                foodViewModel?.loadFoodDetails(s)
            }
            applyFoodState(s)
        }
        observeNonNull(rideViewModel.loading) {
            if (it) {
                progress.show()
                slideButton.makeInvisible()
            } else {
                slideButton.show()
                progress.makeInvisible()
            }
        }
        // Only a NoInternet failure gets the failure dialog; any other failure gets the generic
        // info dialog.
        observeNonNull(rideViewModel.failure) {

            if (it is Failure.NoInternet) {
                showFailureDialog(it)
            } else {
                showInfoDialog()
            }
        }
        observeNonNull(rideViewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(rideViewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(rideViewModel.houstonProblem, NavigateToStartAction(this))
    }

    /**
     * Applies a booking state if food.hasReachedState(current) returns true or no state is stored
     * yet; otherwise returns before any UI change, including rootView.show().
     */
    private fun applyFoodState(food: Service.Food) {
        currentState?.let {
            if (!food.hasReachedState(it)) return
        }
        // Stored before the side effects below, so a re-entrant emission compares against the new
        // state.
        currentState = food.state
        trackStateScreen(food.state)
        // Configuration is requested again on every applied state, which can re-run the
        // help-button binding.
        rideViewModel.loadConfiguration()
        when (food.state) {
            State.ACCEPTED -> {
                messageTextView.setText(R.string.label_driver_on_the_way_to_merchant)
            }
            State.ARRIVED -> {
                currentLocationButton.hide()
                messageTextView.setText(R.string.label_pickup_your_order)
                slideButton.setActiveBackground()
                slideButton.setButtonText(getString(R.string.label_confirm_short))
                progress.setProgressColor(R.color.green_500)
            }
            State.PICKEDUP -> {
                vibrateDefaultPattern()
                currentLocationButton.hide()
                messageTextView.setText(R.string.label_deliver_food)
                slideButton.setInactiveBackground()
                slideButton.setButtonText(getString(R.string.label_confirm_delivery))
                progress.setProgressColor(R.color.storm_500)
            }
            State.DROPPEDOFF -> {
                vibrateDefaultPattern()
                currentLocationButton.hide()
                // Delivery is finished: the back stack is cleared and the fare screen for this
                // booking is pushed.
                clearStackAndPush(TripFareFragment.newInstance(food))
            }
            else -> {
            }
        }
        // Reached only after a state has been applied, so the root first appears once the screen
        // has content for a state.
        rootView.show()
    }

    /**
     * Does nothing while the view model holds no booking.
     */
    private fun trackFoodDetails() {
        rideViewModel.foodService?.let {
            analyticsService.get().trackEvent(
                FoodAnalyticsEvents.foodCallHelp(FoodAnalyticsEvent(it))
            )
        }
    }

    private fun trackStateScreen(state: State) {
        // Any state other than these three maps to an empty screen name, which is still tracked.
        screenNameForAnalytics = when (state) {
            State.ACCEPTED -> "food_go_to_restaurant_screen"
            State.ARRIVED -> "food_collect_screen"
            State.PICKEDUP -> "food_dropped_off_screen"

            else -> ""
        }
        trackScreen(true)
    }

    private fun showInfoMessage(helpPhoneNumber: String) {
        showAppDialog(AppDialogUI.Confirm(message = getString(R.string.template_call_s, helpPhoneNumber)))?.let {
            it.setListener(object : AppDialogListener {
                override fun onPositive() {
                    // The dialog's activity may be gone or finishing by the time the button is
                    // pressed; the dial is skipped then.
                    if (it.activity != null && it.activity?.isFinishing == false) {
                        trackFoodDetails()
                        it.context?.dialPhone(helpPhoneNumber)
                    }
                }
            })
        }
    }

    private fun invokeIfTrue(f: () -> Unit, value: Boolean) {
        if (value) {
            f()
        }
    }

    private fun permissionAccepted() {
        retrySubject.onNext(true)
    }

    /**
     * The old subscription is disposed and the new one made before the request. PublishSubject
     * does not replay, so a grant delivered synchronously would be missed if the request came
     * first. defaultIfEmpty only matters if the subject completes without emitting; the action is
     * then skipped.
     */
    private fun awaitPermissionThen(f: () -> Unit) {
        subscription?.dispose()
        subscription = retrySubject
            .defaultIfEmpty(false)
            .subscribe { invokeIfTrue(f, it) }

        onReturnedFromSettings()
    }

    /**
     * Serves as both the first request and the retry after Settings: a grant emits on
     * retrySubject, and a denial shows the snackbar.
     */
    override fun onReturnedFromSettings() {
        requestAndRun(
            listOf(Manifest.permission.CALL_PHONE),
            ::permissionAccepted,
            ::permissionDenied
        )
    }

    private fun permissionDenied(permissions: List<String>, shouldDisableGPSOption: Boolean) {
        // The snackbar action runs the same permission request again.
        showSnackbar(
            getString(R.string.info_permission_metadata_phone),
            getString(R.string.action_settings)
        ) {
            onReturnedFromSettings()
        }
    }

    private fun bindSlideButton() {
        // Each touch event asks the view model to advance the state; the subscription is added to
        // disposables so it is cleared with the others.
        slideButton.getOnTouchEventObservable()
            .subscribe {
                rideViewModel.updateFoodServiceState()
            }
            .addTo(disposables)
    }

    /**
     * Called once, from the first emission; the location button opens the map for the booking
     * captured here.
     */
    private fun bindFoodActions(foodBooking: Service.Food) {
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        currentLocationButton.throttleClicks { replaceFragment(FoodLocationFragment.newInstance(foodBooking)) }
    }
}
