package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import app.dialog.AppDialog
import app.dialog.AppDialogUI
import app.network.NetworkConnectivityLiveData
import com.google.android.material.snackbar.Snackbar
import com.gartara.presentation.permissions.PermissionManager
import dagger.android.AndroidInjection
import io.reactivex.disposables.CompositeDisposable
import permission.observeActivity
import javax.inject.Inject
import res.R

/**
 * Base of the app's activities: injects itself and sets activityLayout as its content in onCreate,
 * and shows dialogs, snackbars and the connection state.
 */
abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var analyticsService: dagger.Lazy<CompositeAnalytics>

    @get:LayoutRes
    abstract val activityLayout: Int

    private val networkConnectivity by lazy { NetworkConnectivityLiveData(applicationContext) }

    private var networkSnackbar: Snackbar? = null

    /**
     * Subscriptions held for the activity's lifetime; disposed in onDestroy.
     */
    protected val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so restored fragments find the fields set.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(activityLayout)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun showAppDialog(ui: AppDialogUI): AppDialog {
        val dialog = AppDialog.newInstance(ui)
        showDialogFragment(dialog)
        return dialog
    }

    /**
     * Nothing is shown while the activity finishes or after its state is saved.
     */
    fun showDialogFragment(dialog: DialogFragment) {
        if (!isFinishing && !supportFragmentManager.isStateSaved) {
            dialog.show(supportFragmentManager, dialog::class.java.simpleName)
        }
    }

    fun showSnackbar(@StringRes text: Int, @StringRes actionText: Int, duration: Int, action: () -> Unit = {}) {
        Snackbar.make(findViewById<View>(android.R.id.content), text, duration)
            .setAction(actionText) { action() }
            .show()
    }

    fun showMessageDialog(message: String?, actionTitle: String, retryAction: () -> Unit) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(actionTitle) { _, _ -> retryAction() }
            .create()
            .show()
    }

    fun showGenericDialog(@StringRes message: Int, @StringRes actionTitle: Int, retryAction: () -> Unit) {
        showMessageDialog(getString(message), getString(actionTitle), retryAction)
    }

    /**
     * While observed, a lost connection shows a snackbar that stays until the connection returns.
     */
    fun observeNetwork() {
        networkConnectivity.observe(this) { connected ->
            networkSnackbar?.dismiss()
            networkSnackbar = if (connected) null else Snackbar.make(
                findViewById<View>(android.R.id.content),
                R.string.network_connection_lost,
                Snackbar.LENGTH_INDEFINITE
            ).also { it.show() }
        }
    }

    fun stopObservingNetwork() {
        networkConnectivity.removeObservers(this)
        networkSnackbar?.dismiss()
        networkSnackbar = null
    }

    private val permissionManager by lazy { PermissionManager().also { lifecycle.observeActivity(it, this) } }

    /**
     * Hook for activities that need a permission before an action; does nothing by default.
     */
    open fun onPermissionGranted() {}

    /**
     * Runs onGranted at once when all permissions are held, otherwise asks for the missing ones;
     * the answer arrives on the next resume.
     */
    fun checkPermissions(permissions: List<String>, onGranted: () -> Unit, onDenied: (List<String>, Boolean) -> Unit) {
        permissionManager.requestPermissions(permissions, onGranted, onDenied, mandatory = false)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun showRequestPermissionRationalDialog(title: String, message: String, onPositive: () -> Unit) {
        if (isFinishing) return
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onPositive() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .show()
    }
}
