/*
 * A bottom-sheet confirm dialog. Its action button dismisses the sheet and then calls the
 * registered listener's onPositive. Its icon only dismisses. The view binding is inflated in
 * onCreateView and wired in onViewCreated, so the binding exists before the click listeners are
 * set.
 */
package confirm.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.AppDialogListener as GartaRaDialogListener
import app.res.LayoutIds
import app.ui.binding2.LoadingActionBinding
import ui.base.BaseBottomSheetFragment

class ConfirmDialogFragment : BaseBottomSheetFragment() {

    private lateinit var binding: LoadingActionBinding
    /**
     * The listener lives only in this field, so setListener must be called on each instance.
     * Without it, confirm just dismisses.
     */
    private var listener: GartaRaDialogListener? = null
    private var layoutId: Int = app.res.LayoutIds.fragmentConfirmDialog
    private var screenName: String = ConfirmDialogFragment::class.java.simpleName

    override fun getLayoutResId(): Int = layoutId

    override val screenNameForAnalytics: String get() = screenName

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view comes from LoadingActionBinding, which is inflated here and must be assigned
        // before setupListeners reads the lateinit binding.
        binding = LoadingActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener(::onConfirmClick)
        binding.icon.setOnClickListener(::onCancelClick)
    }

    fun setListener(listener: GartaRaDialogListener) {
        this.listener = listener
    }

    private fun onConfirmClick(view: View) {
        // Dismiss runs before onPositive, so the listener reacts after the sheet has been asked to
        // close.
        dismiss()
        listener?.onPositive()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object {
        fun newInstance(): ConfirmDialogFragment {
            return ConfirmDialogFragment()
        }
    }
}
