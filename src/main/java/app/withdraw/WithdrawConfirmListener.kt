/*
 * Lets the PIN confirmation sheet report cancellation or a finished result dialog.
 */
package app.withdraw

import app.presentation.main.DialogData

interface WithdrawConfirmListener {
    fun onCancelled()

    fun onResultReady(dialogData: DialogData)
}
