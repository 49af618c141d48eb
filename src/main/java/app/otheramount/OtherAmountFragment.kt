/*
 * Runs a bottom sheet where the user types a custom airtime amount and checks it against the
 * purchase limits and wallet balance. onAttach injects dependencies, onCreateView builds the
 * binding, and onViewCreated wires the view model and the balance dialog. Each state from the view
 * model fills in the range, currency and balance, then hooks the input watcher and buttons. Every
 * keystroke re-validates the amount to colour the range text and enable submit. Submit parses the
 * field and calls the listener's onPurchase, and view-model errors go to onError with the field's
 * current amount.
 */
package app.otheramount

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import airtime.purchase.RentalState
import app.core.AppDelegate
import app.core.R
import app.core.utils.getColorCompat
import app.core.widgets.setDrawableClickListeners
import app.core.widgets.setDrawables
import app.errors.MoneyFormatter
import app.ui.binding.OtherAmountBinding
import androidx.lifecycle.ViewModelProvider
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import dagger.android.AndroidInjector
import javax.inject.Inject
import model.AirtimeAmount
import wallet5.InteractorProvider

class OtherAmountFragment : BaseBottomSheet() {

    private lateinit var binding: OtherAmountBinding
    private var listener: OtherAmountCallback? = null
    private var viewModel: OtherAmountViewModel? = null

    override val trackOnScreenFirstOpen: Boolean
        get() = false

    override var screenNameForAnalytics: String = ""

    /**
     * The check is inclusive, so an amount equal to the balance passes; 100.0 against a balance of
     * 100.0 is affordable.
     */
    private fun isAffordable(amount: Double, balance: Double) = amount <= balance
    /**
     * Both bounds are inclusive: with min 5 and max 500, both 5 and 500 pass but 500.01 fails.
     */
    private fun isInRange(amount: Double, min: Double, max: Double) = amount in min..max

    private fun parseAmountText(text: EditText) = text.text.toString().replace(",", "").toDouble()

    /**
     * This is filled in onAttach before super.onAttach runs, so it is ready when
     * setupDialogListener uses it.
     */
    @Inject
    lateinit var dialogHelper: InteractorProvider


    private fun setupDialogListener() {
        binding.balanceView.initWithCustomDialog(dialogHelper, true) { showDialog(it) }
    }

    // first: amount lies within min/max, second: amount is covered by the wallet balance
    private fun validateAmount(amount: String, purchaseData: RentalState): Pair<Boolean, Boolean> {
        if (amount.isEmpty()) {
            return Pair(false, false)
        }

        // Unlike parseAmountText, commas are not stripped here; setupAmountField limits the field
        // to TYPE_CLASS_NUMBER.
        val amountDouble = amount.toDouble()
        val isInRange = isInRange(amountDouble, purchaseData.minAmount, purchaseData.maxAmount)
        // A missing balance counts as 0.0, so any positive amount is then unaffordable.
        val isAffordable = isAffordable(amountDouble, purchaseData.wallet.balance ?: 0.0)

        return Pair(isInRange, isAffordable)
    }

    private fun watchAmountInput(purchaseData: RentalState?) {
        // With no purchase data there are no limits to check, so no watcher is attached.
        if (purchaseData == null) {
            return
        }

        binding.amountInput.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val (isInRange, isAffordable) = validateAmount(s.toString(), purchaseData = purchaseData)
                // The colour reflects only the range check, while submit needs both checks. For
                // example, an amount inside the range but above the balance shows the title colour
                // and keeps submit disabled.
                requireView().findViewById<TextView>(R.id.errorText).setTextColor(
                    getColorCompat(
                        if (isInRange) R.color.title else R.color.errorMessage
                    )
                )
                requireView().findViewById<Button>(R.id.submitButton).isEnabled =
                    isInRange && isAffordable
            }
        })
    }

    private fun setupAmountField() {

        binding.amountInput.apply {
            // The field accepts digits only.
            inputType = InputType.TYPE_CLASS_NUMBER

            // The top drawable is posted so the swap runs after the focus change is processed.
            setOnFocusChangeListener { _, hasFocus ->

                post {
                    setDrawables(
                        top = (if (hasFocus) R.drawable.ic_login_versionbackgroundicon else R.drawable.ic_login_logobig) to null
                    )
                }
            }

            // The right drawable clears the field only while it has focus; the empty text then
            // fails validation and disables submit.
            setDrawableClickListeners(onRightClick = {
                if (hasFocus()) {
                    post {
                        setText("")
                    }
                }
            })
        }
    }

    /**
     * This runs for every emitted state. Before the data loads, purchaseData is null, so min, max
     * and the currency are null and the balance update is skipped.
     */
    private fun renderState(state: OtherAmountViewModel.ViewState) {
        val purchaseData = state.purchaseData

        val min = purchaseData?.let { MoneyFormatter.format(it.minAmount) }
        val max = purchaseData?.let { MoneyFormatter.format(it.maxAmount) }
        binding.rangeText.text = getString(R.string.range_message, min, max)
        binding.currencyText.text = purchaseData?.wallet?.currency
        // Missing wallet fields fall back to an empty currency and 0.0 amounts.
        purchaseData?.wallet?.run {
            binding.balanceView.setAmounts(
                currency = currency ?: "",
                amount = balance ?: 0.0,
                pending = blockedWallet ?: 0.0
            )
        }

        setupAmountField()


        binding.submitButton.setOnClickListener {
            // The watcher enables submit only for an amount that is in range and affordable; the
            // amount is sent with the wallet currency before the sheet closes.
            val amount = parseAmountText(binding.amountInput)
            listener?.onPurchase(AirtimeAmount(amount, state.purchaseData?.wallet?.currency ?: "", true))
            dismiss()
        }

        watchAmountInput(purchaseData)

        binding.closeButton.setOnClickListener {
            dismiss()
        }
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment, and creating it starts loadPurchaseData from
        // its init block.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(OtherAmountViewModel::class.java)
        viewModel?.apply {
            state.observe(this@OtherAmountFragment) { renderState(it) }
            isLoading.observe(this@OtherAmountFragment) { showLoading ->
                binding.setIsLoading(showLoading)
            }

            errorStream.observe(this@OtherAmountFragment) { error ->

                val amount = when (val text = binding.amountInput.text.toString()) {
                    "" -> .0
                    else -> text.replace(",", "").toDouble()
                }
                listener?.onError(amount, error.failure)
            }
        }
    }

    /**
     * Without a listener, both purchases and errors are dropped.
     */
    fun setListener(listener: OtherAmountCallback?) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        // The factory is looked up in the app-wide injector map, and an unbound fragment throws
        // before super.onAttach is reached.
        val map = AppDelegate.getInstance().androidInjectors.get()
        val injector = map[OtherAmountFragment::class.java] as AndroidInjector.Factory<OtherAmountFragment>?
            ?: throw java.lang.Exception(String.format("%s not bound in the graph", OtherAmountFragment::class.simpleName))

        injector.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must exist before onViewCreated, because setupViewModel and
        // setupDialogListener both use it.
        binding = OtherAmountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupDialogListener()
    }

    companion object {
        /**
         * The sheet is created without arguments, and callers attach results through setListener.
         */
        fun create(): OtherAmountFragment = OtherAmountFragment()
    }
}
