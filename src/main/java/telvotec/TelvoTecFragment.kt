/*
 * Lets the user pick or type a daily savings amount, either to set up a new daily plan or to
 * change the amount on an existing wallet. The factory methods store an editing flag and, for
 * edits, the wallet in the arguments; onCreateView copies the flag into binding.isEditing, which
 * then picks the analytics events, the back behaviour and which buttons hide while loading. A text
 * watcher on the input keeps binding.pageIndex in step with the preset buttons, and those buttons
 * only write text back into the input. Setup continues to InitialDepositFragment, while an update
 * goes through TelvoTecViewModel and, on its Updated state, replaces the stack with
 * AccountDetailsFragment.
 */
package telvotec

import app.di.support.AccountDetailsFragment
import savings.analytics.SavingsEvents
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.di6.CoreApplication
import app.R as SavingsR
import app.cancelaccount.CancelAccountDialog
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector
import app.ui.binding3.FormBinding
import app.wallet.savings.SavingsWalletUI
import extensions.disable
import extensions.enable
import extensions.hide
import extensions.observe
import extensions.show
import savings.initialdeposit.InitialDepositFragment
import java.io.IOException
import savings.SavingsType
import transfer.ui.TransferDialog
import common.util.ThousandsTextWatcher
import common.util.stripCommas
import common.util.trackAnalyticsForActivity

class TelvoTecFragment : BaseFragment() {

    companion object {
        fun newInstance() = TelvoTecFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                // The editing flag is keyed by the boxed Boolean class name, and onCreateView
                // reads it back with the same key.
                putSerializable(Boolean::class.javaObjectType.name, false)
            }
        }
        /**
         * Both writes reuse the same Bundle, so it ends up holding the flag set to true and the
         * wallet.
         */
        fun newInstanceWithWallet(walletUI: SavingsWalletUI) = TelvoTecFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putSerializable(Boolean::class.javaObjectType.name, true)
            }
            arguments = (arguments ?: Bundle()).apply {
                putParcelable(SavingsWalletUI::class.java.name, walletUI)
            }
        }
    }

    private lateinit var binding: FormBinding

    private lateinit var viewModel: TelvoTecViewModel

    /**
     * Set only in edit mode; showLoading, saveDailyBalance and the update button all branch on
     * whether it is null.
     */
    private var wallet : SavingsWalletUI? = null

    /**
     * Stays 0, the pageIndex that means no preset is selected, and the continue button compares
     * against it.
     */
    private val savedAmount: Int = 0
    private val defaultAmount = 0.toString()
    private fun getAmountInput(): Int? {
        // Returns null for empty or non-numeric text and for values too large for Int.
        return ThousandsTextWatcher.stripSeparators(binding.inputField.text.toString()).toIntOrNull()
    }

    /**
     * The 1-based pageIndex for each entry in presetLabels at the same position, so "2000" maps to
     * 3.
     */
    private val presetValues: List<Int> = listOf(1, 2, 3, 4, 5, 6, 7, 8)
    private val presetLabels: List<String> = listOf("500", "1000", "2000", "3000", "6000", "10000", "20000", "30000")

    override val screenNameForAnalytics get() = "TelvoTecFragment"

    /**
     * Injection runs before super.onAttach so that injected members such as viewModelFactory exist
     * before setupViewModel uses them; a missing binding fails with an exception.
     */
    override fun onAttach(context: Context) {
        (CoreApplication.getInstance().androidInjectors.get() as Map<Class<*>, AndroidInjector.Factory<Any>>)
            .get(TelvoTecFragment::class.java)
            ?.apply { create(this@TelvoTecFragment).inject(this@TelvoTecFragment) }
            ?: throw Exception(
                String.format(
                    "%s not bound in the graph",
                    TelvoTecFragment::class.simpleName
                )
            )
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormBinding
            .inflate(inflater, container, false)
            .apply {
                // Throws if the fragment was not built through newInstance or
                // newInstanceWithWallet, since only they write this flag.
                isEditing = arguments
                    ?.getSerializable(Boolean::class.javaObjectType.name)
                    ?.let { it as Boolean }
                    ?:  throw IOException(
                        "${TelvoTecFragment::class.java.simpleName} needs a ${Boolean::class.javaObjectType.simpleName} to populate"
                    )
            }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupViewModel so that wallet is already set when showLoading handles the
        // first isLoading value.
        loadWalletFromArguments()
        setupViewModel()
        setupListeners()
    }

    private fun loadWalletFromArguments()  {
        if (binding.isEditing == true) {
            trackAnalyticsForActivity(this, SavingsEvents.dailyUpdateScreenViewed())
            if (arguments != null)
                wallet =
                    arguments?.getParcelable<SavingsWalletUI>(SavingsWalletUI::class.java.name) as SavingsWalletUI
            else
                throw IOException("${TelvoTecFragment::class.java.simpleName} needs a ${SavingsWalletUI::class.java.simpleName} to populate")

            // Shows the wallet's current auto-credit amount, or an empty string when it has none.
            binding.bodyView.text = getString(
                SavingsR.string.savings_daily_balance_caption_update_amount,
                wallet?.autoCreditsResponse?.amount ?: ""
            )

        } else {
            trackAnalyticsForActivity(this, SavingsEvents.dailySetupScreenViewed())
        }

    }

    private fun setupViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory.get())[TelvoTecViewModel::class.java]

        observe(viewModel.state, this) { state ->
            if (state is TelvoTecViewModel.ViewState.Updated) {
                saveDailyBalance()
            }
            else if (state is TelvoTecViewModel.ViewState.Error) {
                showDialog(buildUpdateAccountDialog())
            }
            else if (state is TelvoTecViewModel.ViewState.Idle) {

            }
        }

        observe(viewModel.isLoading, this) { isLoading ->
            showLoading(isLoading)
        }
    }

    /**
     * Example: "0" fails on the > 0 check, "" passes isDigitsOnly but fails to parse, and an
     * amount beyond Int range fails toIntOrNull.
     */
    private fun isAmountValid(): Boolean {
        val rawValue = binding.inputField.text.toString()
        return with(ThousandsTextWatcher.stripSeparators(rawValue)) {
            TextUtils.isDigitsOnly(this@with) && this@with.toIntOrNull() != null && this@with.toInt() > 0
        }
    }

    private fun buildUpdateAccountDialog(): TransferDialog = TransferDialog.newInstance(
        TransferDialog.Factory.Mode.UPDATE_ACCOUNT
    )


    /**
     * INVISIBLE keeps the hidden views' space, so the layout does not jump when the spinner
     * toggles.
     */
    private fun showLoading(isLoading: Boolean) {
        fun Boolean.asViewVisibility(): Int {
            return if (this) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
        // In setup mode the whole button row hides; in edit mode only the update button does.
        if (wallet == null)
            binding.buttonsLayout.visibility = isLoading.not().asViewVisibility()
        else
            binding.thirdActionButton.visibility = isLoading.not().asViewVisibility()

        binding.progressBar.visibility = isLoading.asViewVisibility()
    }

    /**
     * Does nothing without a wallet or a numeric input; if autoCreditsResponse is null the copied
     * wallet keeps it null.
     */
    private fun saveDailyBalance() {
        wallet?.also { _wallet ->
            binding.inputField.text.toString().stripCommas().toIntOrNull()?.let { newBalance ->
                clearStackAndPush(
                    AccountDetailsFragment.newInstance(
                        _wallet.copy(autoCreditsResponse = _wallet.autoCreditsResponse?.copy(amount = newBalance)),
                        "KEY_UPDATED_DAILY_BALANCE"
                    )
                )
            }
        }
    }

    private fun setupListeners() {
        binding.inputField.addTextChangedListener(ThousandsTextWatcher(binding.inputField) { charSequence ->
            binding.captionView.hide()

            // Null text falls back to "0", which gives amount 0 and disables the continue button.
            val amount = ThousandsTextWatcher.stripSeparators(charSequence ?: defaultAmount).toIntOrNull()

            if (amount != null && amount > 0) {
                binding.secondActionButton.enable()
            } else {
                binding.secondActionButton.disable()
            }
            // Example: "2000" is at index 2, so pageIndex becomes 3; "2500", or a null amount that
            // turns into the string "null", matches nothing, and pageIndex falls to 0.
            if (presetLabels.contains(amount.toString())) {
                binding.pageIndex = presetLabels.indexOf(amount.toString()) + 1
                binding.gridLayout.invalidate()
            } else {
                binding.pageIndex = 0
                binding.gridLayout.invalidate()
            }
            charSequence ?: ""
        })

        // Preset clicks also set the input text, which runs the watcher above and recomputes
        // pageIndex from that text.
        binding.sixthButton.setOnClickListener {
            binding.pageIndex = presetValues[0]
            binding.gridLayout.invalidate()
            binding.inputField.setText(presetLabels[0])
        }

        binding.firstButton.setOnClickListener {
            binding.pageIndex = presetValues[1]
            binding.gridLayout.invalidate()
            binding.inputField.setText(presetLabels[1])
        }
        binding.thirdButton.setOnClickListener {
            binding.pageIndex = presetValues[2]
            binding.gridLayout.invalidate()
            binding.inputField.setText(presetLabels[2])
        }
        binding.fourthButton.setOnClickListener {
            binding.pageIndex = presetValues[3]
            binding.gridLayout.invalidate()
            binding.inputField.setText(presetLabels[3])
        }
        binding.seventhButton.setOnClickListener {
            binding.pageIndex = presetValues[4]
            binding.gridLayout.invalidate()
            binding.inputField.setText(presetLabels[4])
        }
        binding.secondButton.setOnClickListener {
            binding.pageIndex = presetValues[5]
            binding.gridLayout.invalidate()
            binding.inputField.setText(presetLabels[5])
        }
        binding.confirmButton.setOnClickListener {
            binding.pageIndex = presetValues[6]
            binding.gridLayout.invalidate()
            binding.inputField.setText(presetLabels[6])
        }
        binding.fifthButton.setOnClickListener {
            binding.pageIndex = presetValues[7]
            binding.gridLayout.invalidate()
            binding.inputField.setText(presetLabels[7])
        }

        binding.logoView.setOnClickListener {
            // When editing, a tap only goes back; during setup it asks for confirmation through
            // the cancel dialog first.
            if (binding.isEditing == true) {
                onBackPressed()
            } else {
                showDialog(CancelAccountDialog.newInstance())
            }
        }

        binding.firstActionButton.setOnClickListener {
            // Logs the setup or the update cancel event, matching the mode, before leaving the
            // screen.
            trackAnalyticsForActivity(this, if (binding.isEditing != true) SavingsEvents.dailySetupCancelled() else SavingsEvents.dailyUpdateCancelled())
            requireActivity().onBackPressed()
        }

        // Invalid input only shows the caption; the watcher hides it again on the next edit.
        binding.secondActionButton.setOnClickListener {
            if (isAmountValid()) {
                val amount = getAmountInput()
                val pageIndex = binding.pageIndex
                // A page index of 0 means the amount was typed instead of picked from the presets
                if (pageIndex == null || pageIndex != savedAmount) {
                    trackAnalyticsForActivity(this, if (binding.isEditing != true) SavingsEvents.dailyPresetAmountSelected(amount ?: 0) else SavingsEvents.dailyUpdatePresetAmountSelected(amount ?: 0))
                } else {
                    trackAnalyticsForActivity(this, if (binding.isEditing != true) SavingsEvents.dailyCustomAmountEntered(amount ?: 0) else SavingsEvents.dailyUpdateCustomAmountEntered(amount ?: 0))
                }
                if (binding.isEditing == true) {
                    trackAnalyticsForActivity(this, SavingsEvents.dailyUpdateContinueClicked())
                } else {
                    trackAnalyticsForActivity(this, SavingsEvents.dailySetupContinueClicked())
                }
                // isAmountValid has already passed, so the 0 fallback is only reached if parsing
                // here fails.
                val selectedAmount = getAmountInput() ?: defaultAmount.toInt()
                pushStack(
                    InitialDepositFragment.newInstance(
                        SavingsType.DAILY,
                        selectedAmount
                    )
                )
            } else {
                binding.captionView.show()
            }
        }

        // Sends the update only when a wallet is present and the text parses; the result comes
        // back through the state observer, which calls saveDailyBalance.
        binding.thirdActionButton.setOnClickListener {
            if (!isAmountValid()) {
                binding.captionView.show()
                return@setOnClickListener
            }
            val newBalance = binding.inputField.text.toString().stripCommas().toIntOrNull()
            wallet?.also { newBalance?.let { newBalance -> viewModel.updateValue(it, newBalance) } }
        }
    }
}
