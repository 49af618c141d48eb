/*
 * Shows a bottom sheet that lets the user choose WhatsApp or SMS as the OTP channel. The caller
 * opens it through the companion show, which stores the callback before displaying it. Each option
 * card reports its OtpProvider and then closes the sheet, while the submit button only closes it.
 */
package app.auth3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.checkout.OtpProvider
import app.res.R
import ui.base.BaseBottomSheetFragment
import app.ui.binding2.AuthOtpBinding
import androidx.appcompat.content.res.AppCompatResources

class ShareOtpDialog : BaseBottomSheetFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment_choose_otp_source
    override val screenNameForAnalytics: String = "OTP_SOURCE_SCREEN"

    /**
     * Inflated lazily on first access, and onCreateView returns its root, so the view is created
     * from this binding.
     */
    private val binding by lazy { AuthOtpBinding.inflate(layoutInflater) }
    /**
     * The default does nothing, so choosing an option has no effect unless show supplied a
     * callback.
     */
    private var onOptionSelected: (OtpProvider) -> Unit = {}

    private fun bindViews() {
        binding.submitButton.setOnClickListener(this::onCloseClicked)
        // Both option cards share one item layout and get their icon and label here.
        binding.firstSource.image.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_whatsapp))
        binding.firstSource.label.text = getString(R.string.title_whatsapp)
        binding.firstSource.card.setOnClickListener(this::onWhatsappClicked)
        binding.secondSource.image.setImageDrawable(AppCompatResources.getDrawable(requireContext(), R.drawable.ic_sms))
        binding.secondSource.label.text = getString(R.string.title_sms)
        binding.secondSource.card.setOnClickListener(this::onSmsClicked)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onWhatsappClicked(view: View) {
        // The callback runs before dismiss, so the caller receives the choice while the sheet is
        // still attached.
        onOptionSelected(OtpProvider.WHATSAPP)
        dismiss()
    }

    private fun onSmsClicked(view: View) {
        onOptionSelected(OtpProvider.SMS)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    companion object {
        fun show(onOptionSelected: (OtpProvider) -> Unit, fragmentManager: FragmentManager) {
            val dialog = ShareOtpDialog()
            dialog.onOptionSelected = onOptionSelected
            dialog.show(fragmentManager, ShareOtpDialog::class.java.simpleName)
        }
    }
}
