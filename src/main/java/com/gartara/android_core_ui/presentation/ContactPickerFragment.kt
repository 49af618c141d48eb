/*
 * Gives fragments contact picking through two result launchers created by property delegates. One
 * launcher requests READ_CONTACTS and, in its callback, hands this fragment to
 * numberEditTextCallbacks. The other opens a contact picker and passes the picked number through
 * onContactPicked to the same listener. If numberEditTextCallbacks is null when a result arrives,
 * that result is dropped.
 */
package com.gartara.android_core_ui.presentation

import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import app.callbacks.ResultListener
import com.gartara.android_core_ui.extensions.PermissionResultDelegate
import com.gartara.android_core_ui.extensions.PickContactDelegate

abstract class ContactPickerFragment : BaseFragment(), ContactActions {

    private val readContactsPermission = Manifest.permission.READ_CONTACTS

    var numberEditTextCallbacks: ResultListener? = null

    private val contactPermissionContract: ActivityResultLauncher<String> by PermissionResultDelegate(
            this,
            readContactsPermission,
            {
                this.numberEditTextCallbacks?.onAction(this)
            }
    )

    /**
     * A no-op passed as the third argument of PickContactDelegate.
     */
    private object DefaultPickContactAction : () -> Unit {
        override fun invoke() {

        }

    }

    private val pickContactContract: ActivityResultLauncher<Void?> by PickContactDelegate(this, { _, number ->
        this.onContactPicked(number)
    }, DefaultPickContactAction
    )

    /**
     * Subclasses may override this to use the number themselves. The base version forwards it to
     * the listener.
     */
    protected open fun onContactPicked(number:String) {
        this.numberEditTextCallbacks?.onResult(number)
    }

    override fun pickContact() {
        // The launcher takes a Void? input, so null is the only argument.
        this.pickContactContract.launch(null)
    }

    override fun requestReadContactsPermission() {
        this.contactPermissionContract.launch(this.readContactsPermission)
    }
}
