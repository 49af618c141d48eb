/*
 * Gives screen fragments shared behaviour: it inflates layoutId, binds a toolbar and logs a
 * screen_view analytics event once the view exists. It also offers helpers for back-stack
 * navigation into ViewIds.mainContainer, dialogs, snackbars and runtime permissions. The
 * navigation and dialog helpers dismiss the snackbar last stored by showSnackbar, so a new screen
 * or dialog never sits under a stale message. Injected services are wrapped in dagger.Lazy, so
 * each is built only on its first get(). Rx subscriptions collected in disposables live until
 * onDestroy.
 */
package ui.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import analytics2.AnalyticsEventFactory
import app.dialog.AppDialog
import app.dialog.AppDialogUI
import app.dialog3.GartaRaDialog
import app.dialog.AppDialogListener as GartaRaDialogListener
import app.dialog.AppDialogUI as GartaRaDialogUI
import app.navigation.showSnackbar
import app.navigation.showSnackbarWithAction
import app.res.AnimRes
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.toolbar.ToolbarBinder
import app.toolbar.ToolbarConfig
import com.google.android.material.snackbar.Snackbar
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.DebtMode
import com.gartara.presentation.permissions.PermissionManager
import com.gartara.presentation.ui.help.HelpActivity
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import permission.observeFragment

abstract class BaseFragment : DaggerFragment() {

    /**
     * Holds the snackbar from the last showSnackbar call so dismissSnackbar can close it;
     * showSnackbarRes does not store its snackbar here.
     */
    private var snackbar: Snackbar? = null

    /**
     * Title resource for the toolbar; when a subclass sets it to -1, onViewCreated skips toolbar
     * binding entirely.
     */
    open val toolbarId: Int = ResourceIdsPrimary.defaultToolbarTitle

    /**
     * Default for trackScreen's flag, so onViewCreated logs screen_view unless a subclass
     * overrides this with false.
     */
    open val trackOnScreenFirstOpen: Boolean = true

    @Inject
    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    /**
     * hasPermission, requestAndRun and onRequestPermissionsResult all call get() on this, so they
     * share the one manager instance Dagger's Lazy returns.
     */
    @Inject
    lateinit var permissionManagerProvider: dagger.Lazy<PermissionManager>

    @Inject
    lateinit var analyticsService: dagger.Lazy<CompositeAnalytics>

    /**
     * Created on first access and disposed by disposeAll in onDestroy; a disposed
     * CompositeDisposable immediately disposes anything added to it afterwards.
     */
    protected val disposables by lazy { CompositeDisposable() }

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Sent as the track_screen property of the screen_view event built in trackScreen.
     */
    abstract val screenNameForAnalytics: String
    /**
     * Called from onViewCreated only when toolbarId is not -1; the navigation icon forwards to the
     * activity's back handling, and does nothing when detached.
     */
    protected open fun buildToolbarConfig(): ToolbarConfig {
        return ToolbarConfig.Builder()
            .setResId(ViewIds.toolbar)
            .setTitle(toolbarId)
            .setNavigationAction {
                activity?.onBackPressed()
            }
            .build()
    }

    protected fun hasPermission(permission: String): Boolean {
        return permissionManagerProvider.get().hasPermission(context, permission)
    }

    /**
     * The callback is enabled from creation and bound to owner's lifecycle, so it intercepts back
     * presses only while owner is started; a null action still consumes the press and does
     * nothing.
     */
    fun registerBackPressed(owner: LifecycleOwner, action: (() -> Unit)?) {
        activity?.onBackPressedDispatcher?.addCallback(owner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                action?.invoke()
            }
        })
    }

    protected fun dismissSnackbar() {
        snackbar?.dismiss()
        snackbar = null
    }

    protected fun disposeAll() {
        disposables.dispose()
    }

    /**
     * Does nothing when detached; overridePendingTransition must follow startActivity because it
     * applies to the transition just started.
     */
    fun startActivityWithAnimation(intent: Intent) {
        activity?.let {
            startActivity(intent)
            it.overridePendingTransition(AnimRes.activityEnter, AnimRes.activityExit)
        }
    }

    fun replaceFragment(fragment: Fragment) {
        // The transaction is skipped when detached or when the activity is finishing, but the
        // snackbar is dismissed in every case.
        if (activity?.isFinishing?.not() == true) {
            fragmentManager?.beginTransaction()
                ?.setCustomAnimations(AnimRes.replaceEnter, AnimRes.replaceExit, AnimRes.replacePopEnter, AnimRes.replacePopExit)
                ?.addToBackStack(null)
                ?.replace(ViewIds.mainContainer, fragment)
                ?.commit()
        }
        dismissSnackbar()
    }

    protected fun requestAndRun(
        permissions: List<String>,
        onGranted: () -> Unit,
        onResult: (permissions: List<String>, isGranted: Boolean) -> Unit,
        showSettingsIfAllPermissionsDenied: Boolean = false,
    ) {
        // The permission manager is hooked to this fragment's lifecycle before each request; the
        // last flag is forwarded as mandatory.
        lifecycle.observeFragment(permissionManagerProvider.get(), this)
        permissionManagerProvider.get().requestPermissions(
            permissionRequired = permissions,
            granted = onGranted,
            denied = onResult,
            mandatory = showSettingsIfAllPermissionsDenied,
        )
    }

    /**
     * Hook run from onActivityResult for request code 101; empty unless a subclass overrides it.
     */
    protected open fun onReturnedFromSettings() { }

    fun showDebtDialog(mode: DebtMode) {
       // The debt text is formatted with mode.debtThreshold; if no dialog is returned, no listener
       // is attached.
       showGartaRaDialog(GartaRaDialogUI.Custom(
        message = getString(
            ResourceIdsPrimary.debtMessage,
            mode.debtThreshold),
            title = ResourceIdsPrimary.debtTitle)
        )?.apply {
            setListener(object : GartaRaDialogListener {
                override fun onInfo() {
                    dismiss()
                }

                // HelpActivity is opened only while a context exists; the dialog is not dismissed
                // here.
                override fun onPositive() {
                    context?.let {
                        startActivityWithAnimation(HelpActivity.createIntent(it))
                    }
                }
            })
        }
    }

    fun showConfirmDialog() {
        showGartaRaDialog(
            GartaRaDialogUI.Prompt(
                ResourceIdsPrimary.confirmTitle,
                null,
                ResourceIdsPrimary.confirmIcon,
                getString(ResourceIdsPrimary.confirmMessage)
            )
        )?.apply {
            setListener(object : GartaRaDialogListener {
                override fun onPositive() {
                    dismiss()
                }
            })
        }
    }

    protected fun showInfoDialog() {
        showGartaRaDialog(
            GartaRaDialogUI.Prompt(
                ResourceIdsPrimary.infoTitle,
                null,
                ResourceIdsPrimary.infoIcon,
                getString(ResourceIdsPrimary.infoMessage)
            )
        )
    }

    /**
     * Only the generic failure text is shown; the positive button runs failure.retryAction.
     */
    protected fun showFailureDialog(failure: Failure) {
        showGartaRaDialog(
            GartaRaDialogUI.Warning(
                message = getString(ResourceIdsPrimary.failureMessage)
            )
        )?.apply {
            setListener(object : GartaRaDialogListener {
                override fun onPositive() {
                    failure.retryAction.invoke()
                }
            })
        }
    }

    protected fun showDefaultSnackbar() {
        // Passes an empty action and LENGTH_SHORT, replacing showSnackbar's LENGTH_LONG default.
        showSnackbar(getString(ResourceIdsPrimary.defaultSnackbarMessage), "", Snackbar.LENGTH_SHORT)
    }

    /**
     * Returns null when detached or finishing. If the manager has saved state or is destroyed, the
     * dialog is built and returned but not shown, because committing after onSaveInstanceState
     * throws; callers still attach listeners to it.
     */
    fun showGartaRaDialog(ui: GartaRaDialogUI): GartaRaDialog? {
        if (activity == null || activity?.isFinishing == true) return null

        val dialog = GartaRaDialog.newInstance(ui)
        val manager = parentFragmentManager

        if (!manager.isStateSaved && !manager.isDestroyed) {
            dialog.show(manager, GartaRaDialog::class.java.simpleName)
        }
        dismissSnackbar()
        return dialog
    }

    /**
     * Like showGartaRaDialog, but the plain AppDialog reports only the button that was pressed.
     */
    fun showAppDialog(ui: AppDialogUI): AppDialog? {
        if (activity == null || activity?.isFinishing == true) return null

        val dialog = AppDialog.newInstance(ui)
        val manager = parentFragmentManager
        if (!manager.isStateSaved && !manager.isDestroyed) {
            dialog.show(manager, AppDialog::class.java.simpleName)
        }
        dismissSnackbar()
        return dialog
    }


    /**
     * Anchors on the activity's ViewIds.mainContainer; when that view is absent nothing is shown
     * and snackbar becomes null.
     */
    fun showSnackbar(msg: String, action: String = "", delay: Int = Snackbar.LENGTH_LONG, retryAction: () -> Unit = {}) {
        val view = activity?.findViewById<View>(ViewIds.mainContainer)
        snackbar = view?.let { it.showSnackbarWithAction(msg, action, delay, action = retryAction) }
    }

    /**
     * Takes string resource ids for the message and action label; nothing is shown without the
     * container view.
     */
    fun showSnackbarRes(@StringRes msg: Int, @StringRes action: Int, delay: Int, retryAction: () -> Unit) {
        val view = activity?.findViewById<View>(ViewIds.mainContainer)
        view?.let { it.showSnackbar(msg, action, delay, action = retryAction) }
    }

    /**
     * Empties the back stack synchronously, then pushes fragment as the one entry left.
     */
    protected open fun clearStackAndPush(fragment: Fragment) {
        val host = activity
        fragmentManager?.let { fm ->
            // The entry count is read once, before popping; nothing is popped without an activity.
            if (host != null) repeat(fm.backStackEntryCount) { fm.popBackStackImmediate() }
            // Popping can remove this fragment, so the push goes through the manager and activity
            // read before.
            pushStack(fragment, fm, host)
        }
    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 101 is consumed here and never reaches super, so no other handler sees that
        // result.
        if (requestCode == 101) {
            onReturnedFromSettings()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun onBackPressed() {
        // With one back-stack entry or none, the activity is finished instead of popping the back stack.
        if (requireActivity().supportFragmentManager.backStackEntryCount > 1) {
            requireActivity().supportFragmentManager.popBackStackImmediate()
        } else {
            requireActivity().finish()
        }
    }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(layoutId, container, false)
    }

    @Override
    override fun onDestroy() {
        // Subscriptions are disposed with the fragment, not with its view, so they survive
        // onDestroyView.
        disposeAll()
        super.onDestroy()
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }
    @Override
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results go straight to the permission manager, which resolves the callbacks passed to
        // requestAndRun.
        permissionManagerProvider.get().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (toolbarId != -1) {
            ToolbarBinder(buildToolbarConfig(), view).bind()
        }
        // Runs after toolbar binding on every view creation, so a recreated view logs screen_view
        // again.
        trackScreen()
    }

    /**
     * Defaults read the current manager and activity; clearStackAndPush passes ones captured
     * before popping. The same enter/exit pair animates both push and pop.
     */
    fun pushStack(fragment: Fragment, manager: FragmentManager? = fragmentManager, host: Activity? = activity) {
        if (host?.isFinishing?.not() == true) {
            manager?.beginTransaction()
                ?.setCustomAnimations(
                    AnimRes.enter,
                    AnimRes.exit,
                    AnimRes.enter,
                    AnimRes.exit,
                )
                ?.addToBackStack(null)
                ?.replace(ViewIds.mainContainer, fragment)
                ?.commit()
        }
        dismissSnackbar()
    }

    protected fun setStatusBarColor(color: Int) {
        activity?.apply {
            // color is a color resource id, resolved through ContextCompat before it is set on the
            // window.
            window.statusBarColor = ContextCompat.getColor(this, color)
        }
    }

    protected fun showDialog(dialog: DialogFragment) {
        fragmentManager?.run {
            // Tagged with the dialog's Kotlin simple class name; nothing is shown while detached.
            dialog.show(this, dialog::class.simpleName)
        }
        dismissSnackbar()
    }

    /**
     * A plain dialog whose OK button runs onPositive. Nothing is shown while detached.
     */
    protected fun showDialog(title: String, message: String, onPositive: () -> Unit) {
        activity?.let {
            AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
                .show()
        }
        dismissSnackbar()
    }

    /**
     * A message with one button, labelled actionTitle (OK when empty), that runs retryAction.
     */
    fun showMessageDialog(message: String?, actionTitle: String = "", retryAction: () -> Unit = {}) {
        activity?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton(actionTitle.ifEmpty { getString(android.R.string.ok) }) { _, _ -> retryAction() }
                .show()
        }
        dismissSnackbar()
    }

    /**
     * Passing true logs the screen even when trackOnScreenFirstOpen is false.
     */
    fun trackScreen(track: Boolean = trackOnScreenFirstOpen) {
        if (track) analyticsService.get().trackEvent(
            AnalyticsEventFactory.create(
                name = "screen_view",
                properties = listOf("track_screen" to screenNameForAnalytics)
            )
        )
    }
}
