/*
 * Shows a bottom sheet where the user types a one-time code sent to a phone number, confirms it,
 * and can ask for a resend once a countdown ends. newInstance parcels the phone number and country
 * code into the fragment arguments, and onCreateView reads them back, builds the view model,
 * subscribes to its streams and wires the buttons. Confirm and resend clicks go to the view model,
 * and its status codes come back through observed live data. Those codes decide whether to run the
 * host's success or failure callback, show the inline error, or restart the resend countdown. The
 * countdown ticker is the only state kept across these paths; it is cancelled before each restart
 * and when the fragment is destroyed.
 */
package otp.dialog

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.viewBinding
import app.core.utils.addTextChangedListener
import app.core.utils.disable
import app.core.utils.enable
import app.core.utils.getErrorMessage
import app.core.utils.hide
import app.core.utils.show
import databinding.FragmentVerifyOtpDialogBinding
import app.inject.ColorResources
import app.inject.CoreApplication
import app.inject.StringResources
import app.model3.OTPDataHolder
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import java.io.IOException
import ui.CountdownTicker
import app.configuration4.observeLiveData

class OtpWaitingDialog : BaseBottomSheet() {
    private lateinit var otpData: OTPDataHolder

    private lateinit var viewModel: VerifyOtpDialogViewModel

    private val binding by viewBinding(FragmentVerifyOtpDialogBinding::inflate)

    /**
     * The callbacks default to dismissing the sheet, and hosts replace them through the setters.
     * Each field is read only when its event fires, so a setter takes effect for any later event.
     */
    private var onSuccessAction: () -> Unit = { dismiss() }

    private var onCancelAction: () -> Unit = { dismiss() }

    private var onFailureAction: () -> Unit = { dismiss() }

    /**
     * Holds the running resend countdown so it can be cancelled before a new one starts and in
     * onDestroy; it stays null until onViewCreated starts the first one.
     */
    private var countDownTimer: CountdownTicker? = null

    /**
     * Backing value for screenNameForAnalytics, which its setter can replace.
     */
    private var screenName = "OtpWaitingDialog"

    fun setOnCancelAction(action: () -> Unit) {
        onCancelAction = action
    }

    fun setOnFailureAction(action: () -> Unit) {
        onFailureAction = action
    }

    fun setOnSuccessAction(action: () -> Unit) {
        onSuccessAction = action
    }

    override fun onAttach(context: Context) {
        // Looks up this fragment's injector factory in the application's injector map and injects
        // before super.onAttach. If no factory is registered, an exception is thrown instead of
        // running without the view model factory that initViewModel needs.
        with(CoreApplication.getInstance().androidInjectors.get()?.get(OtpWaitingDialog::class.java)) {
            if (this != null) {
                @Suppress("UNCHECKED_CAST")
                (this as AndroidInjector.Factory<OtpWaitingDialog>)
                        .create(this@OtpWaitingDialog)
                        .inject(this@OtpWaitingDialog)

            } else {
                throw Exception(String.format("%s not bound in the graph", OtpWaitingDialog::class.simpleName))
            }
        }

        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        val missingParameterExceptionMessage = "${OtpWaitingDialog::class.java.simpleName} needs a ${OTPDataHolder::class.java.simpleName} to populate"
        // Without arguments there is no OTP data, so creation stops with an IOException that names
        // both classes.
        if (arguments == null) throw IOException(missingParameterExceptionMessage)

        // The key is the holder's fully qualified class name, the same key newInstance writes; a
        // missing entry makes the non-null cast throw.
        otpData = arguments?.getParcelable<Parcelable>("${OTPDataHolder::class.java.name}") as OTPDataHolder
        // Order matters: the view model must exist before it is observed or used by listeners, and
        // bindMessage needs otpData set above.
        initViewModel()
        observeViewModel()
        setupListeners()
        bindMessage()

        return binding.root
    }

    private fun observeViewModel() {
        viewModel.apply {
            // While a request is in flight, both action buttons are swapped for the progress bar.
            isLoading.observeLiveData(this@OtpWaitingDialog) {
                if (it) {
                    binding.verifyOtpBtn.hide()
                    binding.resendBtn.hide()
                    binding.progressBar.show()
                } else {
                    binding.verifyOtpBtn.show()
                    binding.resendBtn.show()
                    binding.progressBar.hide()
                }
            }

            // Failures show a snackbar whose retry action replays the failed request when the
            // error carries one.
            errorStream.observeLiveData(this@OtpWaitingDialog) {
                showSnackBar(message = it.failure.getErrorMessage(), actionText = getString(StringResources.retry)) {
                    it.retryAction?.invoke()
                }
            }

            confirmStatusLive.observeLiveData(this@OtpWaitingDialog) {
                // Every confirm response, whatever its status, counts as one attempt, and the text
                // listener checks remainingConfirmAttempts before enabling verify.
                viewModel.setConfirmAttempts(viewModel.currentState.confirmAttemptsNumber + 1)
                // HTTP status codes: 200 OK, 422 Unprocessable Entity, 429 Too Many Requests
                when (it) {
                    // A 200 hands control to the host's success callback, 422 shows the inline
                    // wrong-code error, 429 runs the failure callback, and any other status shows
                    // a generic snackbar.
                    200 -> runSuccessAction()
                    422 -> showErrorView()
                    429 -> runFailureAction()
                    else -> showErrorSnackBar()
                }

                bindMessage()
            }

            resendStatusLive.observeLiveData(this@OtpWaitingDialog) {
                when (it) {
                    // A successful resend restarts the countdown with a delay chosen from the
                    // current retry count, while a 429 resets the resend counter and button
                    // instead.
                    200 -> startCountdownFor(viewModel.currentState.retryAttemptsNumber)
                    429 -> resetResend()
                    else -> showErrorSnackBar()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The first countdown starts as soon as the view exists and uses the next attempt number.
        // For example, with retryAttemptsNumber 0 it picks the first delay, and the resend count
        // is then set to 1.
        startCountdownFor(viewModel.currentState.retryAttemptsNumber + 1)
        viewModel.setResendAttempts(viewModel.currentState.retryAttemptsNumber + 1)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun runSuccessAction() {
        onSuccessAction.invoke()
    }

    private fun runFailureAction() {
        onFailureAction.invoke()
    }

    private fun showErrorSnackBar() {
        showSnackBar(message = getString(StringResources.genericError), actionText = "")
    }

    // The resend delay depends on how many times the code was already sent
    private fun startCountdownFor(attempts: Int) {
        // Attempt 1 uses the first delay and 2 the second. Attempt 3 and any other value,
        // including 0 or negatives, use the third, so the delay stops growing after the third
        // send.
        val delay =
                when (attempts) {
                    1 -> viewModel.firstResendDelayMillis
                    2 -> viewModel.secondResendDelayMillis
                    3 -> viewModel.thirdResendDelayMillis
                    else -> viewModel.thirdResendDelayMillis
                }

        // Cancelling first keeps two tickers from writing to the resend button at once.
        countDownTimer?.cancel()
        startCountdown(delay)
    }

    private fun startCountdown(delay: Long) {
        countDownTimer = createCountdownTicker(delay)
        // The button stays disabled and greyed out until the ticker's finish block runs
        // updateResendButton.
        disableResend()
        countDownTimer?.start()
    }

    private fun createCountdownTicker(countDownTime: Long): CountdownTicker {
        // Each tick formats the ticker's value into the resend button text, and the finish block
        // re-enables the button.
        return CountdownTicker(countDownTime, onTickBlock = {
            binding.resendBtn.text = getString(StringResources.resendCountdown, it)
        }, onFinishBlock = {
            updateResendButton()
        })
    }

    private fun disableResend() {
        binding.resendBtn.disable()
        binding.resendBtn.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.resendInactive))
    }

    private fun updateResendButton() {
        binding.resendBtn.enable()
        // With no resends left, resetResend restores the counter and the button stays grey though
        // enabled; otherwise it shows the resend label in the active colour.
        when (viewModel.remainingResendAttempts) {
            0 -> resetResend()
            else -> {
                binding.resendBtn.text = getString(StringResources.resendCode)
                binding.resendBtn.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.resendActive))
            }
        }
    }

    private fun resetResend() {
        // Restores the resend count to its initial value and shows the resend label in the
        // inactive colour, without changing whether the button is enabled.
        viewModel.setResendAttempts(viewModel.currentState.initialResendAttempts)
        binding.resendBtn.setTextColor(ContextCompat.getColor(requireContext(), ColorResources.resendInactive))
        binding.resendBtn.text = getString(StringResources.resendCode)
    }

    private fun setupListeners() {
        binding.otpCodeEditText.addTextChangedListener { otpText ->
            binding.errorLayout.hide()
            // Verify is enabled only when the typed code has exactly otpLength characters and
            // confirm attempts remain; any edit also hides the wrong-code error.
            binding.verifyOtpBtn.isEnabled = otpText.length == viewModel.otpLength && viewModel.remainingConfirmAttempts > 0
        }
        binding.cancelTv.setOnClickListener {
            onCancelAction.invoke()
        }
        binding.verifyOtpBtn.setOnClickListener {
            // A missing phone number or country code is sent as an empty string.
            viewModel.onConfirmClicked(otpData.phoneNumber.orEmpty(), binding.otpCodeEditText.text.toString(), otpData.countryCode.orEmpty())
        }
        binding.resendBtn.setOnClickListener {
            // Once the resend limit is reached, no request is sent and a fixed message is shown
            // instead.
            if (viewModel.remainingResendAttempts > 0) {
                viewModel.onResendClicked(otpData.phoneNumber.orEmpty(), otpData.countryCode.orEmpty())
            } else {
                showSnackBar(message = "You've reached the limit of OTP retrials, try again in 2\u00A0hours\u00A0please.", actionText = "")
            }
        }
    }

    private fun showErrorView() {
        binding.errorLayout.show()
    }

    private fun bindMessage() {
        // The phone number fills the template's format slot, and the result is parsed as HTML so
        // markup in the string resource is rendered.
        val messageTemplate = requireContext().getString(StringResources.otpSentMessage)
        val message = String.format(messageTemplate, otpData.phoneNumber)
        binding.messageTextView.text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT)
        binding.messageTextView.invalidate()
    }

    private fun initViewModel() {
        // The view model is scoped to this fragment, and its factory comes from the injection done
        // in onAttach.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(VerifyOtpDialogViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override var screenNameForAnalytics: String get() {
        return screenName
    }

    set(screenName) {
        this.screenName = screenName
    }

    companion object OtpDialogFactory {
        /**
         * Stores the holder under its class name, the key onCreateView reads back, and reuses any
         * existing arguments bundle.
         */
        fun newInstance(otpDataHolder: OTPDataHolder) =
                OtpWaitingDialog().apply {
                    if (this.arguments == null) {
                        this.arguments = Bundle()
                    }

                    this.arguments?.putParcelable("${OTPDataHolder::class.java.name}", otpDataHolder)
                }
    }
}
