/*
 * A bottom sheet whose cancel and retry buttons both simply close it. In onAttach it injects
 * itself from the application's injector map before the base class attaches. Its view comes from a
 * viewBinding delegate, and the button listeners are wired once that view exists. Unlike
 * FailedOtpDialog, nothing here can replace the dismiss action from outside.
 */
package app.mobilemoney.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.viewBinding
import app.inject.CoreApplication
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import databinding.FragmentExceedResendAttemptsDialogBinding
import dagger.android.AndroidInjector

class ExceedResendAttemptsDialog: BaseBottomSheet() {
    override var screenNameForAnalytics: String = "ExceedResendAttemptsDialog"

    /**
     * This is private and never reassigned in this class, so both buttons only dismiss the sheet.
     */
    private var dismissAction: () -> Unit = { dismiss() }
    private val binding: FragmentExceedResendAttemptsDialogBinding by viewBinding(ExceedResendAttemptsDialogInflater)

    companion object {
        fun newInstance(): ExceedResendAttemptsDialog = ExceedResendAttemptsDialog()
    }

    override fun onAttach(context: Context) {
        // Looks up this dialog's injector factory in the application's injector map
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[ExceedResendAttemptsDialog::class.java]
                as AndroidInjector.Factory<ExceedResendAttemptsDialog>?
            ?: throw Exception(String.format("%s not bound in the graph", ExceedResendAttemptsDialog::class.simpleName))
        // Injection runs before super.onAttach, so injected fields are set before the base class
        // attaches. A missing map entry throws instead of leaving the dialog uninjected.
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root comes from the viewBinding delegate using ExceedResendAttemptsDialogInflater,
        // so the passed inflater and container are not used.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() {
        binding.cancelButton.setOnClickListener { onNegativeClick() }
        binding.retryButton.setOnClickListener { onPositiveClick() }
    }

    private fun onPositiveClick() { dismissAction() }

    private fun onNegativeClick() { dismissAction() }

}
