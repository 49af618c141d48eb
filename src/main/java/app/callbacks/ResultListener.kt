/*
 * Callback for receiving a picked contact string or a contact picker fragment.
 */
package app.callbacks

import com.gartara.android_core_ui.presentation.ContactPickerFragment

interface ResultListener {
    fun onResult(contact: String)
    fun onAction(contactPicker: ContactPickerFragment)
}
