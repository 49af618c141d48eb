/*
 * A bottom-sheet dialog that takes a PIN, sends it to PinConfirmViewModel and reports the outcome
 * to its parent as a fragment result. The confirm button is enabled only while the input holds
 * exactly four digits, and each edit hides the error text. The view model's LiveData drive the
 * rest: a true confirmation sends a true result and dismits, a PinNotMatch failure shows the
 * error, and any other failure except NoInternet sends false and ends the task for the
 * blocked-user screen. Create it through newInstance, because sendResult throws when the request
 * key is missing from the arguments.
 */
package app.pin

import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityWithToast
import app.navigation.StartActivityFromFragment
import app.navigation.handleFailureForFragment
import app.navigation.hide
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.navigation.toggleKeyboard
import app.res.R
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.customview.pin.PinView
import com.gartara.presentation.ui.user.BlockedUserActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import kotlinx.android.synthetic.main.layout_dialog_pin_confirm.*
import ui.base.BaseBottomSheetFragment

class PinConfirmDialog : BaseBottomSheetFragment() {

    /**
     * Stays null until setupViewModel runs in onViewCreated, so the click handler reaches it with
     * a safe call.
     */
    private var viewModel: PinConfirmViewModel? = null

    override fun getLayoutResId(): Int = R.layout.layout_dialog_pin_confirm

    override val screenNameForAnalytics: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are attached before the listeners, so results from a confirm click always
        // have an observer.
        setupViewModel()
        observePinInput()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        // Scoped to this fragment through ViewModelProvider, so the same instance survives
        // configuration changes.
        viewModel = ViewModelProvider(this, factory)[PinConfirmViewModel::class.java].apply {
            // Only true acts; a false value is ignored.
            observeNonNull(confirmed) { confirmed ->
                if (confirmed) {
                    sendResult(true)
                    dismiss()
                }
            }

            observeNonNull(loading, ::loadingConfirmButton)

            observeNonNull(failure) { failure ->
                when {
                    failure == Failure.PinNotMatch -> errorText.show()
                    failure is Failure.NoInternet -> {
                        handleFailureForFragment(this@PinConfirmDialog, failure)
                    }
                    else -> {
                        sendResult(false)
                        dismiss()
                        activity?.let { ActivityCompat.finishAffinity(it) }
                        context?.let { startActivity(BlockedUserActivity.Launcher.createIntent(it)) }
                    }
                }
            }

            observeNonNull(sessionExpired, StartActivityWithToast(this@PinConfirmDialog))
            observeNonNull(suspended, StartActivityFromFragment(this@PinConfirmDialog))
            observeNonNull(houstonProblem, NavigateToStartAction(this@PinConfirmDialog))
        }
    }

    private fun observePinInput() {
        // Every text change hides the error and enables confirm for exactly four digits: "123" and
        // "12345" disable it, while "1234" enables it.
        pinView.findViewById<PinView>(R.id.pinInput)
            .textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe { pin ->
                errorText.makeInvisible()
                confirmButton.isEnabled = isValidPin(pin)
            }
            .addTo(disposables)
    }

    private fun setupListeners() {
        closeButton.throttleClicks {
            closeButton.toggleKeyboard()
            dismiss()
        }
        confirmButton.throttleClicks {
            confirmButton.toggleKeyboard()
            // Reads the text at click time rather than the last value from the textChanges stream.
            val pinInput = pinView.findViewById<PinView>(R.id.pinInput)
            viewModel?.confirmPin(pinInput.text.toString())
        }

        pinView.requestFocus()
    }

    /**
     * While loading, the input is disabled and the button is swapped for the progress bar, so a
     * second PIN can't be submitted mid-request.
     */
    private fun loadingConfirmButton(isLoading: Boolean) {
        if (isLoading) {
            pinView.isEnabled = false
            confirmButton.hide()
            progressBar.show()
        } else {
            pinView.isEnabled = true
            progressBar.hide()
            confirmButton.show()
        }
    }

    private fun isValidPin(pin: String): Boolean {
        // matches needs the whole string to fit, so "a1234" fails even though it contains four
        // digits.
        return Regex("([0-9]{4})").matches(pin)
    }

    // Delivers the result to the parent under the request key passed in newInstance.
    private fun sendResult(confirmed: Boolean) {
        val fragmentManager = parentFragmentManager
        val argumentName = requestKeyName
        val missingMessage = javaClass.simpleName + " needs a " + Int::class.java.simpleName + " to populate"
        // The key is the Int class's Java name joined to requestKeyName, exactly as newInstance
        // writes it. If the arguments are absent, or the entry is absent or null, this throws
        // IOException.
        val requestKey = arguments?.getSerializable(Int::class.java.name + argumentName) as String?
            ?: throw IOException(missingMessage)
        val result = Bundle()
        // confirmationResult reads this boolean back in the parent.
        result.putBoolean(confirmationResultKey, confirmed)
        fragmentManager.setFragmentResult(requestKey, result)
    }

    companion object {

        /**
         * Public so that it can serve as part of the argument key. The writer and the reader both
         * add the same Int-name prefix and must stay in sync.
         */
        val requestKeyName = PinConfirmDialog::class.qualifiedName + ".RequestKey"
        private val confirmationResultKey = PinConfirmDialog::class.qualifiedName + ".ConfirmationResult"

        fun newInstance(requestKey: String): PinConfirmDialog {
            val dialog = PinConfirmDialog()
            val argumentName = requestKeyName
            if (dialog.arguments == null) {
                dialog.arguments = Bundle()
            }
            dialog.arguments?.putSerializable(Int::class.java.name + argumentName, requestKey)
            return dialog
        }

        /**
         * Returns false when the key is absent, such as for a bundle that this dialog did not
         * produce.
         */
        fun confirmationResult(bundle: Bundle): Boolean {
            return if (bundle.containsKey(confirmationResultKey)) {
                bundle.getBoolean(confirmationResultKey, false)
            } else {
                false
            }
        }
    }
}
