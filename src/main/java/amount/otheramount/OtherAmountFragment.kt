/*
 * Shows a bottom sheet where the user types a custom amount for the wallet passed in the
 * arguments, checks it against the wallet balance and the transaction limits on every keystroke,
 * and hands the chosen amount to a listener. The host creates it with newInstance and can call
 * setBalance and setListener before the view exists. onAttach injects dependencies, then
 * onViewCreated builds the view model from the arguments before wiring the UI. The view model
 * pushes wallet and limit states, loading flags and errors for the fragment to render, and the
 * text watcher asks it for the balance and limit checks.
 */
package amount.otheramount

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.extensions.getColorCompat
import app.core.extensions.observe
import app.core.utils.showIf
import app.core.utils.ContextUtils
import app.core.utils.EditTextUtils
import app.core.utils.TextViewUtils
import app.core.utils.show
import app.errors.MoneyFormatter
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.android_core_ui.presentation.BaseFragment
import app.model4.TransactionLimits
import app.model4.UserWallet
import dagger.android.AndroidInjector
import databinding.OtherAmountBinding
import java.io.IOException
import javax.inject.Inject
import entity.Transaction2
import mobilemoney.WalletApplication
import wallet5.InteractorProvider
import wallettomobilemoney.R

class OtherAmountFragment : BaseBottomSheet() {
    private lateinit var viewModel: OtherAmountViewModel
    private lateinit var binding: OtherAmountBinding

    @Inject
    lateinit var balanceFormatter: InteractorProvider
    private var balance: BaseFragment? = null
    private var listener: OtherAmountListener? = null

    /**
     * Last limits rendered by showTransactionLimits; the input checks read the limits from the
     * view model.
     */
    private var currentLimits: TransactionLimits? = null

    override val trackOnScreenFirstOpen: Boolean
        get() = false
    override var screenNameForAnalytics: String = ""

    companion object {
        /**
         * Stores the wallet under the UserWallet class name, the same key setupViewModel reads
         * back; a fresh fragment has no arguments, so a Bundle is created first.
         */
        fun newInstance(wallet: UserWallet): OtherAmountFragment {
            val fragment = OtherAmountFragment()

            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            val bundle = fragment.arguments
            bundle?.putParcelable(UserWallet::class.java.name, wallet)

            return fragment
        }
    }

    /**
     * Must be set before onViewCreated, because setupUI only adds the balance view when this is
     * non-null.
     */
    fun setBalance(balance: BaseFragment) {
        this.balance = balance
    }

    /**
     * Optional; without a listener, Continue only dismisses the sheet.
     */
    fun setListener(listener: OtherAmountListener) {
        this.listener = listener
    }

    private fun setAmountTitle(currencyCode: String) {
        binding.currencyText.text = currencyCode
    }

    private fun showTransactionLimits(transactionLimits: TransactionLimits) {
        currentLimits = transactionLimits
        val min = MoneyFormatter.format(transactionLimits.min)
        val max = MoneyFormatter.format(transactionLimits.max)


        binding.limitsText.show()
        // The hint is shown only when the view model holds a KYC source, and the verified text is
        // tried before the pending one.
        if (viewModel.hasKycStatus()) {
            if (viewModel.checkKycVerified()) {
                binding.kycHintText.text = getString(
                    R.string.kyc_verified_limit_hint,
                    viewModel.getCurrencyCode(),
                    MoneyFormatter.format(transactionLimits.max)
                )
                binding.kycHintText.show()
            } else if (viewModel.checkKycPending()) {
                binding.kycHintText.text = getString(
                    R.string.kyc_pending_limit_hint,
                    viewModel.getCurrencyCode(),
                    MoneyFormatter.format(transactionLimits.max)
                )
                binding.kycHintText.show()
            }

        }
        // Fills the summary with both formatted bounds, for example min and max of 100 and 1000.
        binding.limitsText.text = getString(R.string.other_amount_limits_summary, min, max)
    }

    /**
     * Initial draws nothing; a wallet state sets the currency label and a limits state fills the
     * limits text.
     */
    private fun renderState(viewState: OtherAmountViewModel.ViewState) {
        when (viewState) {
            is OtherAmountViewModel.ViewState.Initial -> Unit
            is OtherAmountViewModel.ViewState.TransactionLimitsLoaded -> {
                showTransactionLimits(viewState.limits)
            }
            is OtherAmountViewModel.ViewState.UserWalletLoaded -> {
                val currencyCode = viewState.userWallet.currency ?: ""
                setAmountTitle(currencyCode)
            }
        }
    }

    private fun addAmountWatcher() {

        binding.amountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
                val txt = binding.amountInput.getTextWithoutFormat()
                // Blank input counts as 0.0, so clearing the field re-runs every check with zero.
                val amountValue = if (!txt.isBlank()) {
                    binding.amountInput.getTextWithoutFormat().toDouble()
                } else {
                    0.0
                }
                // Example with balance 500 and limits 100 to 1000: typing 700 is within limits but
                // over the balance, so the amount turns red, the limits stay normal, a snackbar
                // appears and Continue is disabled. Typing 50 turns both red and skips the
                // snackbar. Until limits load the bounds are 0 and 0, so any positive amount is
                // out of limits.
                var isValidAmount = viewModel.hasSufficientBalance(amountValue)
                val isWithinLimits = viewModel.isWithinLimits(amountValue)
                if (!isWithinLimits) {
                    // An amount outside the limits is never valid, which also skips the balance snackbar below
                    isValidAmount = false
                }

                val limitsColorRes =
                    if (isWithinLimits) R.color.text_primary
                    else R.color.text_error
                binding.limitsText.setTextColor(
                    getColorCompat(
                        limitsColorRes
                    )
                )

                // The amount and currency label share one color so they read as a single value.
                val amountColor = if (isValidAmount) R.color.text_highlight else R.color.text_error
                binding.amountInput.setTextColor(getColorCompat(amountColor))
                binding.currencyText.setTextColor(
                    getColorCompat(
                        amountColor
                    )
                )

                val rawAmount = binding.amountInput.text
                // The snackbar needs real input, so blank text never raises it.
                if (rawAmount != null && !rawAmount.isBlank()) {
                    if (isWithinLimits) {
                        val selectedAmount = binding.amountInput.getTextWithoutFormat().toDouble()
                        isValidAmount = viewModel.hasSufficientBalance(selectedAmount)
                        if (!isValidAmount) {
                            showSnackBar(
                                getString(R.string.insufficient_balance),
                                ""
                            )

                            // Hides the keyboard and moves focus to the root, so the user sees the
                            // snackbar and the input is no longer focused.
                            ContextUtils.hideSoftInput(requireContext(), binding.root)
                            binding.root.requestFocus()
                        }
                    }
                }

                // The button follows the final result, so it is enabled only when the amount is
                // within limits and covered by the balance.
                binding.continueButton.isEnabled = isValidAmount
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun setupAmountInput() {
        binding.amountInput.run {
            inputType = InputType.TYPE_CLASS_NUMBER
            onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    post {
                        val drawableResId =
                            if (hasFocus) R.drawable.amount_focus_icon else R.drawable.amount_unfocus_icon

                        TextViewUtils.setDrawables(
                            this,
                            drawableRight = drawableResId to null
                        )
                    }
                }

            // Tapping the right-hand icon clears the field only while it has focus; the cleared
            // text re-runs the watcher as a zero amount.
            EditTextUtils.setDrawableClickListeners(this, drawableRight = {
                if (hasFocus()) {
                    post {
                        setText("")
                    }
                }
            })
        }
    }

    private fun setupUI() {
        // The balance view reads the wallet from the view model, so setupViewModel must already
        // have run.
        balance?.let {
            binding.balanceView.initHostsWithTransactionCheck(
                it,
                balanceFormatter,
                true
            )

            val wallet = viewModel.getUserWallet()
            val currencyCode = wallet?.currency ?: ""
            val walletBalance = wallet?.balance ?: 0.0
            val pendingBalance = wallet?.blockedWallet ?: 0.0


            binding.balanceView.setAmounts(currencyCode,walletBalance,pendingBalance)

            binding.balanceView.show()
        }

        setupAmountInput()
        addAmountWatcher()

        // Reads the amount the same way as the watcher, sends it with the view model's currency
        // code, then closes the sheet.
        binding.continueButton.setOnClickListener {
            val amountValue = if (!binding.amountInput.getTextWithoutFormat().isBlank()) {
                binding.amountInput.getTextWithoutFormat().toDouble()
            } else {
                0.0
            }

            listener?.onAmountSelected(
                Transaction2(amountValue, viewModel.getCurrencyCode())
            )
            trackClick(it)
            dismiss()
        }

        binding.closeButton.setOnClickListener {
            trackClick(it)
            dismiss()
        }

    }

    private fun setupViewModel() {
        // Uses the factory supplied by the base class, scoped to this fragment.
        val viewModelFactory = viewModelFactory.get()
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(OtherAmountViewModel::class.java)

        val errorMessage = "${this::class.java.simpleName} needs a " +
                "${UserWallet::class.java.simpleName} to populate"

        // The sheet cannot work without a wallet: missing arguments throw here, and a missing
        // wallet key makes the non-null cast fail.
        if (arguments == null) {
            throw IOException(errorMessage)
        } else {
            val wallet = arguments?.getParcelable<Parcelable>(UserWallet::class.java.name) as UserWallet
            // Setting the wallet also starts the limits load in the view model.
            viewModel.setUserWallet(wallet)

        }

        observe(viewModel.state, this) { renderState(it) }

        // While loading, Continue is hidden and the loading view takes its place.
        observe(viewModel.isLoading, this) {
            binding.continueButton.showIf(!it)
            binding.loadingView.showIf(it)
        }

        // Any failure disables Continue and shows its message, or the generic error text when
        // there is none.
        observe(viewModel.errorStream, this) {
            binding.continueButton.isEnabled = false
            val errorMsg = it.failure.message ?: getString(R.string.generic_error)
            showSnackBar(errorMsg,"")
        }


    }

    override fun onAttach(context: Context) {
        // Looks up this class's injector factory in the application's map and injects before
        // super.onAttach, so injected fields exist before any later lifecycle step.
        val androidInjectors = WalletApplication.getInstance().androidInjectors.get()
        @Suppress("UNCHECKED_CAST")
        val injector = androidInjectors[OtherAmountFragment::class.java]
                as AndroidInjector.Factory<OtherAmountFragment>?

        if (injector == null) {
            throw Exception(String.format("%s not bound in the graph", OtherAmountFragment::class.simpleName))
        } else {
            injector.create(this).inject(this)
        }

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and every other method uses it, so they are only valid after this
        // inflate.
        binding = OtherAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before setupUI, which reads the wallet and attaches observers.
        setupViewModel()
        setupUI()
    }
}
