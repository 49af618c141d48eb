/*
 * Shows a transfer screen for a Transaction2 and a Recipient that are passed through the fragment
 * arguments. A TransferViewModel drives the screen through its state, loading and error streams.
 * onAttach injects the InteractorProvider. onViewCreated reads both arguments and then calls
 * setupViewModel, setupUI and setupListeners in that order, because the UI and the listeners use
 * amount, recipient and viewModel. The transfer button goes through ActionHelper.runWithBridge
 * with the injected provider. State updates fill in the balance and amount, open dialogs, or push
 * a result screen. balanceInfo keeps the last loaded wallet so that later amount changes can be
 * checked against it.
 */
package app.transfer2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.model4.UserWallet
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import databinding.MobileMoneyTransferBinding
import model.Recipient
import entity.Transaction2
import mobilemoney.WalletApplication
import mobilemoney.R
import result.ResultScreen
import result.ResultScreenArgs
import app.configuration4.ImageLoader
import util.ActionHelper
import wallet5.InteractorProvider
import java.io.IOException
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [MobileMoneyTransferFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
final class MobileMoneyTransferFragment : BaseFragment() {
    private lateinit var binding: MobileMoneyTransferBinding
    private lateinit var viewModel: TransferViewModel
    /**
     * Holds the Transaction2 from the arguments; its fee, amount and currency seed the view model
     * and format the displayed amount.
     */
    private lateinit var amount: Transaction2
    private lateinit var recipient: Recipient
    /**
     * Stays null until a BalanceLoaded state arrives. While it is null, the affordability check in
     * AmountChanged is skipped.
     */
    private var balanceInfo: UserWallet? = null

    public override val screenNameForAnalytics: String = ""

    @Inject
    lateinit var legacyBridgeManager: InteractorProvider

    private fun setupListeners() {
        binding.transferButton.setOnClickListener {
            ActionHelper.runWithBridge(
                this,
                legacyBridgeManager,
                {
                    // amountValue is set from AmountChanged states. If none has arrived yet, 0.0
                    // is sent.
                    viewModel.transfer(amount, (binding.amountValue ?: 0.0).toDouble(), recipient)
                }
            )
        }

        binding.infoButton.setOnClickListener {
            showDialog(InfoDialogFragment.newInstance())
        }

        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared at once rather than when the refresh finishes. The fee is
            // then pushed again so the view model has it after the refresh.
            binding.swipeRefresh.isRefreshing = false
            viewModel.refresh()
            viewModel.setFee(amount.fee)
        }
    }

    private fun setupUI() {
        binding.amount = amount
        binding.recipient = recipient

        // Needs legacyBridgeManager, which onAttach injects before the view exists.
        binding.balanceView.initHostsWithTransactionCheck(this, legacyBridgeManager, true)

        binding.balanceView.pinConfirmationRequestKey = WalletApplication.getInstance().pinConfirmationRequestKey
    }

    private fun setupViewModel() {

        // The view model is scoped to this fragment, so it survives view recreation. The fee and
        // amount are set before the observers attach.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(TransferViewModel::class.java)
        viewModel.setFee(amount.fee)
        viewModel.setAmount(amount.amount)
        // The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and do not touch a stale binding.
        viewModel.state.observe(viewLifecycleOwner, { handleState(it) })
        viewModel.isLoading.observe(viewLifecycleOwner, { binding.setIsLoading(it) })
        viewModel.errorStream.observe(viewLifecycleOwner, { handleFailure(it) })
    }

    private fun handleState(state: TransferViewModel.ViewState) {
        when (state) {
            is TransferViewModel.ViewState.Idle -> {
            }
            is TransferViewModel.ViewState.BalanceLoaded -> {
                showBalance(state.wallet)
            }
            is TransferViewModel.ViewState.AmountChanged -> {
                binding.setAmountValue(state.amount)
                // Only an exact 0.0 gets the placeholder text and color. Any other value is
                // formatted with the transaction's currency.
                if (state.amount == 0.0) {
                    binding.amountText.text = (getString(R.string.zero_amount))
                    binding.amountText.setTextColor(ActionHelper.textColor(this, R.color.zero_amount))
                } else {
                    ImageLoader.setAmount(binding.amountText, state.amount, amount.currency)
                    // The balance must cover the amount plus the fee
                    val balance = if (balanceInfo == null) null else balanceInfo!!.balance
                    // Example: fee 1.5 and amount 10.0 need 11.5. A balance of 11.0 is lower, so
                    // the failure dialog opens and transfer is disabled.
                    if (balance != null && balance.toDouble() < (amount.fee + state.amount).toDouble()) {
                        showFailureDialog()
                    }
                }
            }
            is TransferViewModel.ViewState.ShowRentalDialog -> {
                // Shows the same dialog as showFailureDialog, but here the transfer button is left
                // enabled. The dialog's callback triggers onBackPressed.
                showDialog(RentalState.newInstance { onBackPressed() })
            }
            is TransferViewModel.ViewState.Failed -> showResultScreen(false)
            is TransferViewModel.ViewState.Succeeded -> showResultScreen(true)
        }
    }

    private fun showFailureDialog() {
        // The button is disabled before the dialog opens, so a transfer the balance cannot cover
        // cannot be started from behind it.
        binding.transferButton.isEnabled = false
        showDialog(RentalState.newInstance { onBackPressed() })
    }

    private fun showResultScreen(success: Boolean) {
        if (success)
            // Picks Success or Failure arguments, each with its matching string resource.
            clearStackAndPush(ResultScreen.create(ResultScreenArgs.Success(getString(R.string.transfer_success))))
        else if (!success)
            clearStackAndPush(ResultScreen.create(ResultScreenArgs.Failure(getString(R.string.transfer_failure))))
    }

    private fun showBalance(userWallet: UserWallet) {
        balanceInfo = userWallet
        // A missing currency becomes an empty string, and a missing balance or blocked amount
        // becomes 0.0. The wallet is stored first, so the next AmountChanged check uses it.
        binding.balanceView.setAmounts(userWallet.currency ?: "", userWallet.balance ?: 0.0, userWallet.blockedWallet ?: 0.0)
    }

    override fun onAttach(context: Context) {
        val injector =
            (WalletApplication.getInstance().androidInjectors.get() as Map<*, *>)[MobileMoneyTransferFragment::class.java] as AndroidInjector.Factory<Any>?
        if (injector == null) {
            throw Exception("${MobileMoneyTransferFragment::class.java.simpleName} not bound in the graph")
        }
        injector.create(this).inject(this)
        super.onAttach(context)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MobileMoneyTransferBinding.inflate(inflater, container, false)
        return binding.root
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments == null) {
            // The argument keys are the fully qualified class names, the same keys newInstance
            // uses to write them.
            throw IOException(MobileMoneyTransferFragment::class.java.simpleName + " needs a " + Transaction2::class.java.simpleName + " to populate")
        }
        // An absent or null parcel under the key throws NullPointerException, so the screen never
        // runs without a transaction.
        amount =
            (if (arguments == null) null else arguments!!.getParcelable<Transaction2>("" + Transaction2::class.java.name))
                ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.wallet_to_mobile_money.domain.entity.Amount")
        if (arguments == null) {
            throw IOException(MobileMoneyTransferFragment::class.java.simpleName + " needs a " + Recipient::class.java.simpleName + " to populate")
        }
        recipient =
            (if (arguments == null) null else arguments!!.getParcelable<Recipient>("" + Recipient::class.java.name))
                ?: throw NullPointerException("null cannot be cast to non-null type com.gartara.wallet_to_mobile_money.domain.entity.Recipient")
        // This order matters: the view model must exist before setupUI binds data and before the
        // listeners call it.
        setupViewModel()
        setupUI()
        setupListeners()
    }

    companion object {
        /**
         * recipient may be null here, but a null recipient is stored as null. onViewCreated would
         * then throw, so callers must pass one.
         */
        fun newInstance(amount: Transaction2, recipient: Recipient?): MobileMoneyTransferFragment {
            val args = MobileMoneyTransferFragment()
            if (args.getArguments() == null) {
                args.setArguments(Bundle())
            }
            // The key is just the class name, because prefixing the empty string only turns it
            // into a String.
            args.getArguments()?.putParcelable("" + Transaction2::class.java.name, amount)
            if (args.getArguments() == null) {
                args.setArguments(Bundle())
            }
            args.getArguments()?.putParcelable("" + Recipient::class.java.name, recipient)
            return args
        }
    }
}
