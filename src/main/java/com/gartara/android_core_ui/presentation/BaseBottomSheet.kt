/*
 * Base bottom sheet that applies a no-title style and records a screen view on creation. It gives
 * subclasses helpers for failures, snackbars, click tracking and opening other dialogs. Snackbars
 * are attached to the dialog window's content view, and the last one is kept so that
 * dismissSnackBar can close it; showDialog calls dismissSnackBar first. handleFailure turns a
 * PresentationFailure into a message and an optional retry action. analyticsService is lateinit,
 * so with the default trackScreen it must be assigned before super.onCreate runs whenever
 * trackOnScreenFirstOpen is true.
 */
package com.gartara.android_core_ui.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.core.utils.snackbar
import app.core.utils.snackbarWithRes
import app.ids.StringIds
import app.ids.StyleIds
import analytics.CompositeAnalytics
import analytics2.AnalyticsEventBase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import failure.DisplayableFailure

abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    abstract var screenNameForAnalytics: String

    open val trackOnScreenFirstOpen: Boolean = true

    lateinit var analyticsService: dagger.Lazy<CompositeAnalytics>

    /**
     * Only the most recent snackbar is kept; each show replaces it, with null when no content view
     * was found.
     */
    private var snackbar: Snackbar? = null

    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle is called in onCreate because it must come before the dialog is built.
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            StyleIds.bottomSheetDialog
        )
        trackScreen()
    }


    /**
     * handle [BaseViewModel.PresentationFailure]
     * by showing the error in a [Snackbar]
     */
    protected fun handleFailure(failure: BaseViewModel.PresentationFailure) {
        // A DisplayableFailure supplies its own message resolved against the context; any other
        // failure falls back to the generic error text.
        val errorMessage =
            if (failure.failure is DisplayableFailure)
                (failure.failure as DisplayableFailure).displayMessage.resolve(requireContext())
            else getString(StringIds.genericError)
        // The retry label is set only when the failure carries a retryAction, and the same action
        // is wired to the button below.
        val actionLabel = if (failure.retryAction != null)
            getString(StringIds.retry)
        else ""
        showSnackBar(errorMessage, actionLabel, buttonClickAction = failure.retryAction ?: {})
    }

    protected fun showSnackBar(
        @StringRes text: Int,
        @StringRes action: Int,
        duration: Int = Snackbar.LENGTH_LONG,
        buttonClickAction: () -> Unit = {}
    ) {
        // dialog is null before the dialog is created and after it is gone, and then the stored
        // snackbar is overwritten with null.
        snackbar = dialog?.window?.findViewById<View>(android.R.id.content)
            ?.let {
                snackbarWithRes(
                    view = it,
                    textRes = text,
                    actionTextRes = action,
                    duration = duration,
                    action = buttonClickAction
                )
            }
    }


    protected fun showSnackBar(
        message: String,
        actionText: String,
        duration: Int = Snackbar.LENGTH_LONG,
        buttonClickAction: () -> Unit = {}
    ) {
        snackbar = dialog?.window?.findViewById<View>(android.R.id.content)
            ?.let {
                snackbar(
                    view = it,
                    msg = message,
                    actionText = actionText,
                    duration = duration,
                    action = buttonClickAction
                )
            }
    }


    protected fun dismissSnackBar() {
        snackbar?.dismiss()
    }

    /** Tracks a tap on one of the sheet's views, named by the screen and the view's id. */
    protected fun trackClick(view: View) {
        // For a screenNameForAnalytics of "settings", a tap yields the event "settings_click" with
        // property view_id set to the view's integer id.
        analyticsService.get().trackEvent(object : AnalyticsEventBase("${screenNameForAnalytics}_click") {
            init { addProperty("view_id", view.id) }
        })
    }

    /**
     * Called from onCreate with the default flag; subclasses can call it again with true to record
     * a later screen view.
     */
    open fun trackScreen(enable: Boolean = trackOnScreenFirstOpen) {
        if (enable)
            analyticsService.get().trackScreen(activity, screenNameForAnalytics, this::class.java.simpleName)
    }


    fun showDialog(dialogFragment: DialogFragment) {
        dismissSnackBar()
        // Shows the dialog only while the activity is not finishing and its fragment manager has
        // neither saved its state nor been destroyed, since show commits a fragment transaction.
        activity?.let {
            if (!it.isFinishing) {
                it.supportFragmentManager.let { fragmentManager ->
                    if (!fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
                        try {
                            dialogFragment.show(fragmentManager, dialogFragment::class.simpleName)
                        } catch (ex: IllegalStateException) {
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            ex.printStackTrace()
                        }
                    }
                }
            }
        }
    }
}
