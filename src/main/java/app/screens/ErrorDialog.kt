package app.screens

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.bill.BillErrorType

/**
 * Tells the payer why the bill can't be paid (see BillErrorType), with one button that closes it.
 */
class ErrorDialog : DialogFragment() {

    companion object {
        fun newInstance(type: BillErrorType) = ErrorDialog().apply {
            arguments = Bundle().also { it.putSerializable("ERROR_TYPE", type) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val type = requireArguments().getSerializable("ERROR_TYPE") as BillErrorType
        return AlertDialog.Builder(requireContext())
            .setTitle(type.title)
            .setMessage(type.message)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }
            .create()
    }
}
