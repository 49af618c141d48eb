/*
 * Shows the confirmation screen for one transfer and submits it as a withdrawal. The
 * DepositDetails travel in the argument bundle under a key shared by newInstance and
 * onViewCreated. onViewCreated fills the views before it binds the WithdrawViewModel, so every
 * observer and click handler sees the `transfer` field set. The confirm button turns on only when
 * the trimmed PIN has exactly four characters. A tap sends the PIN and transfer fields to
 * submitWithdraw, and the view model's loading, success and failure streams then drive the
 * spinner, analytics and result screens.
 */
package transfer

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import app.R
import app.analytics.PaymentData
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.formatAmount
import app.navigation.hide
import app.navigation.hideKeyboardInFragment
import app.navigation.hideKeyboardOfFragment
import app.navigation.loadImage
import app.navigation.observeNonNull
import app.navigation.setAmountText
import app.navigation.show
import app.navigation.throttleClicks
import app.common.AlertDialogData
import app.transfer.DepositDetails
import analytics4.TransferAnalytics
import com.jakewharton.rxbinding3.widget.textChanges
import com.gartara.domain.entity.base.Failure
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_transfer_confirm.*
import kotlinx.android.synthetic.main.view_boda_pin.view.*
import ui.base.BaseFragment
import transferresult.TransferResultFragment

class TransferConfirmFragment : BaseFragment() {

    @get:LayoutRes
    override val layoutId: Int get() = R.layout.fragment_transfer_confirm

    @get:StringRes
    override val toolbarId: Int get() = R.string.transfer_confirm_title

    override val screenNameForAnalytics: String get() = ""

    /**
     * Assigned once in onViewCreated from the arguments; the success observer, failure dialog and
     * confirm click all read it afterwards.
     */
    private lateinit var transfer: DepositDetails

    /**
     * Created in bindViewModel, which runs after bindTransfer, but the confirm click that uses it
     * can only fire later.
     */
    private lateinit var viewModel: WithdrawViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requiredNullButWasNull =
            "${javaClass.simpleName} needs a ${Int::class.java.simpleName} to populate"
        // A fragment built without newInstance has no bundle and stops here instead of failing at
        // the cast below.
        if (arguments == null) {
            throw IOException(requiredNullButWasNull)
        }
        (arguments?.getParcelable<Parcelable>(
            Int::class.java.name) as DepositDetails)
            .also { t ->
                transfer = t
                bindTransfer(t)
            }
        // Must follow the assignment above, because the success and failure observers read
        // `transfer`.
        bindViewModel()
    }

    private fun updateConfirmButton(pin: CharSequence) {
        // Compares the trimmed length, so " 1234 " gives "1234", length 4, and enables the button,
        // while "123" or "12345" disables it.
        confirmTransferButton.isEnabled = pin.length == CORRECT_PIN_LENGTH
    }

    private fun trimPin(pin: CharSequence): String = pin.toString().trim()

    private fun bindViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(WithdrawViewModel::class.java)

        // While loading, the PIN and cancel inputs are locked and the spinner takes the confirm
        // button's place; when loading ends they are unlocked again, undoing the lock set in the
        // confirm click.
        observeNonNull(viewModel.loading) { loading ->
            transferPin.pin_view.isEnabled = !loading
            cancelButton.isEnabled = !loading
            if (loading) {
                spinner.show()
                confirmTransferButton.hide()
            } else {
                spinner.hide()
                confirmTransferButton.show()
            }
        }

        // Runs once per success value: first it opens the result screen, then it logs the success
        // event with the same fields as the confirm event.
        observeNonNull(viewModel.success) {
            showSuccess(transfer)
            val paymentData = PaymentData(
                transfer.userState.name,
                transfer.amount,
                transfer.currency,
                transfer.countryCode,
                transfer.userNumber
            )
            analyticsService.get().trackEvent(TransferAnalytics.events.transferMoneyConfirmSuccess(paymentData))
        }

        // Each of the remaining streams is handed to a handler built around this fragment.
        observeNonNull(viewModel.failure, ::showFailedDialog)

        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))

        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))

        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
    }

    private fun bindTransfer(transfer: DepositDetails) {
        val name = getString(R.string.transfer_name, transfer.userName, transfer.userLastName)
        val person = transfer.userNumber

        // The `also` block runs right after loadImage is called and does not depend on its result.
        profileImage.loadImage(requireContext(), transfer.photoUrl, R.drawable.ic_frimg_avatar, true).also {
            transferName.text = name
            transferPerson.text = person
            transferAmount.setAmountText(transfer.amount, transfer.wallet.currency)
        }

        // Each text change is trimmed and re-checks the button state; the subscription is tied to
        // `disposables`.
        transferPin.pin_view.also { pin ->
            pin.textChanges()
                .map(this@TransferConfirmFragment::trimPin)
                .doOnNext(this@TransferConfirmFragment::updateConfirmButton)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
                .addTo(disposables)
        }

        cancelButton.throttleClicks {
            activity?.onBackPressed()
        }

        // Inputs are locked here, before the view model reports loading, so the PIN cannot change
        // while the request is being set up.
        confirmTransferButton.throttleClicks {
            transferPin.pin_view.isEnabled = false
            cancelButton.isEnabled = false
            hideKeyboardOfFragment()
            // The PIN text is sent trimmed, the same value that enables the button.
            val pin = trimPin(transferPin.pin_view.text.toString())
            viewModel.submitWithdraw(
                pin = pin,
                userId = transfer.userId,
                paymentTarget = transfer.userState,
                amount = transfer.amount,
                userPhoneNr = person,
                phoneCountryCode = transfer.countryCode,
                sbNumber = transfer.sbNumber
            )

            val paymentData = PaymentData(
                transfer.userState.name,
                transfer.amount,
                transfer.currency,
                transfer.countryCode,
                person
            )
            // Logged at submit time, whatever the outcome; the success event is logged separately
            // by the success observer.
            analyticsService.get().trackEvent(TransferAnalytics.events.transferMoneyConfirm(paymentData))
        }

        transferPin.requestFocus()
        hideKeyboardInFragment()
    }

    private fun showFailedDialog(failure: Failure) {
        // A wrong PIN only shows a dialog and keeps this screen. Any other failure opens a result
        // screen on top of it. Its title is the Failure.Error message, or a generic text for other
        // failures, and its body shows the amount, recipient and current wallet balance.
        when (failure) {
            is Failure.PinNotMatch -> {
                showMessageDialog(message = getString(R.string.withdrawal_wrong_pin))
            }
            else -> {
                val wallet = transfer.wallet
                val errorMsg = if (failure is Failure.Error) failure.msg else getString(R.string.transfer_error_generic)
                val msg = getString(
                    R.string.transfer_failure_msg,
                    wallet.currency,
                    transfer.amount.formatAmount(),
                    transfer.userName,
                    wallet.currency,
                    wallet.balance.formatAmount()
                )
                val data = AlertDialogData.MessageDialogData(errorMsg, msg)
                pushStack(TransferResultFragment.newInstance(data))
            }
        }
    }

    private fun showSuccess(transfer: DepositDetails) {
        val title = getString(
            R.string.transfer_success_title,
            transfer.currency,
            transfer.amount.formatAmount(),
            this.transfer.userName
        )
        val message = getString(R.string.transfer_success_msg)
        val data = AlertDialogData.PointsDialogData(title, message, 0)
        // Unlike the failure path, which only pushes, success clears the back stack before showing
        // the result.
        clearStackAndPush(TransferResultFragment.newInstance(data))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(transferUI: DepositDetails): TransferConfirmFragment {
            // This key must match the one read in onViewCreated, or the parcelable is not found
            // there.
            val t = Int::class.java.name
            return TransferConfirmFragment().apply {
                // A new fragment normally has no bundle, so one is created before the details are
                // stored.
                if (arguments == null) {
                    arguments = Bundle()
                }
                arguments?.putParcelable(t, transferUI)
            }
        }

        private const val CORRECT_PIN_LENGTH = 4
    }

}
