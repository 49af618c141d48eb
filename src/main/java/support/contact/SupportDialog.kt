/*
 * Shows a bottom sheet for calling support. Tapping call asks for the CALL_PHONE permission; once
 * it is granted, the view model loads the configuration, and the phone number it publishes is
 * dialled before the sheet closes. If the permission is denied, a snackbar offers a retry that
 * runs the same request again. Both the click listeners and the view model observers are wired in
 * onViewCreated.
 */
package support.contact

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.dialPhone
import app.navigation.observeNonNull
import app.navigation.throttleClicks
import app.res.R
import kotlinx.android.synthetic.main.modal_support.*
import ui.base.BaseBottomSheetFragment

class SupportDialog : BaseBottomSheetFragment() {

    /**
     * The factory takes no arguments, so every dialog is created the same way.
     */
    companion object FACTORY {
        fun create() = SupportDialog()
    }

    override fun getLayoutResId() = R.layout.modal_support
    override val screenNameForAnalytics = ""

    private lateinit var viewModel: SupportViewModel

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        setupViewModel()
    }

    /**
     * Both the call button and the snackbar's retry action use this method, so every attempt goes
     * through the same permission request.
     */
    override fun onPermissionResultRetry() {
        requestPermissionsAndRun(
            permissions = listOf("android.permission.CALL_PHONE"),
            onPermissionGranted = ::getSupportPhone,
            onResult = ::permissionDenied
        )
    }

    private fun getSupportPhone() {
        viewModel.loadConfiguration()
    }

    /**
     * Both arguments are ignored, so a permanent denial shows the same snackbar and retry as any
     * other denial.
     */
    private fun permissionDenied(permissions: List<String>, withPermanentDenial: Boolean) {
        showSnackbar(
            msg = getString(R.string.permission_denied),
            action = getString(R.string.retry)
        ) { onPermissionResultRetry() }
    }

    private fun setupViewModel() {
        // The observers are tied to this fragment. Session expiry, suspension and the houston
        // problem are each passed to a navigation action bound to this dialog.
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(SupportViewModel::class.java)
            .apply {
                observeNonNull(supportPhoneLive) {
                    // If the fragment has no context, dialling is skipped, but the sheet is still
                    // dismissed.
                    context?.dialPhone(it)
                    dismiss()
                }
                observeNonNull(sessionExpired, StartActivityWithToast(this@SupportDialog))
                observeNonNull(suspended, StartActivityFromFragment(this@SupportDialog))
                observeNonNull(houstonProblem, NavigateToStartAction(this@SupportDialog))
            }
    }

    fun setupListeners() {
        // Both buttons use throttleClicks, so quick repeated taps are throttled instead of each
        // being handled.
        btnClose.throttleClicks { dismiss() }

        btnCall.throttleClicks { onPermissionResultRetry() }
    }
}
