/*
 * Base for screens that receive analytics and a view-model factory through injected lazy
 * providers. When its view is created, a fragment wires the toolbar's navigation to the activity's
 * back press, applies its status bar color and reports its screen. Navigation adds further
 * fragments to the activity's fragment_container on the activity's own back stack. Dialogs go
 * through this fragment's child manager. A single remembered snackbar is dismissed before pushes
 * and dialogs, and failures from the view model become a snackbar with an optional retry action.
 */
package com.gartara.android_core_ui.presentation

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.gartara.android_core_ui.R
import analytics.CompositeAnalytics
import dagger.Lazy
import failure.DisplayableFailure
import app.core.utils.ActivityUtils
import utils.showSnackBar
import utils.showSnackBarText
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    @Inject lateinit var analyticsService: Lazy<CompositeAnalytics>

    @Inject lateinit var viewModelFactory: Lazy<ViewModelProvider.Factory>

    /**
     * Holds only the most recently shown snackbar, so dismissSnackBar can close it before
     * navigating or opening a dialog.
     */
    private var snackbar: Snackbar? = null

    /**
     * A color resource id, applied in onViewCreated and again whenever changeStatusBarColor is
     * called.
     */
    protected open var statusBarColor:Int = R.color.status_bar

    abstract val screenNameForAnalytics:String

    open val trackOnScreenFirstOpen = true

    open fun trackScreen(showForFirstOpen:Boolean = trackOnScreenFirstOpen) {
        if (showForFirstOpen)
            analyticsService.get().trackScreen(activity, this.screenNameForAnalytics, this::class.java.simpleName)
    }

    fun changeStatusBarColor() {
        activity?.let {
            ActivityUtils.setStatusBarColor2(it, statusBarColor)
        }
    }

    protected open fun clearStackAndPush(fragment: Fragment) {
        activity?.let {
            it.supportFragmentManager.apply {
                // The count is taken once, and each pass pops only while this fragment is still
                // added.
                for (i in 0 until backStackEntryCount) {
                    if (isAdded)
                        popBackStackImmediate()
                }
                // Pushed through the activity held above: once popped, this fragment has none.
                pushStack(fragment, it)
            }
        }
    }

    protected fun dismissSnackBar() {
        snackbar?.dismiss()
    }

    open fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Setup the toolbar
     */
    private fun setupToolbar(view: View) {

        // Only a view with id toolbar that is a Toolbar gets the listener; any other view, or none
        // at all, is ignored. The click goes through the activity's onBackPressed, not this
        // fragment's.
        view.findViewById<View>(R.id.toolbar)?.takeIf { it is Toolbar }?.let { v ->
            val toolbar: Toolbar = v as Toolbar
            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view)
        activity?.let {
            ActivityUtils.setStatusBarColor2(it, statusBarColor)
        }
        trackScreen()
    }

    /**
     * host defaults to the current activity. clearStackAndPush passes one captured earlier because
     * this fragment may already be detached by then.
     */
    protected fun pushStack(fragment: Fragment, host: FragmentActivity? = activity) {

        host?.run {
            if (!isFinishing)
                // Uses the activity's manager rather than childFragmentManager, with an unnamed
                // back stack entry, unlike BaseActivity2.pushChildStack. The same enter and exit
                // animations serve both forward and pop transitions.
                supportFragmentManager
                        .beginTransaction()
                        .setCustomAnimations(
                                R.anim.fragment_enter,
                                R.anim.fragment_exit,
                                R.anim.fragment_enter,
                                R.anim.fragment_exit
                        )
                        .addToBackStack(null)
                        .add(R.id.fragment_container, fragment)
                        .commit()
        }
        // Dismissed even when the host is null or finishing and nothing was pushed.
        dismissSnackBar()
    }

    fun showDialog(dialog: DialogFragment) {
        dismissSnackBar()
        activity?.run {
            if (!this.isFinishing) {
                val manager = childFragmentManager
                // showing after state is saved throws IllegalStateException, so that case is
                // skipped up front. The catch still records any such exception that gets through.
                if (!manager.isStateSaved && !manager.isDestroyed) {
                    try {
                        dialog.show(manager, dialog::class.simpleName)
                    } catch (e: IllegalStateException) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    protected fun showSnackBar(@StringRes title:Int, @StringRes action:Int? = null, time:Int = Snackbar.LENGTH_LONG, actionResult: () -> Unit = { }) {
        snackbar = view?.showSnackBar(title, action, time, actionResult = actionResult)
    }

    protected fun showSnackBar(message:String, actionName:String? = null, time:Int = Snackbar.LENGTH_LONG, actionResult: () -> Unit = { }) {
        snackbar = view?.showSnackBarText(message, actionName, time, actionResult = actionResult)
    }

    protected fun handleFailure(presentationFailure: BaseViewModel.PresentationFailure) {
        // A DisplayableFailure resolves its own message against the context; any other failure
        // gets generic_error. requireContext throws if the fragment is detached.
        val displayMessage = if (presentationFailure.failure is DisplayableFailure) presentationFailure.failure.displayMessage.resolve(requireContext()) else getString(R.string.generic_error)
        val action = when {
            presentationFailure.retryAction != null -> getString(R.string.retry)
            else -> ""
        }
        // Example: with a null retryAction, the action text is empty and the action callback is a
        // no-op; with a retryAction, the button reads retry and invokes it.
        showSnackBar(displayMessage, action, actionResult = presentationFailure.retryAction ?: {})
    }
}
