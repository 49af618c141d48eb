/*
 * Shows the outcome of a mobile-money top-up as a bottom sheet, and opens the deposit form screen.
 * showNotification keeps a custom message, but a missing message, one equal to the status name, or
 * one that reads as a plate number is replaced with localized text. It then picks one of four
 * sheets by status. Each sheet's buttons close every tracked sheet, while a sheet closed any other
 * way drops only itself from the shared list.
 */
package app.auth2

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import app.model4.RequestStatus
import app.model4.TopUpNotification
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity
import databinding.MobileMoneyDepositExpiredDialogBinding
import databinding.MobileMoneyDepositFailedDialogBinding
import databinding.MobileMoneyDepositPendingDialogBinding
import databinding.MobileMoneyDepositSuccessDialogBinding
import notification.NotificationUi
import ui.isPlateNumber
import ui.withLocalizedMessage

class DepositResultSheets : NotificationUi {

    /**
     * Sheets shown by this instance. Emptied by dismissAll; each sheet removes itself when dismissed.
     */
    private val dialogs = mutableListOf<BottomSheetDialog>()

    /**
     * Iterates over a copy, because dismiss listeners remove entries from dialogs and that must
     * not disturb the loop. clear then empties the list at once, whenever those listeners run.
     */
    private fun dismissAll() {
        dialogs.toList().forEach { it.dismiss() }
        dialogs.clear()
    }

    /**
     * The layout is inflated with no parent because setContentView attaches its root. The sheet is
     * added to dialogs only after show returns.
     */
    private fun showExpiredSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val binding = MobileMoneyDepositExpiredDialogBinding.inflate(LayoutInflater.from(context), null, false)

        binding.messageText.text = message
        binding.primaryButton.setOnClickListener { dismissAll() }
        binding.secondaryButton.setOnClickListener { dismissAll() }

        // A sheet closing, including by swipe or back, forgets only itself.
        dialog.setOnDismissListener { dialogs.remove(dialog) }
        dialog.setContentView(binding.root)
        dialog.show()
        dialogs.add(dialog)
    }

    private fun showFailedSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val binding = MobileMoneyDepositFailedDialogBinding.inflate(LayoutInflater.from(context), null, false)

        binding.messageText.text = message
        binding.primaryButton.setOnClickListener { dismissAll() }
        binding.secondaryButton.setOnClickListener { dismissAll() }

        dialog.setOnDismissListener { dialogs.remove(dialog) }
        dialog.setContentView(binding.root)
        dialog.show()
        dialogs.add(dialog)
    }

    private fun showPendingSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val binding = MobileMoneyDepositPendingDialogBinding.inflate(LayoutInflater.from(context), null, false)

        binding.messageText.text = message
        binding.primaryButton.setOnClickListener { dismissAll() }
        binding.secondaryButton.setOnClickListener { dismissAll() }

        dialog.setOnDismissListener { dialogs.remove(dialog) }
        dialog.setContentView(binding.root)
        dialog.show()
        dialogs.add(dialog)
    }

    private fun showSuccessSheet(context: Context, message: String) {
        val dialog = BottomSheetDialog(context)
        val binding = MobileMoneyDepositSuccessDialogBinding.inflate(LayoutInflater.from(context), null, false)

        binding.messageText.text = message
        binding.primaryButton.setOnClickListener { dismissAll() }
        binding.secondaryButton.setOnClickListener { dismissAll() }

        dialog.setOnDismissListener { dialogs.remove(dialog) }
        dialog.setContentView(binding.root)
        dialog.show()
        dialogs.add(dialog)
    }

    /**
     * Only launches the deposit form activity; no sheet is shown or tracked.
     */
    override fun initialize(context: Context) {
        context.startActivity(createDepositIntent(context))
    }

    override fun dismiss() {
        dismissAll()
    }

    /**
     * For example, a FAILED notification whose message is "FAILED" matches its status name, so
     * withLocalizedMessage supplies the text. A non-empty custom message that is not a plate
     * number is kept as is.
     */
    override fun showNotification(context: Context, notification: TopUpNotification) {
        val message = if (notification.message.isNullOrEmpty() ||
            notification.status?.name == notification.message ||
            notification.message?.isPlateNumber() == true
        ) {
            notification.withLocalizedMessage(context)
        } else {
            notification
        }
        // Only these four statuses show a sheet; a null or other status shows nothing. A null
        // message becomes an empty string.
        when (message.status) {
            RequestStatus.SUCCESS -> showSuccessSheet(context, message.message.orEmpty())
            RequestStatus.FAILED -> showFailedSheet(context, message.message.orEmpty())
            RequestStatus.PENDING -> showPendingSheet(context, message.message.orEmpty())
            RequestStatus.EXPIRED -> showExpiredSheet(context, message.message.orEmpty())
            else -> Unit
        }
    }

    /**
     * Public, so the intent can be built without starting it; it carries no extras.
     */
    fun createDepositIntent(context: Context): Intent =
        Intent(context, MobileMoneyDepositActivity::class.java)
}
