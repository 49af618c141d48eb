/*
 * Screen for moving money into or out of a savings wallet, in the direction given by
 * TransferDirection. The wallet and the direction arrive in the arguments Bundle. onAttach injects
 * the dependencies, then onViewCreated reads the arguments and runs view-model setup, UI setup and
 * listener setup, in that order. As the user types, a text watcher checks the amount, styles the
 * error text and enables the submit button. The click listener asks for a PIN and then calls
 * viewModel.transfer, and each state the view model emits is drawn by renderState, which fills in
 * the balance view or opens a result or transfer dialog.
 */
package savings.ui.transfer

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core.utils.LiveDataUtils
import app.di6.CoreApplication
import app.di6.R
import app.errors.MoneyFormatter
import app.ui.binding3.BalanceCardBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import common.util.getColorFromFragment
import common.util.setVisibleOrGone
import common.util.setVisibleOrInvisible
import common.util.showPinDialog
import common.util.trackAnalyticsForActivity
import dagger.android.AndroidInjector
import image.ImageLoader
import java.io.IOException
import javax.inject.Inject
import result.ResultFragment2
import result.ResultUI
import savings.TransferDirection
import savings.analytics.SavingsEvents
import app.wallet.savings.SavingsWalletUI
import app.wallet.savings.toWallet
import savings.ui.transfer.TransferViewModel.ViewState
import transfer.ui.TransferDialog
import wallet5.InteractorProvider

class SavingsTransferFragment : BaseFragment() {
    private lateinit var viewModel: TransferViewModel
    private lateinit var binding: BalanceCardBinding
    private lateinit var savingsWalletUI: SavingsWalletUI
    private lateinit var transferType: TransferDirection
    /**
     * ARGB string with a zero alpha byte, so the background shown while the balance is pending is
     * fully transparent.
     */
    private val transparentColor = "#00FFFFFF"
    override val screenNameForAnalytics: String = ""

    /**
     * Set by inject in onAttach; the balance view hosts and the PIN dialog both use it.
     */
    @Inject
    lateinit var legacyBridgeManager: InteractorProvider

    companion object {
        /**
         * Both values are stored under their class names as keys, and onViewCreated reads them
         * back with those same keys, so the keys must stay in step.
         */
        fun newInstance(
            savingsWalletUI: SavingsWalletUI,
            transferType: TransferDirection
        ): SavingsTransferFragment {
            val fragment = SavingsTransferFragment()

            // A newly built fragment may have no arguments Bundle yet, so one is created before
            // any value is put into it.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putParcelable(
                SavingsWalletUI::class.java.name,
                savingsWalletUI
            )

            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable(
                TransferDirection::class.java.name,
                transferType
            )
            return fragment
        }
    }

    /**
     * Finds this fragment's injector factory in the application's map, keyed by class, and injects
     * before super.onAttach. A class with no binding raises an Exception naming the class instead
     * of leaving the lateinit fields unset.
     */
    override fun onAttach(context: Context) {
        (CoreApplication.getInstance().androidInjectors.get()[SavingsTransferFragment::class.java]
            as AndroidInjector.Factory<SavingsTransferFragment>?
            ?: throw Exception(
                SavingsTransferFragment::class.simpleName.toString() + " not bound in the graph"
            ))
            .create(this)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BalanceCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorMessage = SavingsTransferFragment::class.java.simpleName +
            " needs a " + SavingsWalletUI::class.java.simpleName + " to populate"
        // With no arguments at all, the screen cannot build its content, so it fails at once with
        // an IOException.
        if (arguments == null) {
            throw IOException(errorMessage)
        }
        // getParcelable returns null when the wallet entry is missing, and casting that null to
        // the non-null SavingsWalletUI throws.
        savingsWalletUI =
            arguments?.getParcelable<Parcelable>(SavingsWalletUI::class.java.name) as SavingsWalletUI

        val walletTypeErrorMessage =
            SavingsTransferFragment::class.java.simpleName +
                " needs a " + TransferDirection::class.java.simpleName + " to populate"
        // A missing direction is caught by the elvis operator and raised as an IOException
        // carrying walletTypeErrorMessage.
        transferType =
            (arguments?.getSerializable(TransferDirection::class.java.name)
                ?: throw IOException(walletTypeErrorMessage)) as TransferDirection

        // This order is needed: setupUI reads savingsWalletUI and transferType, which are assigned
        // above, and the listeners reach fragment.viewModel, which setupViewModel assigns.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    private fun setupListeners() {
        binding.amountInput.amountInput.addTextChangedListener(
            AmountTextWatcher(
                binding,
                this
            )
        )
        binding.actionButton.setOnClickListener(SubmitClickListener(binding, this))
    }

    private fun setupUI() {
        binding.balanceView.initHostsWithTransactionCheck(this, legacyBridgeManager, true)
        binding.balanceView.setBackgroundColorOnPendingShown(transparentColor)

        // The account label is shown only when the wallet name has some non-blank text.
        val shouldShowLabel = !savingsWalletUI.name.isNullOrBlank()
        binding.valueText.setVisibleOrGone(shouldShowLabel)

        binding.valueText.text = savingsWalletUI.name?.toUpperCase() + " ACCOUNT"

        ImageLoader.load(
            binding.subtitleText,
            savingsWalletUI.balance,
            savingsWalletUI.currency
        )

        // Only the withdraw branch restyles labelText and hintText with its own backgrounds and
        // colours. The deposit branch changes only texts, so deposit keeps the layout's default
        // styling.
        when (transferType) {
            TransferDirection.WITHDRAW -> {
                binding.amountInput.labelView.text = "WITHDRAW AMOUNT"
                binding.amountInput.amountLayout.setHint(
                    getString(
                        R.string.savings_withdraw_amount_empty_title
                    )
                )
                binding.hintText.text =
                    getString(R.string.savings_withdraw_hint)

                binding.labelText.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.savings_available_balance_label_background
                )
                binding.labelText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.savings_available_balance_label_text_color
                    )
                )
                binding.hintText.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.savings_withdraw_hint_background
                )
                binding.hintText.setTextColor(
                    ContextCompat.getColor(
                        requireContext(), R.color.savings_withdraw_hint_text_color
                    )
                )
                binding.labelText.text =
                    getString(R.string.savings_available_balance_label_text)

                binding.actionButton.text = "CONFIRM WITHDRAW"
            }
            TransferDirection.DEPOSIT -> {
                binding.amountInput.labelView.text = "DEPOSIT AMOUNT"
                binding.amountInput.amountLayout.setHint(
                    getString(
                        R.string.savings_deposit_amount_empty_title
                    )
                )
                binding.hintText.text =
                    getString(R.string.savings_deposit_hint)
                binding.labelText.text =
                    getString(R.string.savings_deposit_label_text)
                binding.actionButton.text = "CONFIRM DEPOSIT"
            }
        }
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        // The provider is scoped to this fragment, so the same TransferViewModel is returned for
        // as long as the fragment's store lives.
        viewModel = ViewModelProvider(this, factory)[TransferViewModel::class.java]
        // Starts loading the wallet; the loaded result comes back through state as
        // UserWalletLoaded and is drawn by renderState.
        viewModel.loadUserWallet()
        LiveDataUtils.observe(viewModel.state, this, ::renderState)
        LiveDataUtils.observe(viewModel.errorStream, this) { handleFailure(it) }
        // The button is made invisible rather than gone while loading, so the layout keeps its
        // space and does not shift.
        LiveDataUtils.observe(viewModel.isLoading, this) { binding.actionButton.setVisibleOrInvisible(!it) }
    }

    /**
     * Of the three TextWatcher callbacks, only onTextChanged does any work. On every edit it
     * checks the range, sends an analytics event with the raw amount text, and colours the error
     * text and enables the button to match.
     */
    private class AmountTextWatcher(
        private val binding: BalanceCardBinding,
        private val fragment: SavingsTransferFragment
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
        }

        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            // The unformatted text is checked, so formatting characters in the field do not affect
            // parsing.
            val isValidAmount = fragment.isAmountInRange(
                binding.amountInput.amountInput.getTextWithoutFormat()
            )
            fragment.trackAnalyticsForActivity(
                SavingsEvents.amountChanged(
                    binding.amountInput.amountInput.getTextWithoutFormat()
                )
            )
            binding.amountInput.errorView.setTextColor(
                fragment.getColorFromFragment(
                    if (isValidAmount) {
                        R.color.savings_amount_valid_text_color
                    } else {
                        R.color.savings_amount_invalid_text_color
                    }
                )
            )
            // Keeps submit disabled until the amount is valid. For example, typing 499 leaves the
            // button off, and one more keystroke giving 4990 turns it on.
            binding.actionButton.isEnabled = isValidAmount
        }
    }

    // Accepted transfer amounts lie between 500 and 1,000,000 inclusive.
    private fun isAmountInRange(amount: String): Boolean {
        return when {
            amount.isEmpty() -> false
            else -> amount.toDouble() in 500.0..1000000.0
        }
    }

    private fun renderState(savingsWalletViewState: ViewState) {
        when (savingsWalletViewState) {
            // Nothing is drawn for Loading; the isLoading stream already hides the button.
            ViewState.Loading -> {
            }
            is ViewState.UserWalletLoaded -> {
                // The wallet may be null. The balance view then gets an empty currency and zero
                // balance and blocked amounts.
                val wallet = savingsWalletViewState.wallet
                binding.amountInput.setAmountModel(wallet)
                binding.balanceView.setAmounts(
                    wallet?.currency.orEmpty(),
                    wallet?.balance ?: 0.0,
                    wallet?.blockedWallet ?: 0.0
                )
            }
            ViewState.Idle -> {
                // Idle opens a result screen whose outcome depends only on the direction: Failed
                // for a withdraw and Pending for a deposit.
                val resultModel = when (transferType) {
                    TransferDirection.WITHDRAW -> ResultUI.Failed
                    TransferDirection.DEPOSIT -> ResultUI.Pending
                }
                showDialog(ResultFragment2.newInstance(resultModel))
            }
            is ViewState.TransferSucceeded -> {
                val resultModel = when (transferType) {
                    TransferDirection.WITHDRAW -> {
                        // The message is built from the currency of the wallet passed in at
                        // creation and the amount from the state, formatted by MoneyFormatter.
                        val amountWithCurrency = getString(
                            R.string.savings_withdraw_success_message,
                            savingsWalletUI.currency,
                            MoneyFormatter.format(savingsWalletViewState.amount)
                        )
                        ResultUI.WithdrawSuccess(amountWithCurrency)
                    }
                    TransferDirection.DEPOSIT -> {
                        val amountWithCurrency = getString(
                            R.string.savings_deposit_success_message,
                            savingsWalletUI.currency,
                            MoneyFormatter.format(savingsWalletViewState.amount)
                        )
                        ResultUI.DepositSuccess(amountWithCurrency)
                    }
                }
                showDialog(ResultFragment2.newInstance(resultModel))
            }
            // A failed transfer opens TransferDialog in TRANSFER mode with the same direction,
            // rather than a result screen.
            ViewState.TransferFailed -> {
                showDialog(
                    TransferDialog.newInstance(
                        TransferDialog.Factory.Mode.TRANSFER,
                        transferType
                    )
                )
            }
        }
    }

    /**
     * Holds the binding and the fragment so that it can reach the fragment's private state when
     * clicked.
     */
    private class SubmitClickListener(
        private val binding: BalanceCardBinding,
        private val fragment: SavingsTransferFragment
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.trackAnalyticsForActivity(SavingsEvents.submitClicked())
            // The transfer request is sent only from the lambda passed to showPinDialog, never
            // straight from the click.
            fragment.showPinDialog(fragment.legacyBridgeManager) {
                val originalWallet = fragment.savingsWalletUI.toWallet()
                // The amount is parsed with toLong, so the unformatted text must hold a whole
                // number of digits. The original wallet is converted from the UI model with
                // toWallet before it is sent.
                fragment.viewModel.transfer(
                    originalWallet,
                    binding.amountInput.amountInput.getTextWithoutFormat().toLong(),
                    fragment.transferType
                )
            }
        }
    }
}
