/*
 * Shows a wallet balance and a pending amount, and reveals pending content once the user confirms
 * a PIN. One of the init methods must run before any tap. They set the lateinit interactorProvider
 * and choose how dialogs appear: through the host fragment, or through customShowDialog when no
 * host is set. Tapping the balance text opens the PIN dialog, and a confirmed PIN sets isPending
 * and redraws. displayAmounts then switches to the pending look only when transaction checking is
 * on and the pending amount is positive.
 */
package com.gartara.android_core_ui.presentation.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResultListener
import com.gartara.android_core_ui.presentation.BaseFragment
import databinding.BalanceViewBinding
import databinding.PendingDialogBinding
import ids.StyleableIds
import wallet5.InteractorProvider
import app.ui.sheet.AirtimeBottomSheetDialog
import app.core.utils.TextViewUtils

class BalanceView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    val binding: BalanceViewBinding = BalanceViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private lateinit var interactorProvider: InteractorProvider

    /**
     * Set only by the two host-based init methods; initWithCustomDialog leaves any earlier host in
     * place, and that host still takes priority.
     */
    private var dialogHost: BaseFragment? = null
    var customShowDialog: (DialogFragment) -> Unit = {}

    private var amount: Double = 0.0
    private var pendingAmount: Double = 0.0
    private var isPending: Boolean = false
    private var isDefaultState: Boolean = false
    private var shouldCheckTransaction: Boolean = false
    private var currency: String = ""
    /**
     * Hex string passed to Color.parseColor when the pending look is applied; a malformed value
     * makes parseColor throw.
     */
    private var pendingBalanceColor: String = "#EFEFEF"
    /**
     * The same key both creates the PIN dialog and names its result, so a change through
     * pinConfirmationRequestKey affects only dialogs opened afterwards.
     */
    private var pinConfirmationKey: String = "WALLET_PIN_CONFIRMATION"

    // Shows the dialog through the host fragment when one is set, otherwise through the custom callback
    private val showDialog: (DialogFragment) -> Unit = { dialogFragment ->
        val host = dialogHost
        if (host != null) {
            host.showDialog(dialogFragment)
        } else {
            customShowDialog(dialogFragment)
        }
    }

    var pinConfirmationRequestKey: String
        get() = pinConfirmationKey
        set(value) { pinConfirmationKey = value }

    /**
     * Runs after the property initializers above, so binding already exists; the check-transaction
     * label starts visible.
     */
    init {
        TextViewUtils.setMaskedText(binding.amount)
        setCheckTransactionTvVisibility(true)
        setupClickListeners()
        setupStyle(attrs)
    }

    fun initHosts(hostFragment: BaseFragment, interactorProvider: InteractorProvider) {
        this.dialogHost = hostFragment
        this.interactorProvider = interactorProvider
        // This variant always turns transaction checking off, so displayAmounts never applies the
        // pending look.
        this.shouldCheckTransaction = false
    }

    fun initHostsWithTransactionCheck(
        hostFragment: BaseFragment,
        interactorProvider: InteractorProvider,
        shouldCheckTransaction: Boolean,
    ) {
        this.dialogHost = hostFragment
        this.interactorProvider = interactorProvider
        this.shouldCheckTransaction = shouldCheckTransaction
    }

    fun initWithCustomDialog(
        interactorProvider: InteractorProvider,
        shouldCheckTransaction: Boolean,
        showDialogFn: (DialogFragment) -> Unit,
    ) {
        this.customShowDialog = showDialogFn
        this.interactorProvider = interactorProvider
        this.shouldCheckTransaction = shouldCheckTransaction
    }

    /**
     * Redraws both amounts in the given currency and may switch to the pending look if a PIN was
     * confirmed earlier.
     */
    fun setAmounts(currency: String, amount: Double, pending: Double) {
        this.currency = currency
        this.amount = amount
        this.pendingAmount = pending
        displayAmounts()
    }

    fun setBackgroundColorOnPendingShown(color: String) {
        this.pendingBalanceColor = color
    }

    fun setCheckTransactionTvVisibility(isVisible: Boolean) {
        binding.checkTransaction = isVisible
    }

    fun setDefaultVisibility(isVisible: Boolean) {
        this.isDefaultState = isVisible
        binding.defaultState = isVisible
        displayAmounts()
    }

    private fun showPendingContentLater() {
        isPending = true
        binding.defaultState = true
        displayAmounts()
    }

    private fun setupClickListeners() {
        binding.textView2.setOnClickListener {
            // Once the PIN is confirmed, the balance text stops opening new PIN dialogs.
            if (!isPending) {
                showPasscodeDialog()
            }
        }

        binding.iconDownArrow.setOnClickListener {
            showPendingDialogOptionsNoUpdate()
        }
    }

    private fun showPasscodeDialog() {
        val pinDialog = interactorProvider.uiInteractor.createPinDialog(pinConfirmationKey)
        showDialog(pinDialog)
        // The listener sits on the dialog itself; only a confirmed PIN changes state, and a
        // rejected one leaves the view as it was.
        pinDialog.setFragmentResultListener(pinConfirmationKey) { _, data ->
            val isValid = interactorProvider.uiInteractor.isPinConfirmed(data)
            if (isValid) {
                showPendingContentLater()
            }
        }
    }

    private fun applyBackgroundColor(hexColor: String) {
        val color = Color.parseColor(hexColor)
        binding.container.setBackgroundColor(color)
    }

    /**
     * Both buttons of this bottom sheet only dismiss it; the view's state is unchanged.
     */
    private fun showPendingDialogOptionsNoUpdate() {
        val dialog = AirtimeBottomSheetDialog(context)
        val bindingDialog: PendingDialogBinding =
            PendingDialogBinding.inflate(LayoutInflater.from(context), null, false)
        with (bindingDialog) {
            cancel.setOnClickListener {
                dialog.dismiss()
            }
            redirectMePending.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(bindingDialog.root)
        dialog.show()
    }

    private fun showNewDefaultUIPendingTransactions() {
        // Nothing in this class turns the pending layout or its background back off.
        isDefaultState = true
        binding.pendingShown = true
        applyBackgroundColor(pendingBalanceColor)
    }

    private fun displayAmounts() {
        TextViewUtils.setMaskedAmount(binding.amount, amount, currency)
        TextViewUtils.setMaskedAmount(binding.pendingAmount, pendingAmount, currency)
        // Example: after a confirmed PIN with checking on, pending 0.0 keeps the normal look,
        // while pending 5.0 switches to the pending one.
        if (isPending && shouldCheckTransaction && pendingAmount > 0) {
            showNewDefaultUIPendingTransactions()
        }
    }

    private fun setupStyle(attributeSet: AttributeSet?) {
        attributeSet?.apply {
            with (context.obtainStyledAttributes(this, StyleableIds.balanceView)) {
                // Size attributes default to 0, which keeps the layout's own text size.
                val titleSize = getDimensionPixelSize(StyleableIds.balanceViewTitleSize, 0)
                if (titleSize > 0) {
                    binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
                }

                val amountSize = getDimensionPixelSize(StyleableIds.balanceViewAmountSize, 0)
                if (amountSize > 0) {
                    binding.amount.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountSize.toFloat())
                }

                // Padding defaults to 8 px per side when attributes exist but these two are
                // absent. It is applied only when both are positive, so 0 in either keeps the
                // layout padding.
                val horizontalPadding = getDimensionPixelSize(StyleableIds.balanceViewHorizontalPadding, 8)
                val verticalPadding = getDimensionPixelSize(StyleableIds.balanceViewVerticalPadding, 8)
                if (horizontalPadding > 0 && verticalPadding > 0) {
                    binding.container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
                }

                recycle()
            }
        }
    }

    companion object
}
