package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import com.gartara.android_core_ui.presentation.views.BodaPhoneNumberEditTextItem
import com.gartara.driver.R

/** Binding of the mobile-money number screen: the number, the holder panel, "save number" and Next. */
class FragmentPhoneInputBinding(val root: View) {
    val phoneInput: BodaPhoneNumberEditTextItem = root.findViewById(R.id.mobileMoneyPhoneInput)
    val content = PhoneInputBindingContent(root.findViewById(R.id.mobileMoneyPhoneContent))
    val savePhoneCheckBox: CheckBox = root.findViewById(R.id.savePhoneCheckBox)
    val nextButton: Button = root.findViewById(R.id.mobileMoneyPhoneNext)

    fun setNextEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            FragmentPhoneInputBinding(inflater.inflate(R.layout.fragment_phone_input, parent, attach))
    }
}

/** The panel under the number: a spinner while the holder is looked up, then the holder or the error. */
class PhoneInputBindingContent(val root: View) {
    val messageText: TextView = root.findViewById(R.id.mobileMoneyPhoneMessage)
    private val progress: ProgressBar = root.findViewById(R.id.mobileMoneyPhoneProgress)

    fun setIsLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setError(error: Boolean) {
        messageText.setTextColor(if (error) 0xFFC62828.toInt() else 0xFF2E7D32.toInt())
    }
}
