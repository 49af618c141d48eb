/*
 * Dialog that reports every dismissal to its listener as a positive answer, created through a
 * factory that stores the UI description in the fragment arguments.
 */
package app.dialog3

import android.content.DialogInterface
import android.os.Bundle
import app.dialog.AppDialog as BaseGartaRaDialog
import app.dialog.AppDialogUI as GartaRaDialogUI

class GartaRaDialog : BaseGartaRaDialog() {

    override fun onDismiss(dialog: DialogInterface) {
        // The listener may be absent; when present it hears onPositive before the base class
        // handles the dismissal.
        getListener()?.onPositive()
        return super.onDismiss(dialog)
    }

    companion object {

        fun newInstance(gartaRaDialogUI: GartaRaDialogUI): GartaRaDialog {
            val dialog = GartaRaDialog()
            if (dialog.arguments == null) {
                dialog.arguments = Bundle()
            }
            dialog.arguments?.putSerializable("" + Int::class.java.name, gartaRaDialogUI)
            return dialog
        }
    }
}
