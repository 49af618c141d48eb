package savings.initialdeposit

import app.di.support.AccountDetailsFragment
import savings.ui.accounts.MyAccountsFragment
import savings.analytics.SavingsEvents
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.di6.CoreApplication
import app.di6.DefaultValues
import wallet5.InteractorProvider
import app.cancelaccount.CancelAccountDialog
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import app.ui.binding3.BalanceBinding
import dialog.SavingsDialog
import app.errors.MoneyFormatter
import savings.SavingsType
import transfer.ui.TransferDialog
import common.util.formatWithCommas
import common.util.observeNonNull
import common.util.setOnClick
import common.util.showPinDialog
import app.core.utils.showToast
import common.util.trackAnalyticsForActivity
import views.disable
import views.hide
import views.show
import app.wallet.savings.toSavingsWalletUI
import java.io.IOException
import javax.inject.Inject

/**
 * Screen for making the first deposit into a new savings account; it needs a savings type and an
 * amount passed as arguments.
 */
class InitialDepositFragment : BaseFragment() {

    override val screenNameForAnalytics: String = "driver_savings_regular_account_creation_screen"

    private lateinit var binding: BalanceBinding
    private lateinit var viewModel: InitialDepositViewModel
    private lateinit var savingsType: SavingsType
    /**
     * Read from the arguments in onViewCreated, so it is only 0 if the caller passed 0.
     */
    private var amount: Int = 0
    /**
     * Fallback currency, replaced whenever a loaded wallet reports one. bindTexts reads it once,
     * so a later replacement does not update the note text.
     */
    private var currency = "UGX"

    @Inject
    lateinit var legacyBridgeManager: InteractorProvider

    /**
     * An ARGB value with alpha 00, so the pending area of the balance view is fully transparent.
     */
    private val backgroundColor = "#00FFFFFF"

    override fun onAttach(context: Context) {
        // Injects this fragment through the factory registered for its class in the app graph
        (CoreApplication.getInstance().androidInjectors.get()[this::class.java] as AndroidInjector.Factory<InitialDepositFragment>?)?.create(this)
            ?.inject(this)
                ?: throw java.lang.Exception("${this::class.simpleName} not bound in the graph")
        // Injection runs before super.onAttach, so legacyBridgeManager is already set before any
        // base-class attach work.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BalanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key is the class's fully qualified name, matching the key newInstance writes. A
        // missing argument throws instead of leaving the lateinit unset.
        arguments?.getSerializable("${SavingsType::class.java.name}")?.let {
            savingsType = it as SavingsType
        } ?: throw IOException("${this::class.java.simpleName} needs a ${SavingsType::class.java.simpleName} to populate")
        // Int::class.javaObjectType.name resolves to "java.lang.Integer", the same key newInstance
        // uses for the amount.
        arguments?.getSerializable("${Int::class.javaObjectType.name}")?.let {
            amount = it as Int
        } ?: throw IOException("${this::class.java.simpleName} needs a ${Int::class.javaObjectType.simpleName} to populate")
        // Order matters. setupListeners reads the lateinit viewModel field, so setupViewModel must
        // run first. setupUI needs savingsType and amount from the arguments above.
        setupViewModel()
        setupUI()
        setupListeners()
        trackScreen(true)
    }

    private fun setupViewModel() {
        // The ViewModel is scoped to this fragment, so it survives configuration changes. It is
        // only stored in the field after its observers are attached.
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(InitialDepositViewModel::class.java)
        viewModel.loadUserWallet()
        viewModel.state.observeNonNull(viewLifecycleOwner, ::renderState)
        // Every error shows a retry snackbar that runs the error's own retryAction, if any. It
        // also disables the cancel button.
        viewModel.errorStream.observeNonNull(viewLifecycleOwner) {
            showSnackBar(getString(DefaultValues.genericError), getString(DefaultValues.retry)) {
                it.retryAction?.invoke()
            }
            binding.cancelButton.disable()
        }
        viewModel.isLoading.observeNonNull(viewLifecycleOwner) {
            // The loading flag is pushed straight into the layout binding variable.
            binding.loading = it
        }
        this.viewModel = viewModel
    }

    private fun setupUI() {
        binding.balanceView.initHostsWithTransactionCheck(this, legacyBridgeManager, true)
        binding.balanceView.setBackgroundColorOnPendingShown(backgroundColor)
        renderSavingsType()
    }

    private fun renderSavingsType() {
        // Only DAILY sets the title, subtitle and note texts. Other types keep the layout's
        // defaults.
        when (savingsType) {
            SavingsType.DAILY -> bindTexts()
            else -> {

            }
        }
    }

    private fun bindTexts() {
        val formattedAmount = MoneyFormatter.format(amount)
        binding.buttonsInclude.title.text = getString(DefaultValues.dailyDepositTitle)
        binding.buttonsInclude.subtitle.text = getString(DefaultValues.dailyDepositSubtitle)
        binding.buttonsInclude.extra.show()
        binding.buttonsInclude.note.show()
        // The note template receives the currency first and then the formatted amount.
        binding.buttonsInclude.note.text = getString(DefaultValues.dailyDepositNote, currency, formattedAmount)
    }

    private fun setupListeners() {
        // The toolbar's navigation icon opens the cancel-account dialog instead of leaving the
        // screen. The cancel button below performs a plain back press.
        binding.headerInclude.toolbar.toolbar.setNavigationOnClickListener {
            trackAnalyticsForActivity(SavingsEvents.events.cancelClicked())
            showDialog(CancelAccountDialog.newInstance())
        }
        binding.cancelButton.setOnClick {
            trackAnalyticsForActivity(SavingsEvents.events.backClicked())
            requireActivity().onBackPressed()
        }
        binding.confirmButton.setOnClick {
            trackAnalyticsForActivity(SavingsEvents.events.confirmClicked())
            // Creation starts only from the PIN dialog's success callback. The ViewModel validates
            // before it creates the wallet.
            showPinDialog(legacyBridgeManager) {
                trackAnalyticsForActivity(SavingsEvents.events.createConfirmed())
                viewModel.validateThenCreateWallet(savingsType, amount)
            }
        }
        binding.amountLabel.setOnClick {
            trackAnalyticsForActivity(SavingsEvents.events.infoClicked())
            requireContext().showToast(getString(DefaultValues.amountInfo))
        }
    }

    private fun renderState(state: InitialDepositViewModel.ViewState) {
        when (state) {
            InitialDepositViewModel.ViewState.Initial -> {
            }
            is InitialDepositViewModel.ViewState.UserWalletLoaded -> {
                // A wallet that carries a currency updates the field used by later opening-balance
                // texts.
                state.wallet?.currency?.let { currency = it }
                // A missing currency renders as an empty string, and missing balances render as
                // 0.0. The blocked part of the wallet is shown as pending.
                binding.balanceView.setAmounts(state.wallet?.currency ?: "", state.wallet?.balance
                        ?: 0.toDouble(), state.wallet?.blockedWallet ?: 0.toDouble())
            }
            InitialDepositViewModel.ViewState.CannotCreate -> {
                // When creation is refused, a transfer dialog opens in account-creation mode.
                TransferDialog.Factory.newInstance(TransferDialog.Factory.Mode.CREATE_ACCOUNT).let {
                    showDialog(it)
                }
            }
            is InitialDepositViewModel.ViewState.WalletCreated -> {
                val confirmationDialog = SavingsDialog.newInstance()
                showDialog(confirmationDialog)
                // The listener is registered on the child fragment manager under this key, after
                // the dialog is shown. getBoolean defaults to false, so a result without the flag
                // leads to the accounts list.
                childFragmentManager.setFragmentResultListener("confirmation_request_key", this){
                    _, result ->
                    if (result.getBoolean("customize_account_key")){
                        confirmationDialog.dismiss()
                        // The !! requires WalletCreated to carry a non-null wallet when the
                        // customize path is chosen.
                        clearStackAndPush(AccountDetailsFragment.newInstance(state.wallet!!.toSavingsWalletUI()))
                    }else{
                        clearStackAndPush(MyAccountsFragment.newInstance())
                    }
                }
            }
            is InitialDepositViewModel.ViewState.OnLoadedOpeningBalance -> {
                // The same comma-formatted amount fills both texts, but the two templates take the
                // amount and currency in opposite order.
                with(state.amount.toString().formatWithCommas()){
                    binding.headerInclude.titleText.text = getString(DefaultValues.openingBalanceSubtitle, this, currency)
                    binding.headerInclude.titleText.show()
                    binding.buttonsInclude.detail.text = getString(DefaultValues.openingBalanceDetail, currency, this)
                }
                binding.buttonsInclude.detail.show()
                // Once an opening balance is known, the cancel button is hidden and only confirm
                // remains.
                binding.cancelButton.hide()
            }
        }
    }

    companion object {
        /**
         * Both values are stored under the class-name keys that onViewCreated requires. The amount
         * defaults to 0 when the caller omits it.
         */
        fun newInstance(savingsType: SavingsType, amount: Int = 0): InitialDepositFragment {
            val fragment = InitialDepositFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The Int is boxed to Integer for the Serializable bundle entry and is cast back in
            // onViewCreated.
            fragment.arguments?.putSerializable("${Int::class.javaObjectType.name}", amount)
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            fragment.arguments?.putSerializable("${SavingsType::class.java.name}", savingsType)
            return fragment
        }
    }
}
