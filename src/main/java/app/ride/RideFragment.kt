/*
 * Shows a hold-to-cancel screen for one ride. The Service comes in through the fragment arguments.
 * Holding the cancel button runs a progress countdown, and when it completes the fragment reads
 * the Service back and asks RideViewModel to cancel it. The view model's live data then drives the
 * UI: loading disables the button, finished closes the activity, and failures or session events
 * open dialogs or navigate away.
 */
package app.ride

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.ride.Service
import com.gartara.domain.entity.vehicletype.VehicleType
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.hide
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.res.DrawableIds
import app.res.LayoutIds
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_ride_cancel.*
import ui.base.BaseFragment

class RideFragment : BaseFragment() {

    companion object {

        fun newInstance(service: Service): RideFragment {
            val fragment = RideFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The key must match the one requestService builds, which is formed the same way.
            fragment.arguments?.putParcelable(Int::class.java.name + "SERVICE", service)
            return fragment
        }
    }

    override val layoutId = LayoutIds.fragment_ride_cancel
    override val screenNameForAnalytics = ""

    private lateinit var viewModel: RideViewModel
    private lateinit var countDownTimer: ProgressCountDownTimer

    /**
     * Called only from the timer's finish callback, after bindViewModel has set viewModel. Missing
     * arguments raise an IOException instead of cancelling, and the cast fails if the stored value
     * is not a Service.
     */
    private fun requestService() {
        val keyType = Int::class.java
        val message = "${javaClass.simpleName} needs a ${keyType.simpleName} to populate"
        if (arguments == null) {
            throw IOException(message)
        }
        val service = arguments?.getParcelable<Parcelable>(keyType.name + "SERVICE") as Service
        viewModel.cancelService(service)
    }

    private fun updateLoading() {
        loadingIndicator.show()
        timerProgressBar.hide()
    }

    private fun renderVehicleType(vehicleType: VehicleType) {
        vehicleIcon.setImageResource(
            when(vehicleType) {
                VehicleType.BIKE -> DrawableIds.bikeIcon
                VehicleType.CAR -> DrawableIds.carIcon
            }
        )
    }

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(RideViewModel::class.java)
        // While loading is true the button is disabled and the spinner replaces the timer bar; a
        // false value only re-enables the button.
        observeNonNull(viewModel.loading) {
            cancelButton.isEnabled = !it
            if (it) updateLoading()
        }
        observeNonNull(viewModel.finished) {
            cancelButton.hide()
            activity?.finish()
        }
        // A missing connection gets a dialog built from that failure; every other failure shows
        // the generic info dialog.
        observeNonNull(viewModel.failure) {
            when (it) {
                is Failure.NoInternet -> showFailureDialog(it)
                else -> showInfoDialog()
            }
        }
        observeNonNull(viewModel.vehicleType, ::renderVehicleType)
        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
    }

    private fun setupListeners() {
        // The hold lasts 1200 ms in 10 ms ticks, so progress climbs through 120 steps; running out
        // triggers the cancellation request.
        countDownTimer = ProgressCountDownTimer(timerProgressBar, 1200, 10) { requestService() }

        cancelButton.setOnTouchListener(CancelTouchListener(countDownTimer))
        backIcon.throttleClicks {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        bindViewModel()
    }

    override fun onDestroyView() {
        // The check covers onDestroyView running before setupListeners created the timer.
        // Cancelling keeps a pending finish from requesting a cancel after the view is gone.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        super.onDestroyView()
    }

    // Pressing starts the hold timer; releasing before it finishes resets the progress.
    private inner class CancelTouchListener(private val timer: ProgressCountDownTimer) : View.OnTouchListener {

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Only down, up and cancel are consumed. Other events return false and leave the timer
            // untouched.
            when(event.action) {
                MotionEvent.ACTION_DOWN -> timer.start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> timer.reset()
                else -> return false
            }
            return true
        }

    }

    private class ProgressCountDownTimer constructor(
        private val progressBar: ProgressBar,
        private val countDownTime: Long,
        private val countDownInterval: Long,
        private val onFinishAction: () -> Unit
    ) : CountDownTimer(countDownTime, countDownInterval){

        /**
         * Stops the countdown and empties the bar, so the next press starts again from zero.
         */
        fun reset() {
            cancel()
            progressBar.progress = 0
        }

        override fun onFinish() {
            onFinishAction()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Remaining steps are the whole intervals left, and progress is the total steps minus
            // those. With 1200 and 10, 600 ms left gives 60 remaining and a progress of 120 - 60 =
            // 60.
            val ticks = (millisUntilFinished / countDownInterval).toInt()
            progressBar.progress =  (countDownTime / countDownInterval - ticks).toInt()
        }
    }
}
