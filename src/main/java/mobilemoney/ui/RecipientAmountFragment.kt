/*
 * A screen for choosing the amount to send to a Recipient, which it reads from the fragment
 * arguments under the key that newInstance writes. A RecipientAmountViewModel drives the screen:
 * handleState turns its states into the amount grid, the balance display, the limit messages or
 * navigation. Picking a card or an "other" amount goes through selectAmount, which stores
 * selectedAmount and asks the view model to refresh the balance info; the BalanceRefresh state
 * then brings the message back. Next asks for a fee calculation, and the AmountLimit and
 * Confirmation states decide whether to validate, push MobileMoneyTransferFragment or show
 * RentalState.
 */
package mobilemoney.ui

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import amount.otheramount.OtherAmountFragment
import amount.otheramount.OtherAmountListener
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.ViewModelProvider
import app.core.utils.hide
import app.core.utils.hideKeyboard
import app.core.utils.show
import app.errors.formatMoney
import app.transfer2.MobileMoneyTransferFragment
import app.transfer2.RentalState
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import databinding.FragmentRecipientAmountBinding
import model.Recipient
import entity.Transaction2
import java.io.IOException
import javax.inject.Inject
import livedata.observe
import mobilemoney.WalletApplication
import mobilemoney.R
import mobilemoney.ui.RecipientAmountViewModel.ViewState
import navigation.ViewFactory
import wallet5.InteractorProvider

class RecipientAmountFragment : BaseFragment(),
    OtherAmountListener {

    // Analytics
    override val screenNameForAnalytics = ""
    override val trackOnScreenFirstOpen = false

    init {
        WalletApplication.getInstance()
    }

    private lateinit var binding: FragmentRecipientAmountBinding
    private lateinit var viewModel: RecipientAmountViewModel
    private lateinit var recipient: Recipient
    /**
     * Assigned only in selectAmount, so the Next, AmountLimit and Confirmation paths rely on an
     * amount having been chosen first.
     */
    private lateinit var selectedAmount: Transaction2
    @Inject
    lateinit var pinHandler: InteractorProvider

    /**
     * Looks up this class's injector factory in the application's map and injects before
     * super.onAttach, so pinHandler is set by the time setupUI uses it; a missing binding throws.
     */
    override fun onAttach(context: Context) {
        (WalletApplication.getInstance().androidInjectors.get() as Map<Class<*>, AndroidInjector.Factory<Any>>)[RecipientAmountFragment::class.java]?.create(
            this
        )?.inject(this)
            ?: throw Exception("%s not bound in the graph".format(RecipientAmountFragment::class.qualifiedName))
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecipientAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        hideKeyboard()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val errorMessage: String =
            RecipientAmountFragment::class.java.simpleName + " needs a " + Recipient::class.java.simpleName + " to populate"

        if (arguments == null) {
            throw IOException(errorMessage)
        } else {
            // The key is the Recipient class name, the same one newInstance writes under.
            recipient = arguments?.getParcelable<Parcelable>("" + Recipient::class.java.name) as Recipient

            // The view model is set up first because setupUI and setupListeners lead to handlers
            // that use it.
            setupViewModel()
            setupUI()
            setupListeners()
        }
    }

    private fun setupUI() {
        binding.balanceView.initHostsWithTransactionCheck(this, pinHandler, true)
        binding.balanceView.pinConfirmationRequestKey = WalletApplication.getInstance().pinConfirmationRequestKey
    }

    private fun setupViewModel() {
        val viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        ).get(RecipientAmountViewModel::class.java)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed rather
        // than when the fragment is.
        observe(viewModel.isLoading, viewLifecycleOwner) { binding.setIsLoading(it) }
        observe(viewModel.errorStream, viewLifecycleOwner) { handleFailure(it) }
        observe(viewModel.state, viewLifecycleOwner) { handleState(it) }
        this.viewModel = viewModel
    }

    private fun handleState(state: ViewState) {
        return when(state) {
            is ViewState.Idle -> Unit
            is ViewState.AmountsLoaded -> renderAmounts(state.amountsVelocity)
            is ViewState.BalanceLoaded -> {
                // The displayed amount is reset to 0.0, and null balance fields fall back to an
                // empty currency and 0.0 amounts.
                binding.setAmount(0.0)
                binding.setCurrency(state.walletBalance.currency)
                binding.balanceView.setAmounts(
                    state.walletBalance.currency ?: "",
                    state.walletBalance.amount ?: 0.0,
                    state.walletBalance.availableAmount ?: 0.0
                )
            }
            is ViewState.AmountLimit -> {
                if (state.isLimitReached) {
                    viewModel.validateAmount(selectedAmount.amount)
                } else {
                    showSnackBar(getString(R.string.fee_calculation_error))
                }
            }
            is ViewState.Confirmation -> {
                if (state.isAllowed) {
                    pushStack(MobileMoneyTransferFragment.newInstance(selectedAmount, recipient))
                }
                else {
                    showDialog(RentalState.newInstance())
                }
            }
            is ViewState.BalanceRefresh -> showBalanceInfo()
            is ViewState.ShowError -> handleErrorState(state.viewFactory)
        }
    }

    // Builds the error view, then always fails.
    private fun handleErrorState(viewFactory: ViewFactory) {
        viewFactory.createView()
        throw NullPointerException()
    }

    /**
     * A card click passes the whole rendered list so that the view model can update the selection
     * across every card, not only the tapped one.
     */
    private fun applyAmounts(item: Transaction2, list: List<Transaction2>) {
        selectAmount(item)
        viewModel.updateAmounts(item, list)
    }

    private fun selectAmount(item: Transaction2) {
        selectedAmount = item
        binding.setAmount(selectedAmount.amount)
        binding.setCurrency(selectedAmount.currency)
        binding.setHasSelection(true)
        viewModel.refreshBalanceInfo(item)
    }

    /**
     * The checks run in order and only the first match is shown: a message about the maximum comes
     * before one about too little balance, and that one comes before one about the minimum. All
     * three quote getBalanceLimit().amount, and if none applies, the message is hidden.
     */
    private fun showBalanceInfo() = when {
        !viewModel.isWithinMaximum() -> {
            binding.balanceInfo.text = getString(
                R.string.max_available_amount,
                viewModel.getCurrency(),
                viewModel.getBalanceLimit().amount.formatMoney()
            )
            binding.balanceInfo.show()
        }
        viewModel.isBalanceInsufficient() -> {
            binding.balanceInfo.text = getString(
                R.string.not_enough_balance,
                viewModel.getCurrency(),
                viewModel.getBalanceLimit().amount.formatMoney()
            )
            binding.balanceInfo.show()
        }
        viewModel.isBelowMinimum() -> {
            binding.balanceInfo.text = getString(
                R.string.minimum_topup_amount,
                viewModel.getCurrency(),
                viewModel.getBalanceLimit().amount.formatMoney()
            )
            binding.balanceInfo.show()
        }
        else -> binding.balanceInfo.hide()
    }

    // Cancel has no action on this screen.
    private fun onCancelClick() {}

    /**
     * Returns from OtherAmountFragment; unlike a card click, it calls only selectAmount and never
     * updateAmounts.
     */
    override fun onAmountSelected(amount: Transaction2) {
        selectAmount(amount)
    }

    private fun setupListeners() {
        binding.nextButton.setOnClickListener { onNextClick() }
        binding.cancelButton.setOnClickListener {  onCancelClick() }
    }

    /**
     * Renders amount cards
     */
    private fun renderAmounts(amounts: List<Transaction2>) {
        // Clearing first keeps repeated AmountsLoaded states from stacking duplicate cards; if the
        // context is null, the grid stays empty.
        binding.amountsGrid.removeAllViews()
        context?.let { ctx ->
            for (item in amounts) {
                // Sets the flag on the shared Transaction2 objects themselves, and this loop never
                // sets it back to true. For example, an amount above the balance, or below the
                // minimum, is bound as a disabled card.
                if (!viewModel.isWithinBalance(item.amount)
                    || !viewModel.isAboveMinimum(item.amount)) item.isEnabled = false

                addAmountView(AmountCardView(ctx).apply {
                    bind(item) { applyAmounts(item, amounts) }
                })
            }

            // The "other" card is always added last, after every amount card.
            addAmountView(AmountCardView(ctx, true).apply {
                setClickListener(this@RecipientAmountFragment::onOtherAmountClick)
            })
        }
    }

    /**
     * Adds an amount card view to the UI
     */
    private fun addAmountView(view: View) {
        // Both specs use UNDEFINED positions with weight 1f, so cells are placed automatically and
        // stretch equally in both directions.
        val params = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1, 1f)
        )
        view.layoutParams = params
        binding.amountsGrid.addView(view, params)
    }

    private fun onNextClick() {
        hideKeyboard()
        viewModel.calculateFee(
            recipient.phoneNumber,
            recipient.network,
            recipient.name,
            selectedAmount.amount
        )
    }

    /**
     * Displays a dialog box to choose other amount
     */
    private fun onOtherAmountClick() {
        // When canEnterOtherAmount is false, the tap does nothing. The dialog gets the view
        // model's amount limits, and this fragment is registered as its listener after it is
        // shown.
        if (viewModel.canEnterOtherAmount()) {
            val fragment = OtherAmountFragment.newInstance(viewModel.getAmountLimits())
            fragment.setBalance(this)
            showDialog(fragment)
            fragment.setListener(this)
        }
    }

    companion object Factory {
        fun newInstance(recipient: Recipient?): RecipientAmountFragment {
            val fragment = RecipientAmountFragment()

            // A freshly constructed fragment has no arguments, so a Bundle is created before the
            // recipient is stored.
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }

            fragment.arguments?.putParcelable(
                "" + Recipient::class.java.name, recipient
            )

            return fragment
        }
    }
}
