package app.wallet.pin

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import analytics4.PinChangeAnalytics
import ui.base.BaseFragment
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.domain.entity.base.Failure
import app.dialog.AppDialogUI as DialogUI
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.handleFailureWithDefaults
import extensions.hideKeyboardOfFragment
import extensions.makeInvisible
import extensions.observeNonNull
import extensions.show
import extensions.throttleClicks
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import kotlinx.android.synthetic.main.fragment_pin_change.*
import kotlinx.android.synthetic.main.view_pin_input.view.*
import res.R
import viewmodel.PinChangeViewModel

/**
 * Lets the user change the wallet PIN.
 */
class PinChangeFragment : BaseFragment() {
    
    private lateinit var viewModel: PinChangeViewModel

    private val layoutRes = R.layout.fragment_pin_change
    private val toolbarTitleRes = R.string.pinChangeSubtitle
    private val screenName = "sbwallet_pin_change_screen"
    
    companion object {
        fun create(): PinChangeFragment = PinChangeFragment()
    }
    
    override val layoutId: Int get() = layoutRes
    
    override val toolbarId: Int get() = toolbarTitleRes
    
    override val screenNameForAnalytics: String get() = screenName
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupViewModel()
        setupListeners()
        bindPinInputs()
    }
    
    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        val model = ViewModelProvider(this, factory).get(PinChangeViewModel::class.java)
        
        observeNonNull(model.successEvent) { showSuccessDialog() }
        observeNonNull(model.loading, ::handleLoadingStates)
        observeNonNull(model.failure, ::showWhenError)
        observeNonNull(model.sessionExpired, StartActivityWithToast(this))
        observeNonNull(model.suspended, StartActivityFromFragment(this))
        observeNonNull(model.houstonProblem, NavigateToStartAction(this))
        viewModel = model
    }

    private fun setupListeners() {
        submitButton.throttleClicks {
            viewModel.submitPinChange(currentPinView.pinView.text.toString(), newPinView.pinView.text.toString(), confirmPinView.pinView.text.toString())
            analyticsService.get().trackEvent(PinChangeAnalytics.pinChangeConfirm())
        }
    }
    
    private fun showWhenError(failure: Failure) {
        handleLoadingStates(false)
        when (failure) {
            is Failure.PinNotMatch -> {
                showSnackbar(getString(R.string.pinNotMatch))
            }
            else -> {
                handleFailureWithDefaults(this, failure)
            }
        }
    }
    
    private fun handleLoadingStates(isLoading: Boolean) {
        if (isLoading) {
            progressBar.show()
            submitButton.makeInvisible()
        } else {
            submitButton.show()
            progressBar.makeInvisible()
        }
    }
    
    private fun bindPinInputs() {
        val `currentPin$` = currentPinView.pinView.textChanges().map { it.toString() }
        val `newPin$` = newPinView.pinView.textChanges().map { it.toString() }
        val `confirmPin$` = confirmPinView.pinView.textChanges().map { it.toString() }
        `currentPin$`.filter { isValidPin(it) }.subscribe { newPinView.requestFocus() }.addTo(disposables)
        `newPin$`.filter { isValidPin(it) }.subscribe { checkNewPinMatch() }.addTo(disposables)
        `confirmPin$`.filter { isValidPin(it) }.subscribe().addTo(disposables)
        Observable.combineLatest(`currentPin$`, `newPin$`, `confirmPin$`) { current, newPin, confirm -> validateInputs(current, newPin, confirm) }
            .subscribe { valid ->
                submitButton.isEnabled = valid
                if (valid) submitButton.requestFocus()
            }
            .addTo(disposables)
    }

    private fun isValidPin(pin: String): Boolean = Regex("([0-9]{4})").matches(pin)

    private fun validateInputs(current: String, newPin: String, confirm: String): Boolean {
        val isSame = isValidPin(current) && isValidPin(newPin) && current == newPin
        val isMismatch = isValidPin(current) && isValidPin(newPin) && isValidPin(confirm) && newPin != confirm
        val isValid = isValidPin(current) && isValidPin(newPin) && isValidPin(confirm) && current != newPin && newPin == confirm
        when {
            isSame -> showSameAsOldPinError(R.string.sameAsOldPin)
            isMismatch -> showMismatchError(R.string.pinMismatch)
            isValid -> {
                clearError()
                hideKeyboardOfFragment()
            }
            else -> clearError()
        }
        return isValid
    }
    
    /**
     * Moves focus to the confirmation field unless both entered PINs are valid and equal
     */
    private fun checkNewPinMatch() {
        context ?: return
        
        val currentPin = currentPinView.pinView.text.toString()
        val newPin = newPinView.pinView.text.toString()
        
        val pinsMatch = isValidPin(currentPin) && 
                       isValidPin(newPin) && 
                       currentPin == newPin && 
                       currentPin.isNotEmpty() && 
                       newPin.isNotEmpty()
        if (!pinsMatch) {
            confirmPinView.requestFocus()
        }
    }
    
    /**
     * Show same as old PIN error
     */
    private fun showSameAsOldPinError(@StringRes error: Int) {
        pinLabel.requestFocus()
        errorText.show()
        errorText.text = getText(error)
    }
    
    /**
     * Show mismatch error
     */
    private fun showMismatchError(@StringRes error: Int) {
        errorText.show()
        errorText.text = getText(error)
        scrollContainer.smoothScrollTo(errorText.x.toInt(), errorText.y.toInt())
    }
    
    /**
     * Clear error messages
     */
    private fun clearError() {
        errorText.text = ""
        errorText.makeInvisible()
    }
    
    /**
     * Show success dialog
     */
    private fun showSuccessDialog() {
        showGartaRaDialog(DialogUI.Alert(
            title = R.string.successTitle,
            negativeButton = null,
            positiveButton = R.string.successAction,
            message = getString(R.string.successMessage)
        ))
    }
}
