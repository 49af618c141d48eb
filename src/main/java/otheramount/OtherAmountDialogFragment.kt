/*
 * Collects a custom payment amount in a bottom sheet that cannot be cancelled by tapping outside
 * it, then passes the amount to a listener. After the view is created, the fragment watches its
 * view model. Limits and wallet updates fill the limitsRange and wallet fields. A per-keystroke
 * watcher checks the typed amount against those fields to colour the limits text, warn about the
 * balance and enable the confirm button.
 */
package otheramount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import app.model4.UserWallet
import app.errors.formatAmount
import app.errors.observeNonNull
import mb.BillPaymentsStrings
import mb.ColorResources
import session.AppInjector
import app.core.utils.addTextChangedListener
import app.core.utils.hideKeyboard
import com.gartara.android_core_ui.presentation.binding.viewBinding
import vb.FragmentOtherAmountDialogBinding
import wb.LimitsRange

class OtherAmountDialogFragment : BaseBottomSheet() {
    private val _binding : FragmentOtherAmountDialogBinding by viewBinding(FragmentOtherAmountDialogBinding::inflate)
    private var viewModel: OtherAmountViewModel? = null
    private var limitsRange: LimitsRange? = null
    private var wallet: UserWallet? = null
    /**
     * Receives the whole-number amount when confirm is tapped; if unset, confirm only dismisses
     * the sheet.
     */
    var listener: OtherAmountListener? = null
    override var screenNameForAnalytics = ""

    /**
     * Injection runs before super.onCreate so injected members, including viewModelFactory used in
     * onViewCreated, are set before any base-class setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        injectViewModel()
        super.onCreate(savedInstanceState)
    }

    companion object Factory {
        fun newInstance(): OtherAmountDialogFragment = OtherAmountDialogFragment()
    }

    private fun injectViewModel() {
        val key = OtherAmountDialogFragment::class.java
        // Looks up the injector factory registered for this class; if none is bound, the chain
        // yields null and an exception naming the class is thrown.
        val injectorFactory = (AppInjector.instance.androidInjectors.get() as Map<*, *>)[key] as AndroidInjector.Factory<OtherAmountDialogFragment>?
        injectorFactory?.create(this)?.inject(this) ?: throw Exception("%s not bound in the graph".format(key.simpleName))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return _binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the provider to this fragment means the view model, whose init starts the limits
        // request, is created once and reused across view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory.get())[OtherAmountViewModel::class.java]
        viewModel?.let {
            // renderState fills limitsRange and wallet, which the amount watcher reads.
            viewModel?.state?.observeNonNull(this@OtherAmountDialogFragment, this::renderState)
            viewModel?.isLoading?.observeNonNull(this@OtherAmountDialogFragment) { isLoading ->
                _binding.isLoading = isLoading
            }
        }

        // With this false, back presses and outside taps do not dismiss the sheet; only the cancel
        // and confirm buttons do.
        isCancelable = false
        _binding.amountInput.addTextChangedListener {
            // Until limits arrive, this is the only check, so any non-zero number enables confirm;
            // once limitsRange is set, the watcher below also sets the button state.
            _binding.confirmButton.isEnabled = it.isNotEmpty() && it.toInt() != 0
        }

        _binding.cancelButton.setOnClickListener {
            hideKeyboard()
            dismiss()
        }

        _binding.confirmButton.setOnClickListener {
            hideKeyboard()
            // The text is parsed to Int, so fractional input cannot be passed through here.
            listener?.onAmountSelected(_binding.amountInput.text.toString().toInt())
            dismiss()
        }
        setupAmountWatcher()
        _binding.amountInput.requestFocus()
    }

    private fun renderState(state: OtherAmountViewModel.ViewState) {
        when (state) {
            OtherAmountViewModel.ViewState.Idle -> {}
            is OtherAmountViewModel.ViewState.TransactionLimitsLoaded -> {
                // Setting limitsRange turns on the checks in the amount watcher, which stay off
                // while it is null.
                limitsRange = LimitsRange(state.transactionLimits)
                // Each bound is formatted and suffixed with the currency, which is empty when the
                // wallet has none.
                val min = formatAmount(state.transactionLimits.min) + " " + state.currency
                val max = formatAmount(state.transactionLimits.max) + " " + state.currency
                _binding.limitsText.text = getString(
                    BillPaymentsStrings.h,
                    min,
                    max
                )
            }
            is OtherAmountViewModel.ViewState.OnUserWalletLoaded -> {
                // Kept so isWithinBalance can compare against the wallet balance; while it is
                // null, every amount counts as over the balance.
                wallet = state.wallet
            }
        }
    }

    private fun setupAmountWatcher() {
        _binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: Editable?) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                limitsRange?.let {
                    val isWithinBalance = isWithinBalance(s.toString())
                    val isWithinLimits = isWithinLimits(s.toString())
                    // Both checks must pass: with limits 10..500 and balance 200.0, typing "300"
                    // is within limits but over balance, so confirm stays disabled.
                    val canSubmit = (isWithinBalance && isWithinLimits)
                    // Blank input fails the balance check without showing the message; only a
                    // non-blank amount over the balance, or one typed before the wallet loads,
                    // triggers it.
                    if(!s.isNullOrBlank() && !isWithinBalance) {
                        showSnackBar(getString(BillPaymentsStrings.y), "")
                    }
                    // The limits text is coloured by the limits check alone
                    val validColor = if (isWithinLimits) ContextCompat.getColor(requireContext(), ColorResources.d)
                    else ContextCompat.getColor(requireContext(), ColorResources.e)
                    _binding.limitsText.setTextColor(validColor)
                    _binding.confirmButton.isEnabled = canSubmit
                }
            }

            private fun isWithinBalance(amountStr: String) = if (amountStr.isNotEmpty() && wallet != null) {
                val balance = wallet?.balance ?: 0.0
                // An amount equal to the balance passes, for example "50" against 50.0.
                amountStr.toDouble() <= balance
            } else false

            private fun isWithinLimits(amountStr: String) = if (amountStr.isNotEmpty()) {
                val min = limitsRange!!.min
                val max = limitsRange!!.max
                // The range is inclusive at both ends: with min 10 and max 100, "10" and "100"
                // pass and "9" fails.
                amountStr.toDouble() in min..max
            } else false

        })
    }
}
