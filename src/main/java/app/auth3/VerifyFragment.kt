/*
 * Runs the code-entry step of login. onViewCreated reads the LoginUI argument, setupViewModel
 * wires the AuthViewModel's LiveData, and setupViews starts the first resend countdown. Verify and
 * resend send the LoginUI fields to the view model. Its answers come back through the observed
 * streams, and routeAccount and openStart turn them into a cleared back stack with the next
 * screen. The countdown timer is the one state the views share, and onDestroyView cancels it.
 */
package app.auth3

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import account.NewAccountFragment
import app.cancellation.LoginUI
import app.invalidvehicle.InvalidVehicleTypeDialog
import app.checkout.UserStatus
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.handleNormalFailure
import app.navigation.hasPermission
import app.navigation.hide
import app.navigation.hideKeyboard
import app.navigation.isFragmentIgnoringBatteryOptimizations
import app.navigation.isLocationEnabledFor
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.onboarding.location.GpsPermissionFragment
import app.res.R
import app.splash2.SplashFragment
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.user.Account
import com.gartara.domain.entity.vehicletype.VehicleType
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_verify_otp.*
import ui.base.BaseFragment
import ui.vehicle.VehicleSelectionFragment

/**
 * The one-time code screen: the driver types the code sent to the phone of the LoginUI, or asks for
 * it again (WhatsApp or SMS) once the countdown ends. The verified account is routed by its status:
 * a new driver registers, an unapproved one goes on with the vehicle (bike: review screen; car:
 * review when a car is saved, else the car selection), an approved one signs in.
 */
class VerifyFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_verify_otp
    override val toolbarId: Int = R.string.verify_otp_title
    override val screenNameForAnalytics: String = "verify_otp_screen"

    /**
     * Assigned at the end of setupViewModel; the click handlers and routeAccount read it
     * afterwards.
     */
    private lateinit var viewModel: AuthViewModel
    private lateinit var loginUI: LoginUI
    /**
     * Only the latest countdown is kept, so a restart can cancel the one still running.
     */
    private var countDownTimer: OtpCountDownTimer? = null

    companion object {
        /**
         * The resend button stays disabled for 30 seconds after each countdown starts.
         */
        private const val RESEND_COUNTDOWN_MILLIS = 30_000L
        /**
         * The verify button is enabled only when the typed code has exactly this many characters.
         */
        private const val OTP_LENGTH = 6

        fun newInstance(loginUI: LoginUI) = VerifyFragment().apply {
            // The same key as the other login screens: Int's class name.
            arguments = Bundle().apply { putParcelable(Int::class.java.name, loginUI) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or wrong argument throws here rather than leaving loginUI unset, so every
        // later use can rely on it.
        loginUI = arguments?.getParcelable<Parcelable>(Int::class.java.name) as? LoginUI
            ?: throw IOException("${javaClass.simpleName} needs a ${LoginUI::class.java.simpleName}")
        // The view model is wired first, so it is assigned before any click handler from
        // setupViews can run.
        setupViewModel()
        setupViews()
    }

    override fun onDestroyView() {
        // Stops the timer so its tick and finish callbacks no longer write to the views of a
        // destroyed layout.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun setupViews() {
        // For example, country code 256 and number 771234567 are shown as +256771234567.
        otpPhoneNumber.text = getString(R.string.verify_otp_message, "+${loginUI.countryCodeNumber}${loginUI.phoneNumber}")
        // Six characters enable verifying; five or seven leave the button disabled.
        otpCode.doAfterTextChanged { verifyButton.isEnabled = it?.length == OTP_LENGTH }
        verifyButton.throttleClicks {
            hideKeyboard()
            viewModel.verifyPhone(
                loginUI.countryCodeNumber,
                loginUI.countryISOCode,
                loginUI.phoneNumber,
                otpCode.text.toString(),
                loginUI.vehicleType
            )
        }
        resendButton.throttleClicks {
            // The dialog hands back the chosen channel as provider, and register asks for the code
            // again through it. The countdown restarts at once, without waiting for the answer.
            ShareOtpDialog.show({ provider ->
                viewModel.register(
                    loginUI.countryCodeNumber,
                    loginUI.countryISOCode,
                    loginUI.phoneNumber,
                    loginUI.vehicleType,
                    provider
                )
                startCountDown()
            }, childFragmentManager)
        }
        // The screen opens with resending locked until the first countdown ends.
        startCountDown()
    }

    private fun startCountDown() {
        // Cancelling first keeps two countdowns from writing to the same label.
        countDownTimer?.cancel()
        resendButton.isEnabled = false
        // Each tick shows the remaining seconds. On finish the label is cleared and resending is
        // enabled again.
        countDownTimer = OtpCountDownTimer(RESEND_COUNTDOWN_MILLIS, { seconds ->
            otpCountDown.text = getString(R.string.verify_otp_resend_in, seconds)
        }, {
            otpCountDown.text = ""
            resendButton.isEnabled = true
        }).also { it.start() }
    }

    private fun setupViewModel() {
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(AuthViewModel::class.java)
        observeNonNull(viewModel.loading, ::renderLoading)
        // Each verified account arrives with its status and is passed to routeAccount.
        observeNonNull(viewModel.accountLive) { (status, account) -> routeAccount(status, account) }
        // This is the answer to loadVehicles for a car: with a saved vehicle the flow goes to the
        // review screen, without one to car selection.
        observeNonNull(viewModel.accountVerificationLive) { (hasVehicles, login) ->
            if (hasVehicles) clearStackAndPush(verify.VerifyFragment.newInstance(login))
            else clearStackAndPush(VehicleSelectionFragment.newInstance(login))
        }
        observeNonNull(viewModel.loginSuccessLive) { openStart() }
        observeNonNull(viewModel.customerOnlyLive) {
            showSnackbar(getString(R.string.verify_otp_customer_only))
        }
        // An invalid vehicle type opens a dialog built from the same LoginUI; every other failure
        // goes to the shared handler.
        observeNonNull(viewModel.failure) { failure ->
            if (failure is Failure.InvalidVehicleType) {
                InvalidVehicleTypeDialog.create(loginUI).show(childFragmentManager, null)
            } else {
                handleNormalFailure(failure)
            }
        }
        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
        this.viewModel = viewModel
    }

    private fun routeAccount(status: UserStatus, account: Account) {
        when (status) {
            UserStatus.NEW_USER -> clearStackAndPush(NewAccountFragment.newInstance(loginUI))
            UserStatus.UNAPPROVED_USER -> when (loginUI.vehicleType) {
                VehicleType.BIKE -> clearStackAndPush(verify.VerifyFragment.newInstance(loginUI))
                // A car needs a vehicle lookup first, and its result comes back through
                // accountVerificationLive.
                VehicleType.CAR -> viewModel.loadVehicles(loginUI)
            }
            UserStatus.OLD_USER -> {
                // The splash screen asks for the terms and the privacy policy that are still open.
                viewModel.updateConsentStatuses(account.acceptedPp, account.acceptedTos)
                // The consent flags are stored before sign-in is asked for, and the status is
                // passed along with it.
                viewModel.signIn(status)
            }
        }
    }

    /**
     * Like the registration form: the permission screen first when location or the battery
     * exemption is missing, else the splash screen.
     */
    private fun openStart() {
        // Stops when the fragment is detached, as the permission checks below need a Context.
        val context = context ?: return
        // Any one of the three checks failing is enough to open the permission screen.
        val next: Fragment =
            if (!context.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) ||
                !isLocationEnabledFor(this) ||
                !isFragmentIgnoringBatteryOptimizations(this)
            ) GpsPermissionFragment.newInstance() else SplashFragment.newInstance()
        clearStackAndPush(next)
    }

    private fun renderLoading(isLoading: Boolean) {
        // The code field is locked while a request runs, so the code being checked can't be edited
        // mid-call.
        otpCode.isEnabled = !isLoading
        if (isLoading) {
            verifyButton.hide()
            otpProgress.show()
        } else {
            verifyButton.show()
            otpProgress.hide()
        }
    }
}
