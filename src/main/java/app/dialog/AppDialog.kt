/*
 * Shows a themed dialog whose icon, title, message, button labels and colors come from an
 * AppDialogUI stored in the fragment arguments. newInstance serializes the AppDialogUI into the
 * arguments. onViewCreated reads it back, fills the views and wires both buttons, and onDismiss
 * reads the same object to decide whether to finish the host activity. Each button click goes to
 * the optional AppDialogListener and then dismisses the dialog.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.navigation.hide
import app.navigation.onClick
import app.res.LayoutIds
import app.res.ViewIds
import com.google.android.material.button.MaterialButton
import java.io.IOException
import ui.base.ThemedDialogFragment

open class AppDialog : ThemedDialogFragment(LayoutIds.dialog) {

    /**
     * Held only as a field, not in the arguments, so it must be set on each instance that should
     * receive clicks; when null, a click just dismisses.
     */
    private var listener: AppDialogListener? = null

    fun getListener(): AppDialogListener? = listener

    fun setListener(listener: AppDialogListener?) {
        this.listener = listener
    }
    /**
     * Assigned only in onViewCreated from the arguments; onDismiss dereferences it with !!, so it
     * relies on the view having been created first.
     */
    private var ui: AppDialogUI? = null

    /**
     * Both buttons end in dismiss(), so with closeActivityOnDismiss set, either choice also
     * finishes the host activity.
     */
    override fun onDismiss(di: DialogInterface) {
        if (ui!!.closeActivityOnDismiss) {
            activity?.finish()
        }
        super.onDismiss(di)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must match the one written in newInstance. If there are no arguments or nothing
        // is stored under that key, the chain yields null, so the lambda after the elvis runs and
        // throws.
        arguments?.let { args ->
            args.getSerializable("${Int::class.java.name}")?.let {
                ui = it as AppDialogUI

                requireView().findViewById<ImageView>(ViewIds.dialogIcon).setImageResource(ui!!.icon)
                val title = requireView().findViewById<TextView>(ViewIds.dialogTitle)
                // A title resource wins over dynamicTitle: getString returns non-null, so
                // dynamicTitle shows only when title is null. For example, Prompt(title = null,
                // dynamicTitle = "x", ...) shows x, while Warning always shows its fixed title.
                val titleResource = ui!!.title
                val dynamicTitle = ui!!.dynamicTitle
                title.text = titleResource?.let {
                    resources.getString(it) ?: dynamicTitle
                } ?: dynamicTitle

                // A null message hides the TextView instead of leaving it empty.
                val message = requireView().findViewById<TextView>(ViewIds.dialogMessage)
                ui!!.message?.let {
                    message.text = it
                } ?: message.hide()

                // apply title color
                context?.let { ctx ->
                    title.setTextColor(ContextCompat.getColor(ctx, ui!!.titleColor))
                    // Only Custom supplies a negative button color by default; the other kinds
                    // leave it null, which keeps the layout's color.
                    ui!!.negativeButtonTextColor?.let {
                        requireView().findViewById<Button>(ViewIds.negativeButton)
                            .setTextColor(ContextCompat.getColor(ctx, it))
                    }
                }

                requireView().findViewById<MaterialButton>(ViewIds.positiveButton).apply {
                    text = this@AppDialog.resources.getString(ui!!.positiveButton)
                    onClick {
                        listener?.onPositive()
                        dismiss()
                    }
                }
                // A null negativeButton hides the button, though its click handler is still
                // attached.
                requireView().findViewById<Button>(ViewIds.negativeButton).apply {
                    ui!!.negativeButton?.let {
                        text = this@AppDialog.resources.getString(it)
                    }  ?: hide()

                    onClick {
                        listener?.onNegative()
                        dismiss()
                    }
                }
            }
        } ?: {
            throw IOException("GartaRaDialog needs a GartaRaDialogUI to be populated")
        }()
    }

    companion object {
        /**
         * Wraps the AppDialogUI in a fresh fragment's arguments so onViewCreated can rebuild the
         * dialog from it.
         */
        fun newInstance(dialogUI: AppDialogUI): AppDialog {
            return AppDialog().apply {
                if (arguments == null) {
                    arguments = Bundle()
                }

                arguments?.putSerializable("${Int::class.java.name}", dialogUI)
            }
        }
    }
}
