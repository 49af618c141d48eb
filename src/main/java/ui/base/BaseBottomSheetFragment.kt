/*
 * Base for bottom sheet dialogs that are injected, wrap the subclass layout in a full-width
 * container, expand shortly after showing and report a screen view to analytics. The lifecycle
 * runs in order: onAttach injects, onCreate sets the dialog theme, onCreateView inflates
 * getLayoutResId() and hooks the show listener, and onViewCreated tracks the screen. Snackbars
 * live in the wrapping container and are dismissed on pause, subscriptions in disposables end in
 * onDestroy, and permission requests and results go through the injected PermissionManager.
 */
package ui.base

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import analytics.CompositeAnalytics
import app.navigation.ViewUtils
import app.res.ResourceIdsSecondary
import app.res.ViewIds
import app.resources.SheetIds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.gartara.presentation.permissions.PermissionManager
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import permission.observeFragment

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(),
    HasAndroidInjector {
    /**
     * These dependencies are wrapped in dagger.Lazy, so each is created on its first get(). They
     * are only filled once onAttach has run.
     */
    @Inject
    lateinit var viewModelFactory: dagger.Lazy<ViewModelProvider.Factory>

    @Inject
    lateinit var permissionManagerProvider: dagger.Lazy<PermissionManager>

    @Inject
    lateinit var analyticsService: dagger.Lazy<CompositeAnalytics>

    @Inject
    lateinit var childInjector: DispatchingAndroidInjector<Any>

    private var snackbar: Snackbar? = null

    /**
     * Serves as trackScreen's default argument; a subclass overrides it to false to skip the
     * automatic event from onViewCreated.
     */
    open val trackOnScreenFirstOpen = true

    abstract val screenNameForAnalytics: String

    abstract fun getLayoutResId(): Int

    open fun trackScreen(shouldTrack: Boolean = trackOnScreenFirstOpen) {
        if (shouldTrack) {
            // Sends the subclass's simple class name as the path, so renaming a subclass changes
            // the reported path.
            analyticsService.get().trackScreen(
                activity = activity,
                name = this.screenNameForAnalytics,
                path = this::class.java.simpleName
            )
        }
    }

    companion object {
        private fun onDialogShow(di: DialogInterface) {
            // Posts the expansion to run 250 ms later on the calling thread's Looper instead of
            // expanding inside the show callback.
            Handler().postDelayed({
                expandBottomSheet(di)
            }, 250)
        }

        private fun expandBottomSheet(di: DialogInterface) {
            // Uses as?, so a dialog that is not a BottomSheetDialog, or one without the
            // SheetIds.sheet view, is left unexpanded.
            val dialog = di as? BottomSheetDialog

            val bottomSheet = dialog?.findViewById<FrameLayout>(SheetIds.sheet)

            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).apply {
                    // expands the sheet
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    private fun setupDialogShowListener() {
        // If dialog is null when this runs, no listener is set and the sheet is never
        // auto-expanded.
        dialog?.setOnShowListener {
            onDialogShow(it)
        }
    }

    /**
     * Created on first use. After onDestroy disposes it, the same instance stays disposed, and
     * anything added later is disposed at once.
     */
    protected val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    protected fun disposeSubscriptions() {
        disposables.dispose()
    }

    protected fun requestPermissionsAndRun(
        permissions: List<String>,
        onPermissionGranted: () -> Unit,
        onResult: (
            deniedPermissions: List<String>,
            shouldShowRationale: Boolean,
        ) -> Unit,
        observePermissionResult: Boolean = false,
    ) {
        // Binds the permission manager to this fragment's lifecycle before the request is made;
        // both get() calls return the same Lazy instance.
        lifecycle.observeFragment(permissionManagerProvider.get(), this)
        permissionManagerProvider.get().requestPermissions(
            permissions,
            onPermissionGranted,
            onResult,
            observePermissionResult
        )
    }

    /**
     * Called from onActivityResult for request code 101; it does nothing unless a subclass
     * overrides it.
     */
    protected open fun onPermissionResultRetry() {}

    fun showSnackbar(msg: String, action: String, duration: Int = Snackbar.LENGTH_LONG, retryAction: (() -> Unit) = {}) {
        // Keeps the shown Snackbar so onPause can dismiss it. If the view or the fragment_id
        // container is missing, snackbar becomes null and nothing is shown.
        snackbar = view?.findViewById<View>(ViewIds.fragment_id)?.let {
            ViewUtils.showSnackbarWithAction(view = it, msg, action,
                length = duration, actionListener = retryAction)
        }
    }

    fun showSnackbarRes(@StringRes msg: Int, @StringRes action: Int, duration: Int = Snackbar.LENGTH_LONG, retryAction: (() -> Unit) = {}) {
        snackbar = view?.findViewById<View>(ViewIds.fragment_id)?.let {
            ViewUtils.showSnackbar(view = it, messageResId = msg, action = action, length = duration, actionListener = retryAction)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return childInjector
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 101 goes only to onPermissionResultRetry; every other code is passed to
        // super.
        if (requestCode == 101) {
            onPermissionResultRetry()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected fields exist before any later
        // lifecycle code reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created for the theme to apply.
        setStyle(STYLE_NO_TITLE, ResourceIdsSecondary.theme_bottom_sheet_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layoutInflater =
            inflater.cloneInContext(ContextThemeWrapper(context, ResourceIdsSecondary.theme_bottom_sheet_content))
        val rootView = layoutInflater.inflate(getLayoutResId(), container, false).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Returns a CoordinatorLayout with id ViewIds.fragment_id that holds the inflated layout;
        // this is the view the snackbar methods look up. With no context it returns null, but the
        // show listener is still set up.
        return context?.let { ctx ->
            CoordinatorLayout(ctx).apply {
                id = ViewIds.fragment_id
                layoutParams = CoordinatorLayout.LayoutParams(
                    CoordinatorLayout.LayoutParams.MATCH_PARENT,
                    CoordinatorLayout.LayoutParams.MATCH_PARENT
                )
                addView(rootView)
            }
        }.also {
            setupDialogShowListener()
        }
    }

    override fun onDestroy() {
        // Disposal happens in onDestroy, not onDestroyView, so subscriptions stay active until the
        // fragment itself is destroyed.
        disposeSubscriptions()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        snackbar?.dismiss()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Results go only to the permission manager; super is not called.
        permissionManagerProvider.get().onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the trackOnScreenFirstOpen default, so an event is sent on each view creation
        // unless that property is false.
        trackScreen()
    }

}
