/*
 * Clears the phone field when its end icon is tapped, but only while the field has focus, posting
 * the change to the view's queue.
 */
package com.gartara.android_core_ui.presentation.views

import databinding.BodaPhoneNumberEditTextItemBinding

internal class ClearTextAction(private val binding: BodaPhoneNumberEditTextItemBinding) : () -> Unit {
    override fun invoke() {
        if (binding.phoneEditText.hasFocus()) {
            binding.phoneEditText.post {
                binding.phoneEditText.setText("")
            }
        }
    }
}
