/*
 * Base for dialog-style screens that need injection, permissions, snackbars and screen tracking.
 * Dagger fills the lazy dependencies during onAttach, before any other lifecycle code reads them.
 * Permission requests go through requestAndRun, which registers the manager as a lifecycle
 * observer and then requests; system results are forwarded back to the same manager. Result code
 * 101 routes to onReturnFromSettings. Rx work placed in disposables ends on destroy, any snackbar
 * is dismissed on pause, and the screen is tracked after view creation when trackOnScreenFirstOpen
 * is true.
 */
package ui.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import app.R
import app.navigation.showSnackbarWithAction
import com.google.android.material.snackbar.Snackbar
import com.gartara.presentation.permissions.PermissionManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import permission.FragmentPermissionObserver
import permission.observeFragment

abstract class BaseScreenFragment(@LayoutRes layoutId: Int) : ThemedDialogFragment(layoutId), HasAndroidInjector {

    /**
     * dagger.Lazy defers creating each dependency until its first get().
     */
    @Inject
    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var permissionManager: dagger.Lazy<PermissionManager>

    @Inject
    lateinit var analyticsService: dagger.Lazy<CompositeAnalytics>

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Kept so onPause can dismiss a snackbar still on screen.
     */
    private var snackbar: Snackbar? = null

    protected abstract fun onReturnFromSettings()

    /**
     * Subclasses return false to skip the automatic tracking in onViewCreated.
     */
    open val trackOnScreenFirstOpen: Boolean
        get() = true

    abstract val screenNameForAnalytics: String

    /**
     * Created on first use and disposed in onDestroy; anything added after that is disposed
     * immediately by CompositeDisposable.
     */
    protected val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        // Injection must run before super.onAttach; the lateinit fields would throw if read before
        // it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroy() {
        clearDisposables()
        super.onDestroy()
    }

    protected fun clearDisposables() {
        disposables.dispose()
    }

    protected fun requestAndRun(
        permissions: List<String>,
        onAllPermissionsGranted: () -> Unit,
        onPermissionsDenied: (list: List<String>, doNotAskAgain: Boolean) -> Unit,
        withNewTask: Boolean = false
    ) {
        // The cast requires the injected manager to be a FragmentPermissionObserver and throws
        // ClassCastException otherwise.
        lifecycle.observeFragment(permissionManager.get() as FragmentPermissionObserver, this)
        permissionManager.get().requestPermissions(permissions, onAllPermissionsGranted, onPermissionsDenied, withNewTask)
    }

    fun showSnackbar(
        message: String,
        action: String,
        length: Int = Snackbar.LENGTH_LONG,
        callback: () -> Unit = { }
    ) {
        // If the view or snackbarContainer is missing, nothing is shown and snackbar becomes null.
        snackbar = view?.findViewById<View>(R.id.snackbarContainer)
            ?.showSnackbarWithAction(message, action, length, action = callback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 101: returning from the settings screen
        if (requestCode == 101) {
            onReturnFromSettings()
        } else {
            // Other request codes go to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Results go only to the manager, which pairs them with the callbacks given to
        // requestAndRun.
        permissionManager.get().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen()
    }

    override fun onPause() {
        snackbar?.dismiss()
        super.onPause()
    }

    /**
     * Tracks only when track is true, which defaults to trackOnScreenFirstOpen. It sends the
     * activity (possibly null), the current screen name and the class simple name.
     */
    open fun trackScreen(track: Boolean = trackOnScreenFirstOpen) {
        track.takeIf { it }?.let {
            analyticsService.get().trackScreen(
                activity,
                screenNameForAnalytics,
                javaClass.simpleName
            )
        }
    }
}
