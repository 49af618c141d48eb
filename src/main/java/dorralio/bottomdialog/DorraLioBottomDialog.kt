/*
 * Shows a bottom sheet whose header, icon, message and done-button text come from a
 * DorraLioBottomDialogUI that newInstance stores in the fragment arguments. onViewCreated reads
 * that object back under the same key and either fills each view or hides it. A null header hides
 * both the title and its divider, and a null message hides the message view. The close button only
 * dismisses the sheet, while the done button calls the listener's onPositive and then dismisses.
 */
package dorralio.bottomdialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.dialog.AppDialogListener as BottomDialogListener
import app.extensions.hide
import app.extensions.setDebouncedOnClick
import app.res.LayoutIds
import app.res.ViewIds
import com.google.android.material.button.MaterialButton
import java.io.IOException
import ui.base.BaseBottomSheetFragment

/**
 * Bottom sheet filled from a DorraLioBottomDialogUI passed in arguments; build it with create
 * so the arguments exist.
 */
class DorraLioBottomDialog : BaseBottomSheetFragment() {

    @LayoutRes
    private var layoutRes: Int = LayoutIds.dialogDorraLioBottom

    /**
     * Held only in this field and not in the arguments, so it has to be set through setListener on
     * each instance; while it is null, the done button just dismisses.
     */
    private var listener: BottomDialogListener? = null

    private var screenName = ""

    private lateinit var dialogUi: DorraLioBottomDialogUI

    fun setListener(listener: BottomDialogListener) {
        this@DorraLioBottomDialog.listener = listener
    }

    override val screenNameForAnalytics: String get() = screenName

    override fun getLayoutResId(): Int = layoutRes

    companion object {

        /**
         * Stores the UI description under the Java name of Int, and onViewCreated reads it back
         * with the same key, so the two must change together.
         */
        fun newInstance(dorraLioBottomDialogUI: DorraLioBottomDialogUI) =
            DorraLioBottomDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(Int::class.java.name, dorraLioBottomDialogUI)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the views cannot be filled, so this throws IOException; a bundle that
        // lacks the parcelable makes the next statement throw NullPointerException.
        if (arguments == null) throw IOException(
                "${DorraLioBottomDialog::class.java.simpleName}" +
                        " needs a ${Int::class.java.simpleName} to populate"
                )
                arguments?.getParcelable<DorraLioBottomDialogUI>(Int::class.java.name)?.let {
                    dialogUi = it
                } ?: throw NullPointerException()
        dialogUi.run {
            headerTitle?.let { headerTitleToShow ->
                requireView().findViewById<TextView>(ViewIds.dorraLioHeaderTitle).text = getString(headerTitleToShow)
            } ?: run {
                requireView().findViewById<TextView>(ViewIds.dorraLioHeaderTitle)
                    .hide()
                requireView().findViewById<View>(ViewIds.headerDivider)
                    .hide()
            }
            requireView().findViewById<ImageView>(ViewIds.dorraLioIcon).setImageResource(dialogUi.icon)
            messageRes?.let { messageResToShow ->
                requireView().findViewById<TextView>(ViewIds.dorraLioMessage).text = resources.getString(messageResToShow)
            } ?: requireView().findViewById<TextView>(ViewIds.dorraLioMessage).hide()
            requireView().findViewById<MaterialButton>(ViewIds.dorraLioDoneButton).text = resources.getString(dialogUi.doneButtonTitle)
            requireView().findViewById<ImageView>(ViewIds.closeButton).setDebouncedOnClick {
                dismiss()
            }
            // onPositive is called before dismiss, in that order, while the close button dismisses
            // without ever calling the listener.
            requireView().findViewById<MaterialButton>(ViewIds.dorraLioDoneButton).setDebouncedOnClick {
                listener?.onPositive()
                dismiss()
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
