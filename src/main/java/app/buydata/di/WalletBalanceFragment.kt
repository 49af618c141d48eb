/*
 * Shows a wallet's balance header above a paged list of pending transactions, and opens a detail
 * screen when a row is tapped. The creditWallet LiveData of WalletTransactionsViewModel feeds the
 * header through setupHeaderView. Each list page comes through submitPage to the adapter's
 * submitPending. loadPage and resetScrollListener read the viewModel that setupListeners assigns,
 * so they depend on it having run first. setupListeners also requires the boolean argument that
 * newInstance stores, and throws without it. Taps are routed by transaction reason to the buy-data
 * module or to loan and bill intents from PurchaseModule's navigator.
 */
package app.buydata.di

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.model.LoanDetailsDataHolder
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.getDateWithTime
import app.navigation.observeNonNull
import app.res.R
import app.transaction.TransactionItem
import app.transactions.list.PendingTransactionAdapter
import com.gartara.buydata_api.BuyDataManager
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import com.gartara.domain.entity.wallet.Wallet
import kotlinx.android.synthetic.main.fragment_sbwallet_balance.*
import purchase.PurchaseModule
import ui.base.BaseListFragment
import wallet5.InteractorProvider
import java.io.IOException
import javax.inject.Inject
import kotlin.math.abs

class WalletBalanceFragment : BaseListFragment<TransactionItem, WalletTransactionsViewModel, PendingTransactionAdapter>() {

    override val layoutId = R.layout.fragment_sbwallet_balance
    override val lifecycleOwner: LifecycleOwner = this
    override val toolbarId = R.string.rfy_sb_wallet_menu
    private val screenName: String = "sbwallet_balance_screen"
    override val screenNameForAnalytics get() = screenName

    @Inject
    lateinit var transactionRouter: PurchaseModule
    @Inject
    lateinit var buyDataManager: BuyDataManager
    @Inject
    lateinit var legacyBridgeManager: InteractorProvider

    override fun setupViews() {
        // The adapter gets onTransactionClick as its callback, so every row tap reaches the
        // routing by reason below.
        adapter = PendingTransactionAdapter(::onTransactionClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The balance view gets the legacy bridge and this fragment's showDialog as its dialog
        // handler.
        balanceView.initWithCustomDialog(legacyBridgeManager, true, this::showDialog)
        balanceView.setCheckTransactionTvVisibility(false)
    }

    override fun setupListeners() {
        // The model is scoped to this fragment and is only stored in viewModel at the end of this
        // method.
        val model: WalletTransactionsViewModel = ViewModelProvider(this, viewModelFactory.get()).get(WalletTransactionsViewModel::class.java)
        observeNonNull(model.creditWallet, ::setupHeaderView)
        val missingArgumentMessage = javaClass.simpleName + " needs a " + Int::class.java.simpleName + " to populate"
        // The key is the Int class name plus "ForceRefreshWalletBalance", the same key newInstance
        // writes. If the arguments or the key are missing, the elvis throws IOException, and the
        // stored value is then cast to Boolean.
        val forceRefresh = arguments?.getSerializable(Int::class.java.name + "ForceRefreshWalletBalance")
            ?: throw IOException(missingArgumentMessage)
        // For example, newInstance(true) makes the wallet load start here, before any list page is
        // requested.
        if (forceRefresh as Boolean) {
            model.observeCreditWallet()
        }
        // Session expiry, suspension and houstonProblem each lead to their own navigation action,
        // which moves the user off this screen.
        observeNonNull(model.sessionExpired, StartActivityWithToast(this))

        observeNonNull(model.suspended, StartActivityFromFragment(this))
        observeNonNull(model.houstonProblem, NavigateToStartAction(this))
        viewModel = model
    }

    override fun loadPage(page: Int, forceRefresh: Boolean) {
        if (forceRefresh) {
            // A forced refresh first clears the adapter's header-shown state, and only then asks
            // the model to reload.
            super.adapter.updateHeaderShown(false)
        }
        super.viewModel.refresh(forceRefresh)
    }

    override fun resetScrollListener(scrollEnabled: Boolean) {
        super.resetScrollListener(scrollEnabled)
        // Every scroll-listener reset also asks for the credit wallet again, so the header balance
        // is reloaded along with the list.
        super.viewModel.observeCreditWallet()
    }

    override fun submitPage(transactionsPagination: PaginationObject<TransactionItem>) {
        // Only the page's list reaches the adapter; no other field of the pagination object is
        // read here.
        super.adapter.submitPending(transactionsPagination.list)
    }

    private fun onTransactionClick(transactionItem: TransactionItem) {
        // Reasons other than BILL, DATA and LOANS fall into the empty else, so tapping those rows
        // does nothing.
        when (transactionItem.reason) {
            Transaction.Reason.BILL -> {
                showBillDetails(transactionItem)
            }
            Transaction.Reason.DATA -> {
                showDataDetails(transactionItem)
            }
            Transaction.Reason.LOANS -> {
                showLoanDetails(transactionItem)
            }
            else -> {
            }
        }
    }

    private fun showDataDetails(transactionItem: TransactionItem) {
        // data purchases are shown by the buy-data module
        context?.let {
            // When the fragment has no context, the let block is skipped and no details open.
            buyDataManager.uiInteractor.showDetails(it, transactionItem.id)
        }
    }

    private fun showLoanDetails(transactionItem: TransactionItem) {
        // The amount goes through toInt and abs, so a debit of -250 shows as 250. The suffix ",
        // Loan collection" is stripped from the biller name, so "Acme, Loan collection" becomes
        // "Acme". When loanDetails is null, merchantName becomes "" and the flexiPay reference,
        // fee and name become null.
        startActivity(
                transactionRouter.navigator.createLoanDetailsIntent(
                        LoanDetailsDataHolder(
                        merchantName = transactionItem.loanDetails?.merchantName ?: "",
                        id = transactionItem.id,
                        amount = abs(transactionItem.amount.toInt()),
                        billerName = transactionItem.displayName.removeSuffix(", Loan collection"),
                        dateTime = getDateWithTime(transactionItem.createdAt, resources, true),
                        phoneNumber = transactionItem.destinationPhoneNumber ?: "",
                        reference = transactionItem.referenceNumber ?: "",
                        currency = transactionItem.currency,
                        flexiPayRef = transactionItem.loanDetails?.flexiPayRef,
                        fees = transactionItem.loanDetails?.fee,
                        name = transactionItem.loanDetails?.name
                    ),
                        requireContext()
                )
        )
    }

    private fun showBillDetails(transactionItem: TransactionItem) {
        context?.let {
            // A bill whose display name contains ", Loan collection" opens loan details built like
            // showLoanDetails. Any other bill opens bill details by id. Only a trailing match is
            // removed from billerName, so the marker text in the middle of a name selects this
            // branch but stays in the name.
            val intent = if (transactionItem.displayName.contains(", Loan collection")) {
                transactionRouter.navigator
                    .createLoanDetailsIntent(
                        LoanDetailsDataHolder(
                            id = transactionItem.id,
                            billerName = transactionItem.displayName.removeSuffix(", Loan collection"),
                            dateTime = getDateWithTime(transactionItem.createdAt, resources, true),
                            phoneNumber = transactionItem.destinationPhoneNumber ?: "",
                            reference = transactionItem.referenceNumber ?: "",
                            currency = transactionItem.currency,
                            merchantName = transactionItem.loanDetails?.merchantName ?: "",
                            flexiPayRef = transactionItem.loanDetails?.flexiPayRef,
                            fees = transactionItem.loanDetails?.fee,
                            name = transactionItem.loanDetails?.name,
                            amount = abs(transactionItem.amount.toInt())
                        ),
                        requireContext()
                    )
            } else {
                transactionRouter.navigator
                    .createBillDetailsIntent(transactionItem.id, it)
            }
            startActivity(intent)
        }
    }

    private fun setupHeaderView(wallet: Wallet) {
        // A null blocked balance is shown as 0.0.
        balanceView.setAmounts(wallet.currency, wallet.balance, wallet.blockedBalance ?: 0.0)
    }

    companion object {
        /**
         * With the default false, setupListeners skips the initial observeCreditWallet call.
         */
        fun newInstance(forceRefreshWalletBalance: Boolean = false): WalletBalanceFragment {
            val fragment = WalletBalanceFragment()
            // A newly constructed fragment has no arguments, so a Bundle is created here before
            // the flag is written.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable(Int::class.java.name + "ForceRefreshWalletBalance", forceRefreshWalletBalance)
            return fragment
        }
    }
}
