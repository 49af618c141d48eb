/*
 * Base for dialogs that get their view-model factory and analytics through injected lazy
 * providers. Each dialog reports its screen when created and resizes its window on every resume.
 * The style is set in onCreate, before the dialog is built, and window sizing waits for onResume,
 * once the dialog's window exists.
 */
package com.gartara.android_core_ui.presentation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import com.gartara.android_core_ui.R
import dagger.Lazy
import javax.inject.Inject

abstract class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var analyticsService: Lazy<CompositeAnalytics>

    abstract var screenNameForAnalytics: String

    open val trackOnScreenFirstOpen = true

    /**
     * Tracks only when the flag is true. The default is trackOnScreenFirstOpen, so a subclass that
     * overrides it to false skips the report made in onCreate.
     */
    open fun trackScreen(showForFirstOpen: Boolean = trackOnScreenFirstOpen) {
        if (showForFirstOpen)
            analyticsService.get().trackScreen(activity, screenNameForAnalytics, this::class.java.simpleName)
    }

    open fun onBackPressed() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        trackScreen()
    }

    override fun onResume() {
        super.onResume()
        // Every step is null-safe: with no dialog or window nothing changes. Width fills the
        // screen up to the transparent inset from dialog_inset, and height fits the content.
        val params = dialog?.window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
        dialog?.window?.setBackgroundDrawable(InsetDrawable(ColorDrawable(Color.TRANSPARENT), resources.getDimension(R.dimen.dialog_inset).toInt()))
    }
}
