/*
 * Runs the screen for an incoming dispatch offer, where the driver can accept or cancel before a
 * countdown runs out. onViewCreated fixes the order: subclass arguments, notification clean-up,
 * subclass UI, view binding, then the view model's observers. A looping ringtone with vibration
 * starts only when no matching notification is active. The ViewModel's streams then drive the
 * button state, points, dialogs, the move to the next fragment and the closing of the activity.
 * onDestroy undoes whichever path was taken: it releases the players, or it cancels the tagged
 * notification.
 */
package ui.base

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.NotificationManagerCompat

import com.google.android.material.circularreveal.CircularRevealLinearLayout
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.normedor.TierType
import com.gartara.domain.entity.realtimestatus.ServiceDispatch
import com.gartara.domain.entity.vehicletype.VehicleType
import app.ui.performance.PointsUI

import app.navigation.RingtoneResolver
import app.navigation.RingtoneType
import app.navigation.cancelFragmentVibration
import app.navigation.hide
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.startLooping
import app.navigation.stopAndRelease
import app.navigation.throttleClicks
import app.navigation.vibrateRingtoneAlert

import app.extensions.showToast

import io.reactivex.disposables.CompositeDisposable

import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import app.dialog.AppDialogListener as PromptDialogListener
import app.dialog.AppDialogUI as DialogUI

import app.auth3.OtpCountDownTimer

import app.res.ViewIds
import app.res.ResourceIdsPrimary

import app.dispatch.DispatchViewModel

/**
 * clearNotification reads serviceDispatch right after initArguments, so initArguments must set it.
 * viewModel, application and the players must be ready by the end of setupViewModel, because the
 * ringtone check and the observers use them next.
 */
abstract class RideStatusFragment<VM : DispatchViewModel> : BaseFragment() {

    // --- State ---
    lateinit var serviceDispatch: ServiceDispatch
    lateinit var viewModel: VM

    // --- Media Player ---
    lateinit var carPlayer: MediaPlayer
    /**
     * Each ringtone type loops a different player: RingtoneCar uses arrivalPlayer, RingtoneSaver
     * uses carPlayer and RingtonePremium uses ridePlayer. releaseMediaPlayers stops all three, so
     * all must be initialized whenever isNotificationCheck stays true.
     */
    lateinit var ridePlayer: MediaPlayer
    lateinit var arrivalPlayer: MediaPlayer


    // --- View References ---
    private var acceptButton: Button? = null
    private lateinit var cancelButton: Button
    private lateinit var etaText: TextView
    private lateinit var etaContainer: View
    private lateinit var progressBar: ProgressBar
    private lateinit var countdownText: TextView
    /**
     * Nullable because the layout may lack pair_text; the safe call then skips the show/hide step.
     */
    private var pickupText: TextView? = null

    // --- Helpers ---
    private var countdownTimer: OtpCountDownTimer? = null
    private val disposables2 = CompositeDisposable()
    /**
     * While true, onDestroy on the ringtone path calls closeIncomingScreen. A completion or a
     * confirmed cancel clears it, so those exits skip that call.
     */
    private var isLoadingEnabled = true
    /**
     * True means no matching notification was active: the ringtone played, and onDestroy releases
     * the players. False means onDestroy cancels the tagged ride notification instead.
     */
    private var isNotificationCheck = true
    lateinit var application: Application

    // --- Lifecycle ---

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        clearNotification()
        setupUI()
        bindViews(view)
        setupViewModel()

        // Runs after clearNotification has cancelled the untagged notification with this id, so a
        // match here is a tagged one with the same id.
        isNotificationCheck = !hasActiveNotification()
        if (isNotificationCheck) {
            // Any other ringtone type plays nothing, but onDestroy still releases the players.
            when (RingtoneResolver.resolveRingtone(serviceDispatch)) {
                RingtoneType.RingtoneCar -> startRingtoneCar()
                RingtoneType.RingtoneSaver -> startRingtoneSaver()
                RingtoneType.RingtonePremium -> startRingtonePremium()
                else -> Unit
            }
        }

        // setupViewModel also observes loading2, so a true value both shows this toast and
        // finishes the activity.
        observeNonNull(viewModel.loading2) {
            if (it) Toast.makeText(requireContext(), ResourceIdsPrimary.mission_cancelled, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (isNotificationCheck) {
            releaseMediaPlayers()
            // closeIncomingScreen is called only on the ringtone path and only when the screen was
            // not left through completion or a confirmed cancel.
            if (isLoadingEnabled) viewModel.closeIncomingScreen(serviceDispatch)
        } else {
            cancelRideNotification()
        }
        // Runs on both paths, so the countdown never outlives the fragment.
        cancelTimer()
        super.onDestroy()
    }

    // --- Abstract Methods ---

    abstract fun initArguments()
    abstract fun setupUI()
    abstract fun initLifecycle()
    /**
     * The returned fragment replaces the whole back stack once completion emits.
     */
    abstract fun createNextFragment(): BaseFragment

    // --- View Binding ---

    private fun bindViews(view: View) {
        requireView().findViewById<TextView>(ViewIds.distance_text).apply {
            text = getString(ResourceIdsPrimary.distance_away, formatDistance())
        }
        // Only a Ride dispatch has a card to pick. Any other dispatch binds its buttons, progress
        // bar and countdown from the root view.
        val cardView = if (serviceDispatch is ServiceDispatch.Ride) {
            // Unknown or unparsable vehicle types fall back to BIKE
            val vehicleType = try {
                // Matching ignores case: "car" gives CAR. A value with no constant, such as
                // "truck", throws and falls back to BIKE.
                VehicleType.valueOf(serviceDispatch.vehicleType.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                VehicleType.BIKE
            }
            when (vehicleType) {
                VehicleType.BIKE -> {
                    // Unknown or unparsable tiers fall back to STANDARD
                    val tierType = try {
                        TierType.valueOf(serviceDispatch.vehicleSubtype.uppercase(Locale.ROOT))
                    } catch (e: Exception) {
                        TierType.STANDARD
                    }
                    when (tierType) {
                        // EV-tier bikes use ev_card and every other bike tier uses bike_card.
                        TierType.EV -> requireView().findViewById<CircularRevealLinearLayout>(ViewIds.ev_card)
                        else -> view.findViewById<CircularRevealCardView>(ViewIds.bike_card)
                    }
                }
                VehicleType.CAR -> view.findViewById<CircularRevealLinearLayout>(ViewIds.car_card)
            }
        } else {
            view
        }
        acceptButton = cardView.findViewById(ViewIds.accept_button)
        cancelButton = cardView.findViewById(ViewIds.cancel_button)
        // The points views and pair text are looked up on the root view, while the buttons,
        // progress bar and countdown come from the chosen card.
        etaText = view.findViewById(ViewIds.points_text)
        etaContainer = view.findViewById(ViewIds.points_container)
        progressBar = cardView.findViewById(ViewIds.progress_bar)
        countdownText = cardView.findViewById(ViewIds.countdown_text)
        pickupText = view.findViewById<TextView>(ViewIds.pair_text)?.apply {
            when (serviceDispatch.isPair) {
                true -> show()
                false -> hide()
            }
        }
        acceptButton?.throttleClicks { viewModel.requestDispatch(serviceDispatch) }
        cancelButton.throttleClicks {
            val dialog =
                showAppDialog(
                    DialogUI.Prompt(
                        title = ResourceIdsPrimary.cancel_ride_title,
                        positiveButton = ResourceIdsPrimary.cancel_ride_positive,
                        negativeButton = ResourceIdsPrimary.cancel_ride_negative,
                        message = getString(ResourceIdsPrimary.cancel_ride_message)
                    )
                )
            // If showAppDialog returns null, no listener is attached and confirming has no effect
            // here.
            dialog?.setListener(object : PromptDialogListener {
                override fun onPositive() {
                    viewModel.notifyDispatch(serviceDispatch)
                    // Cleared before finishing so that onDestroy does not also call
                    // closeIncomingScreen.
                    isLoadingEnabled = false
                    dialog.activity?.finish()
                }
            })
        }
    }

    // --- Setup ---

    private fun setupViewModel() {
        initLifecycle()
        // While a request is in flight, Cancel is disabled and Accept is hidden behind the
        // progress bar.
        observeNonNull(viewModel.loading) { isLoading ->
            viewModel.vehicleType.value ?: VehicleType.BIKE
            if (isLoading) {
                cancelButton.isEnabled = false
                progressBar.show()
                acceptButton?.makeInvisible()
            } else {
                // The timer's finish callback skips closing while loading is true. If loading ends
                // with the timer at zero and no completion, the screen closes here instead.
                if (countdownTimer?.remainingMillis() == 0L && viewModel.completion.value == null) activity?.finish()
                cancelButton.isEnabled = true
                progressBar.makeInvisible()
                acceptButton?.show()
            }
        }
        observeNonNull(viewModel.points) { state -> updatePoints(state) }
        // Clearing isLoadingEnabled keeps onDestroy from calling closeIncomingScreen after the
        // screen moves on.
        observeNonNull(viewModel.completion) {
            isLoadingEnabled = false
            clearStackAndPush(createNextFragment())
        }
        observeNonNull(viewModel.failure) { failure ->
            when (failure) {
                is Failure.RideError -> showRideError(failure)
                is Failure.Timeout -> showToast(ResourceIdsPrimary.upcoming_ride_unavailable)
                is Failure.NoInternet -> showFailureDialog(failure)
                is Failure.FakeLocation -> {
                    showConfirmDialog()
                }
                else -> showInfoDialog()
            }
        }
        // A true value on loading2 closes the screen at once, regardless of the timer.
        observeNonNull(viewModel.loading2) { if (it) activity?.finish() }
        // createCountdown returns the existing timer, so later vehicleType emissions reuse the
        // first timer and its duration.
        observeNonNull(viewModel.vehicleType) { vehicleType -> startCountDownTimer(vehicleType) }
    }

    private fun createCountdown(vehicleType: VehicleType) =
        countdownTimer
            ?: OtpCountDownTimer(
                getTimeoutMillis(vehicleType),
                { millis -> countdownText.text = millis },
                {
                    // When the time runs out mid-request or after completion, the screen stays
                    // open; the loading and completion observers decide what happens next.
                    if (viewModel.loading.value != true && viewModel.completion.value == null) {
                        if (activity != null) activity?.finish()
                    }
                }
            ).also { countdownTimer = it }

    /**
     * Cars get the full secondsRemaining. Other types also cap it at the time left until
     * expiresAt. Example: secondsRemaining 30 with expiresAt 12 s away gives min(12000, 30000) =
     * 12000 ms. An expiresAt in the past gives 0.
     */
    private fun getTimeoutMillis(vehicleType: VehicleType) = when (vehicleType) {
        VehicleType.CAR -> TimeUnit.SECONDS.toMillis(serviceDispatch.secondsRemaining.toLong())
        else -> {
            val totalDuration = TimeUnit.SECONDS.toMillis(serviceDispatch.secondsRemaining.toLong())
            val remaining = (serviceDispatch.expiresAt.time - Date().time).coerceAtLeast(0L)
            minOf(remaining, totalDuration)
        }
    }

    private fun showRideError(failure: Failure) {
        showAppDialog(
            DialogUI.Prompt(
                title = ResourceIdsPrimary.ride_error_title,
                positiveButton = ResourceIdsPrimary.ride_error_positive,
                negativeButton = ResourceIdsPrimary.ride_error_negative,
                message = getString(ResourceIdsPrimary.ride_error_message)
            )
        )?.setListener(object : PromptDialogListener {
            override fun onPositive() {
                // Retrying is left to the failure's own retryAction.
                failure.retryAction()
            }
        })
    }

    private fun startCountDownTimer(vehicleType: VehicleType) {
        createCountdown(vehicleType).start()
    }

    private fun updatePoints(c: PointsUI) {
        // A null points value keeps the previous text.
        c.points?.let { etaText.text = it.toString() }
        etaContainer.apply {
            if (c.isEnabled) {
                show()
            } else {
                // Made invisible rather than hidden, so the container keeps its layout space.
                makeInvisible()
            }
        }
    }

    // --- Helpers ---

    private fun cancelTimer() {
        disposables2.dispose()
        countdownTimer?.cancel()
    }

    /**
     * Converts metres to kilometres with at most one decimal, using the default locale's
     * separator. 1530 m gives "1.5"; a null distance gives "0".
     */
    private fun formatDistance() = DecimalFormat("#.#")
        .format((serviceDispatch.distanceM?.toDouble() ?: 0.0) / 1000)

    private fun hasActiveNotification(): Boolean {
        val notificationManager =
            application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Matches on id alone, so a notification with any tag counts.
        return notificationManager.activeNotifications.firstOrNull {
            serviceDispatch.id == it.id
        } != null
    }

    private fun clearNotification() {
        // Cancels only the untagged notification with this id, and does nothing when the fragment
        // has no context.
        context?.let { NotificationManagerCompat.from(it).cancel(serviceDispatch.id) }
    }

    private fun cancelRideNotification() {
        // Cancels the notification posted under the tripId tag with the dispatch id.
        NotificationManagerCompat.from(requireContext()).cancel(serviceDispatch.tripId, serviceDispatch.id)
    }

    private fun startRingtonePremium() {
        ridePlayer.startLooping()
        vibrateRingtoneAlert()
    }

    private fun startRingtoneSaver() {
        carPlayer.startLooping()
        vibrateRingtoneAlert()
    }

    private fun startRingtoneCar() {
        arrivalPlayer.startLooping()
        vibrateRingtoneAlert()
    }

    private fun releaseMediaPlayers() {
        arrivalPlayer.stopAndRelease()
        carPlayer.stopAndRelease()
        ridePlayer.stopAndRelease()
        // Also stops the vibration started by vibrateRingtoneAlert.
        cancelFragmentVibration()
    }
}
