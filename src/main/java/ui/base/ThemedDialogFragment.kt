/*
 * Dialog fragment built from a layout id that gives its dialog its own theme. On each resume it
 * sizes the window to full width and content height, over a transparent inset background.
 */
package ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import app.res.DimenIds
import app.res.ResourceIdsSecondary

open class ThemedDialogFragment(
    @LayoutRes id: Int,
    @StyleRes private val mTheme: Int = ResourceIdsSecondary.theme_dialog_fragment
) : DialogFragment(id) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the default dialog when the fragment has no context.
        return context?.let { Dialog(it, mTheme) } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so size and background are reapplied each time; with no dialog or
        // window nothing changes.
        dialog?.window?.let { window ->
            val layoutParams: WindowManager.LayoutParams = window.attributes
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
            window.setBackgroundDrawable(
                InsetDrawable(ColorDrawable(Color.TRANSPARENT),
                    resources.getDimension(DimenIds.inset).toInt())
            )
        }
    }
}
