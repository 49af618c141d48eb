/*
 * Swaps the phone field's end icon between focused and default drawables as focus changes; the
 * swap is posted, so it runs on a later pass of the UI thread and not inside the focus callback.
 */
package com.gartara.android_core_ui.presentation.views

import android.view.View
import databinding.BodaPhoneNumberEditTextItemBinding
import app.configuration4.R
import utils.setDrawables

internal class FocusHighlightListener(private val binding: BodaPhoneNumberEditTextItemBinding) : View.OnFocusChangeListener {
    override fun onFocusChange(
        v: View?,
        hasFocus: Boolean,
    ) {
        binding.phoneEditText.post {
            if (hasFocus) {
                binding.phoneEditText.setDrawables(end = Pair(R.drawable.endIconFocused, null))
            } else {
                binding.phoneEditText.setDrawables(end = Pair(R.drawable.endIconDefault, null))
            }
        }
    }
}
