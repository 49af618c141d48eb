/*
 * Shows a bottom sheet where the user enters a four-digit PIN to confirm a withdrawal described by
 * a WithdrawConfirmPinDialogUI taken from the arguments. After reading that object, onViewCreated
 * wires the WithdrawViewModel observers, then a PIN watcher that enables confirm, then the click
 * handlers. Confirm sends requestWithdraw, and loading updates lock the controls while it runs. A
 * completed withdrawal or a general failure becomes DialogData that is handed to the listener
 * before the sheet dismisses, while a wrong PIN or an exceeded limit keeps the sheet open.
 */
package app.withdraw

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.R
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.formatAmount
import app.navigation.hide
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.navigation.toggleKeyboard
import app.presentation.main.DialogData
import app.presentation.main.WithdrawConfirmPinDialogUI
import app.presentation.main.WithdrawViewModel
import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.base.Failure
import com.gartara.presentation.ui.customview.pin.BodaPinView
import com.gartara.presentation.ui.customview.pin.PinView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import ui.base.BaseBottomSheetFragment
import com.jakewharton.rxbinding3.widget.textChanges

class WithdrawConfirmPinDialog : BaseBottomSheetFragment() {

    override fun getLayoutResId(): Int = R.layout.dialog_withdraw_confirm_pin

    override val screenNameForAnalytics: String = "cashout_confirm_pin_screen"

    private lateinit var dialogUI: WithdrawConfirmPinDialogUI
    private lateinit var pinViewModel: WithdrawViewModel
    /**
     * Set through setConfirmListener. While it is null, results and cancellation go unreported,
     * but the sheet still dismisses.
     */
    private var confirmListener: WithdrawConfirmListener? = null

    fun setConfirmListener(listener: WithdrawConfirmListener) {
        confirmListener = listener
    }

    /**
     * Handles every failure except a wrong PIN and an exceeded limit. It builds an error
     * ConfirmDialogData naming the city, formatted amount and agent, reports it, and closes the
     * sheet.
     */
    private fun onPinFailure() {
        val partnerName = dialogUI.agentName
        val agentDetails: String = resources.getString(
            R.string.withdraw_agent_amount,
            pinViewModel.cityName.value,
            formatAmount(dialogUI.amount)
        )
        val title = resources.getString(R.string.withdraw_error_title)
        val message = resources.getString(R.string.withdraw_error_message, agentDetails, partnerName)
        val resultDialog = DialogData.ConfirmDialogData(
            title = title,
            message = message
        )
        confirmListener?.onResultReady(resultDialog)
        dismiss()
    }

    /**
     * While a request runs, cancel, close and PIN entry are disabled and a spinner replaces confirm, so
     * the request cannot be sent again or edited.
     */
    private fun loadingBuyButton(isLoading: Boolean) {
        requireView().apply {
            if (isLoading) {
                findViewById<TextView>(R.id.cancelText).isEnabled = false
                findViewById<ImageView>(R.id.closeButton).isEnabled = false
                findViewById<BodaPinView>(R.id.bodaPinView).isEnabled = false
                findViewById<MaterialButton>(R.id.confirmButton).hide()
                findViewById<ProgressBar>(R.id.confirmProgress).show()
            } else {
                findViewById<TextView>(R.id.cancelText).isEnabled = true
                findViewById<ImageView>(R.id.closeButton).isEnabled = true
                findViewById<BodaPinView>(R.id.bodaPinView).isEnabled = true
                findViewById<ProgressBar>(R.id.confirmProgress).hide()
                findViewById<MaterialButton>(R.id.confirmButton).show()
            }
        }
    }

    private fun setupViewModel() {
        val vm = ViewModelProvider(this, viewModelFactory.get())
            .get(WithdrawViewModel::class.java)
            .apply {
                // Each city name emission relabels confirm with that city and the formatted amount
                // from dialogUI.
                observeNonNull(cityName) { cityName ->
                    requireView().findViewById<MaterialButton>(R.id.confirmButton).text = getString(
                        R.string.withdraw_confirm_button,
                        cityName,
                        formatAmount(dialogUI.amount)
                    )
                }
                // withdrawDone carries the city name used in the success title. The listener
                // receives a SimpleDialogData before the sheet dismisses.
                observeNonNull(withdrawDone) { cityName ->
                    val partnerName = dialogUI.agentName

                    val agentDetail: String = resources.getString(
                        R.string.withdraw_agent_amount,
                        cityName,
                        formatAmount(dialogUI.amount)
                    )

                    val concatenatedTitle: String =
                        resources.getString(
                            R.string.withdraw_success_title,
                            agentDetail,
                            partnerName
                        )

                    val concatenatedMessage: String = resources.getString(R.string.withdraw_success_message)
                    val resultDialog =
                        DialogData.SimpleDialogData(
                            title = concatenatedTitle,
                            message = concatenatedMessage
                        )
                    confirmListener?.onResultReady(resultDialog)
                    dismiss()
                }
                observeNonNull(loading, this@WithdrawConfirmPinDialog::loadingBuyButton)
                observeNonNull(failure) { failure ->
                    when (failure) {
                        // The sheet stays open, and the next PIN edit in setupUI hides this
                        // warning again.
                        Failure.PinNotMatch ->
                            requireView().findViewById<TextView>(R.id.wrongPinText).show()
                        // An exceeded limit only shows a snackbar and leaves the sheet open.
                        Failure.MaximumWithdrawVolumeExceeded -> showSnackbar("Max limit", "")
                        else -> onPinFailure()
                    }
                }
                observeNonNull(sessionExpired, StartActivityWithToast(this@WithdrawConfirmPinDialog))
                observeNonNull(suspended, StartActivityFromFragment(this@WithdrawConfirmPinDialog))
                observeNonNull(houstonProblem, NavigateToStartAction(this@WithdrawConfirmPinDialog))
            }
        // Assigned before setupListeners runs, because its confirm handler calls this view model.
        pinViewModel = vm
    }

    private fun setupUI() {
        // textChanges emits the current text on subscription, so with an empty PIN the confirm
        // button starts disabled.
        requireView()
            .findViewById<BodaPinView>(R.id.bodaPinView)
            .findViewById<PinView>(R.id.pin_view)
            .textChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.toString() }
            .subscribe {
                requireView().findViewById<TextView>(R.id.wrongPinText).makeInvisible()
                // Only exactly four digits enable confirm: "123" and "12345" keep it disabled,
                // while "1234" enables it.
                requireView().findViewById<MaterialButton>(R.id.confirmButton).isEnabled = it.isValidPin
            }.addTo(disposables)
    }

    /**
     * matches requires the whole string to fit the pattern, so "12a4" and "01234" both fail.
     */
    private val String.isValidPin
        get() = Regex("([0-9]{4})")
            .matches(this)

    private fun setupListeners() {
        // Close hides the keyboard and dismisses without calling the listener, unlike cancel,
        // which reports onCancelled first.
        requireView().findViewById<ImageView>(R.id.closeButton).throttleClicks {
            requireView().findViewById<ImageView>(R.id.closeButton).toggleKeyboard()
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.cancelText).throttleClicks {
            confirmListener?.onCancelled()
            dismiss()
        }

        requireView().findViewById<MaterialButton>(R.id.confirmButton).throttleClicks {
            // Confirm is enabled only for a four-digit PIN. The PIN text is sent as the key, with
            // amount, note, agent and subtype taken from dialogUI.
            val pin = requireView().findViewById<BodaPinView>(R.id.bodaPinView)
                .findViewById<PinView>(R.id.pin_view).text
            pinViewModel
                .requestWithdraw(
                    key = "${pin}",
                    amount = dialogUI.amount,
                    note = dialogUI.note,
                    destinationId = dialogUI.agentId,
                    destinationPhoneNumber = dialogUI.agentNumber,
                    subtype = dialogUI.transactionSubTypes
                )
        }
        requireView().findViewById<BodaPinView>(R.id.bodaPinView).requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sheet cannot start without arguments, which newInstance always supplies.
        if (arguments == null) throw IOException("WithdrawConfirmPinBottomDialogFragment needs a CashoutConfirmPinDialogUI to inflate")
        // Reads the parcelable stored under Int::class.java.name, the same key newInstance writes.
        // The cast throws if the value is missing or of another type.
        dialogUI = arguments?.getParcelable<Parcelable>(Int::class.java.name) as WithdrawConfirmPinDialogUI
        // dialogUI must be set before these steps because their observers and handlers read it,
        // and the view model must be set before setupListeners.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    companion object {
        fun newInstance(withdrawConfirmPinDialogUI: WithdrawConfirmPinDialogUI) =
            WithdrawConfirmPinDialog().apply {
                // Reuses any existing arguments, creating a Bundle only when none is set, then
                // stores the UI object under the key onViewCreated reads.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(Int::class.java.name, withdrawConfirmPinDialogUI)
            }
    }
}
