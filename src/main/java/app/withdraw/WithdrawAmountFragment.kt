/*
 * Lets the user enter an amount to withdraw through a chosen partner, checks it against the limits
 * and the wallet balance, and moves on to a confirmation screen. The partner arrives in the
 * arguments Bundle built by newInstance and is read in onViewCreated, which then builds the view
 * model; later steps are driven by its LiveData. When limits arrive, setupUI reveals the content,
 * fills the limit summary and wires the amount field. Each edit asks the view model for a fee and
 * re-runs validation, which toggles the continue button. The fee, tax and limits cached in the
 * view model are read back both for validation and when building the confirmation data.
 */
package app.withdraw

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.facebook.shimmer.ShimmerFrameLayout
import com.gartara.android_core_ui.presentation.views.BalanceView
import com.gartara.domain.entity.transaction.TransactionSubTypes
import com.gartara.domain.entity.withdraw.Partner
import com.gartara.domain.entity.withdraw.WithdrawTransactionFee
import app.model4.UserWallet
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.enable
import app.navigation.formatAmount
import app.navigation.hide
import app.navigation.hideKeyboardOfFragment
import app.navigation.ifBothNonNull
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.setDrawableClickListeners
import app.navigation.show
import app.navigation.throttleClicks
import app.presentation.main.EnterWithdrawAmountViewModel
import app.res.ColorIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.withdraw.ui.EnterWithdrawConfirmationUI
import app.withdraw.ui.WithdrawConfirmationUI
import app.withdraw.ui.WithdrawLimits
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import ui.base.BaseFragment
import com.jakewharton.rxbinding3.widget.textChanges
import wallet5.InteractorProvider
import widget.datepicker.DecimalInputWatcher
import java.io.IOException
import java.util.concurrent.TimeUnit

class WithdrawAmountFragment : BaseFragment(){

    /**
     * Set in onViewCreated from the arguments; reading it earlier throws because it is lateinit.
     */
    private lateinit var partner: Partner

    override val layoutId: Int get() =LayoutIds.fragmentWithdrawAmount

    override val screenNameForAnalytics: String get() {
        return "enter_withdraw_amount_screen"
    }

    /**
     * Assigned at the end of setupViewModel, so helpers such as getFee and updateAmount only work
     * after onViewCreated has run.
     */
    private lateinit var viewModel: EnterWithdrawAmountViewModel

    lateinit var legacyBridgeManager: InteractorProvider

    companion object Factory {
        /**
         * Reuses any existing arguments Bundle and stores the partner under the name of the Int
         * class, the same key onViewCreated reads back.
         */
        fun newInstance(partner: Partner) =
            WithdrawAmountFragment().apply {
                val bun= arguments ?: Bundle()
                bun.putParcelable( Int::class.java.name,partner)
                arguments=bun
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs whenever the view model publishes non-null limits. The balance view's custom dialog is
     * shown through showDialog, and the input listeners capture these limits, so validation uses
     * the limits of that emission.
     */
    private fun setupUI(purchasePurchaseData: WithdrawLimits) {
        requireView().findViewById<BalanceView>(ViewIds.balanceView).initWithCustomDialog(legacyBridgeManager,true){
            showDialog(it)
        }
        showContent()
        showPurchaseSummary(purchasePurchaseData)

        setupInputListeners(purchasePurchaseData)
        requireView().findViewById<EditText>(ViewIds.amountInput).requestFocus()
    }

    /**
     * Fills the tax and fee labels with the formatted amounts and the currency of the current
     * limits, or an empty string if there are none yet.
     */
    private fun updateTransactionFee(fee: WithdrawTransactionFee) {
        requireView().findViewById<TextView>(ViewIds.taxLabel).text = getString(
            ResourceIdsPrimary.taxFormat, getWalletName(), fee.tax.formatAmount()
        )

        requireView().findViewById<TextView>(ViewIds.feeLabel).text = getString(
            ResourceIdsPrimary.feeFormat, getWalletName(), fee.commission.formatAmount()
        )

    }

    /**
     * Returns (inRange, sufficientBalance); an empty string yields (false, false) before any
     * parsing. With limits 10..500, balance 100, tax 2 and fee 3, an amount of 96 gives (true,
     * false) because 96 + 2 + 3 = 101 exceeds 100, while 95 gives (true, true).
     */
    private fun validateAmount(amount: String, purchaseData: WithdrawLimits): Pair<Boolean, Boolean> {
        if(amount.isEmpty()) return false to false
        val amountDouble =amount.toDouble()
        return isAmountInRange(amountDouble, purchaseData.minAmount, purchaseData.maxAmount) to hasSufficientBalance(
            amountDouble,  purchaseData.wallet.balance, getTax(), getFee()
        )
    }

    /**
     * A zero or negative balance is never sufficient, even for a zero amount; otherwise amount
     * plus tax plus fee must not exceed the balance, so an exact match passes.
     */
    private fun hasSufficientBalance(
        amount: Double,
        balance: Double,
        tax: Double,
        fee: Double
    ) = if (balance <= 0) false else amount + tax + fee <= balance

    private fun isAmountInRange(amount: Double, minAmount: Double, maxAmount: Double): Boolean {
        // Both bounds are inclusive.
        return amount >= minAmount && amount <= maxAmount
    }

    /**
     * Until a fee has been loaded, commission and tax count as 0.0, so the balance check then
     * compares only the bare amount.
     */
    private fun getFee() = viewModel.fee.value?.commission ?: 0.0

    private fun getTax() = viewModel.fee.value?.tax ?: 0.0

    private fun getWalletName() = viewModel.limits.value?.wallet?.currency ?: ""

    /**
     * Only acts on empty text, putting the hint strings back in the tax and fee labels; for
     * non-empty text the labels keep whatever updateTransactionFee last wrote.
     */
    private fun showEmptyAmountHints(it: CharSequence) {
        if (it.isEmpty()) {
            requireView().findViewById<TextView>(ViewIds.taxLabel).text = getString(
                ResourceIdsPrimary.taxHint
            )

            requireView().findViewById<TextView>(ViewIds.feeLabel).text = getString(
                ResourceIdsPrimary.feeHint
            )

        }
    }

    private fun observeValidity(observable: Observable<Pair<Boolean, Boolean>>) {
        // The first emission comes from the field's initial value at subscription, so skipping it
        // leaves the continue button and the limits colour unchanged until the user edits.
        observable.skip(1)
            .subscribe {
                updateSubmitState(it)
            }.addTo(disposables)
    }

    private fun updateSubmitState(it: Pair<Boolean, Boolean>) {
        val(isAmountInRange, isAmountInBalance) = it
        // Does nothing once the fragment has no context. The limits label turns to the error
        // colour only for an out-of-range amount, while the button needs both checks to pass.
        context?.let { context ->

            requireView().findViewById<TextView>(ViewIds.limitsLabel).setTextColor(
                if (isAmountInRange) ContextCompat.getColor(context, ColorIds.defaultTextColor)
                else ContextCompat.getColor(context, ColorIds.errorTextColor)
            )

            requireView().findViewById<Button>(ViewIds.continueButton).isEnabled = isAmountInRange && isAmountInBalance

        }
    }

    /**
     * Gets the view model through the injected factory and subscribes each LiveData with
     * observeNonNull, so null values never reach the handlers.
     */
    private fun setupViewModel() {
        val viewModel = ViewModelProvider(
            this,
            viewModelFactory.get()
        )[EnterWithdrawAmountViewModel::class.java]
        with(viewModel) {
            observeNonNull(limits, ::setupUI)
            observeNonNull(userWallet, ::setupBalanceView)
            observeNonNull(fee, ::updateTransactionFee)
            // While loading, the continue button is made invisible and a progress bar takes its
            // place.
            observeNonNull(viewModel.loading) {
                if (it) {
                    requireView().findViewById<Button>(ViewIds.continueButton).makeInvisible()
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar).show()
                } else {
                    requireView().findViewById<Button>(ViewIds.continueButton).show()
                    requireView().findViewById<ProgressBar>(ViewIds.progressBar).hide()
                }
            }
            // Session expiry, suspension and the houstonProblem signal each lead away from this
            // screen through the shared navigation actions.
            observeNonNull(sessionExpired, StartActivityWithToast(this@WithdrawAmountFragment))
            observeNonNull(suspended, StartActivityFromFragment(this@WithdrawAmountFragment))
            observeNonNull(houstonProblem, NavigateToStartAction(this@WithdrawAmountFragment))
        }
        this.viewModel = viewModel
    }

    /**
     * Missing wallet fields fall back to an empty currency and zero amounts.
     */
    private fun setupBalanceView(userWallet: UserWallet) {
        val view = requireView().findViewById<BalanceView>(ViewIds.balanceView)
        view.setAmounts(
            userWallet.currency ?: "",
            userWallet.balance ?: 0.0,
            userWallet.blockedWallet ?: 0.0
        )
    }

    private fun setupInputListeners(purchasePurchaseData: WithdrawLimits) {

        // Validity stream: it re-reads the field text rather than using the emitted value, strips
        // grouping separators and validates; observeValidity subscribes to it.
        val amountComposite = requireView().findViewById<EditText>(ViewIds.amountInput).textChanges()
            .map {
                showEmptyAmountHints(it)
                validateAmount(
                    DecimalInputWatcher.removeGrouping(requireView().findViewById<EditText>(ViewIds.amountInput).text.toString()),
                    purchasePurchaseData
                )
            }

        // Fee stream: skipInitialValue avoids a fee request for the prefilled text, and every
        // later edit, trimmed and ungrouped, goes to updateAmount in doOnNext, ahead of the
        // debounce.
        requireView().findViewById<EditText>(ViewIds.amountInput).textChanges().skipInitialValue()
            .map {
                DecimalInputWatcher.removeGrouping(it.toString().trim())
            }.doOnNext {
                updateAmount(it)
            }.debounce(
                350,
                TimeUnit.MILLISECONDS
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe().addTo(disposables)

        // Tapping the right-hand drawable clears the amount only while the field has focus; the
        // clear is posted so that it runs after the current touch handling.
        requireView().findViewById<EditText>(ViewIds.amountInput)
            .setDrawableClickListeners(onRightClick = {
                val field = requireView().findViewById<EditText>(ViewIds.amountInput)
                if (field.hasFocus()) {
                    field.post {
                        requireView().findViewById<EditText>(ViewIds.amountInput).setText("")
                    }
                }
            })

        requireView().findViewById<Toolbar>(ViewIds.withdrawAmountToolbar).setNavigationOnClickListener { onBackPressed2(it) }

        observeValidity(amountComposite)

        // throttleClicks limits rapid taps. The amount is parsed from the field again at click
        // time, and navigation happens only when both limits and fee are cached in the view model;
        // otherwise the click only hides the keyboard.
        requireView().findViewById<Button>(ViewIds.continueButton).throttleClicks {
            hideKeyboardOfFragment()

            val amount = DecimalInputWatcher.removeGrouping(
                requireView().findViewById<EditText>(ViewIds.amountInput).text.toString()
            ).toDouble()

            ifBothNonNull(
                viewModel.limits.value, viewModel.fee.value
            ) { limits, fee ->
                pushStack(
                    WithdrawConfirmationFragment.newInstance(
                        EnterWithdrawConfirmationUI(
                            partner = partner,
                            withdrawConfirmationUI = WithdrawConfirmationUI(
                                purchaseData = purchasePurchaseData,
                                transactionFee = fee,
                                amount = amount,
                                note = requireView().findViewById<EditText>(ViewIds.modeInput).text.toString(),
                                transactionSubTypes = TransactionSubTypes.S2A_WITHDRAW_TO_AGENT
                            )

                        )

                    )
                )
            }
        }
        // Every reader of this field passes its text through DecimalInputWatcher.removeGrouping
        // before parsing it or requesting a fee.
        requireView().findViewById<EditText>(ViewIds.amountInput)
            .addTextChangedListener(DecimalInputWatcher(requireView().findViewById<EditText>(ViewIds.amountInput)))
    }

    private fun onBackPressed2(view: View) {
        activity?.onBackPressed()
    }



    /**
     * toIntOrNull turns any text that is not a whole number, including empty text, into null
     * before it reaches loadFee.
     */
    private fun updateAmount(amount: String) =
        viewModel.loadFee(amount.toIntOrNull())

    /**
     * Shows the min and max limits with the wallet currency and limits the amount field to the
     * plain number input class, with no decimal flag.
     */
    private fun showPurchaseSummary(b: WithdrawLimits) {
        val minAmount = b.minAmount.formatAmount()
        val maxAmount = b.maxAmount.formatAmount()
        val purchaseTitle =
            getString(
                ResourceIdsPrimary.withdrawLimitsFormat,
                minAmount, maxAmount, b.wallet.currency
            )
        requireView().findViewById<TextView>(ViewIds.currencyLabel).text = b.wallet.currency
        requireView().findViewById<TextView>(ViewIds.limitsLabel).text = purchaseTitle
        requireView().findViewById<EditText>(ViewIds.amountInput).inputType =
            InputType.TYPE_CLASS_NUMBER
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The partner is stored under the name of the Int class, see newInstance
        val simpleName = javaClass.simpleName
        val keyClass = Int::class.java
        val message = simpleName + " needs a " + keyClass.simpleName + " to populate"
        // Missing arguments raise an IOException whose message is built from this class's name and
        // the key class name; if the Bundle exists but lacks the key, the cast to Partner throws
        // instead.
        if (arguments == null) {
            throw IOException(message)
        }
        partner = arguments?.getParcelable<Parcelable>(keyClass.name) as Partner

        // Built after partner is read, so any observer firing from here on finds it set.
        setupViewModel()

    }

    /**
     * Swaps the shimmer placeholder for the real content: it stops and hides the placeholder,
     * reveals the fee and tax labels, enables both inputs and paints the currency and limits
     * labels with the content background.
     */
    private fun showContent() {
        with(requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout)) {
            stopShimmer()
            hide()
        }

        requireView().findViewById<TextView>(ViewIds.feeLabel).show()
        requireView().findViewById<TextView>(ViewIds.taxLabel).show()
        requireView().findViewById<EditText>(ViewIds.amountInput).enable()
        requireView().findViewById<EditText>(ViewIds.modeInput).enable()
        ContextCompat.getColor(requireContext(), ColorIds.contentBackgroundColor).run {
            requireView().findViewById<TextView>(ViewIds.currencyLabel).setBackgroundColor(this)
            requireView().findViewById<TextView>(ViewIds.limitsLabel).setBackgroundColor(this)
        }

    }
}
