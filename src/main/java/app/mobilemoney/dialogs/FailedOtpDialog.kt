/*
 * A bottom sheet whose cancel and retry buttons, and any other dismissal, run one shared dismiss
 * action. By default that action finishes the host activity, and setDismissAction lets callers
 * replace it. The dismissHandled flag keeps onDismiss from running the action again after a button
 * has already run it or after the view is being torn down.
 */
package app.mobilemoney.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.viewBinding
import app.inject.CoreApplication
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import databinding.FragmentFailedOtpDialogBinding
import dagger.android.AndroidInjector

class FailedOtpDialog: BaseBottomSheet() {
    override var screenNameForAnalytics: String = "FailedOtpDialog"

    /**
     * By default this closes the whole host activity rather than just the sheet, and
     * setDismissAction replaces it.
     */
    private var dismissAction: () -> Unit = { requireActivity().finish() }
    /**
     * This becomes true once a button has run the action or the view is being destroyed. It is
     * reset in onViewCreated.
     */
    private var dismissHandled = false
    private val binding: FragmentFailedOtpDialogBinding by viewBinding(FailedOtpDialogInflater)

    companion object {
        fun newInstance(): FailedOtpDialog = FailedOtpDialog()
    }

    override fun onAttach(context: Context) {
        // Looks up this dialog's injector factory in the application's injector map
        @Suppress("UNCHECKED_CAST")
        val injectorFactory = CoreApplication.getInstance().androidInjectors.get()[FailedOtpDialog::class.java]
                as AndroidInjector.Factory<FailedOtpDialog>?
            ?: throw Exception(String.format("%s not bound in the graph", FailedOtpDialog::class.simpleName))
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDestroyView() {
        // The flag is set before super.onDestroyView, so any onDismiss reached during teardown
        // skips the action.
        dismissHandled = true
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        // Dismissals that neither a button nor teardown handled fall back to the cancel path.
        if (!dismissHandled) onNegativeClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is cleared so that a recreated view again runs the action on an unhandled
        // dismissal.
        dismissHandled = false
        bindListeners()
    }

    private fun bindListeners() {
        binding.cancelButton.setOnClickListener { onNegativeClick() }
        binding.retryButton.setOnClickListener { onPositiveClick() }
    }

    private fun onPositiveClick() { dismissHandled = true; dismissAction() }

    private fun onNegativeClick() { dismissHandled = true; dismissAction() }

    fun setDismissAction(action: () -> Unit) {
        dismissAction = action
    }

}
