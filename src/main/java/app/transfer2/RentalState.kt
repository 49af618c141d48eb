/*
 * A dialog fragment that inflates its own layout and wires one button to dismiss the dialog and
 * then run an action passed in through newInstance.
 */
package app.transfer2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.gartara.driver.R

/** The dialog that says the balance doesn't cover the amount; its button runs the given action. */
class RentalState : DialogFragment() {
    /**
     * Defaults to a no-op. Only newInstance sets it, and it is not stored in the arguments bundle.
     */
    private var action: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_mobile_money_rental_state, null)
        view.findViewById<Button>(R.id.rentalStateAction).setOnClickListener {
            // The dialog is dismissed before the action runs, so the action starts with the dialog
            // already closing.
            dismiss()
            action()
        }
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }

    companion object {
        fun newInstance(action: () -> Unit = {}): RentalState = RentalState().also { it.action = action }
    }
}
