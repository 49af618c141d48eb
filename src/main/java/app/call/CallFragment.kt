/*
 * Shows a bottom sheet that offers to dial an emergency number supplied by CallViewModel, and that
 * back presses or outside taps cannot dismiss. onCreateView inflates the binding, and
 * onViewCreated then wires the click handlers and obtains the view model. The call button asks for
 * the CALL_PHONE permission and dials whatever number the view model has posted so far. The
 * dismiss and cancel taps finish the hosting activity. Navigation events and failures from the
 * view model are observed for as long as the fragment lives.
 */
package app.call

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.dialPhone
import app.navigation.observeNonNull
import app.navigation.showSnackbar
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.ui.binding2.DetailCardBindingBase
import com.google.android.material.snackbar.Snackbar
import ui.base.BaseBottomSheetFragment

class CallFragment : BaseBottomSheetFragment() {
    override fun getLayoutResId(): Int = LayoutIds.detailCard

    override val screenNameForAnalytics: String get() = this::class.java.simpleName

    /**
     * Assigned in onCreateView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailCardBindingBase

    /**
     * Assigned in setupViewModel; onCallClicked reads it only at tap time, after onViewCreated has
     * run.
     */
    private lateinit var viewModel: CallViewModel

    companion object {
        fun newInstance(): CallFragment {
            return CallFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DetailCardBindingBase.inflate(inflater, container, false)
        // Set on every view creation so the sheet stays up until one of the handlers below
        // finishes the activity.
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners only touch viewModel when clicked, so wiring them before the view model
        // exists is harmless.
        setupListeners()
        setupViewModel()
    }

    private fun onDismissClicked(view: View) {
        requireActivity().finish()
    }

    private fun onCallClicked(view: View) {
        requestPermissionsAndRun(
            permissions = listOf(Manifest.permission.CALL_PHONE),
            onPermissionGranted = {
                viewModel.emergencyNumber.value?.let {
                    requireContext().dialPhone(it)
                }
            },
            onResult = PermissionResultHandler::onPermissionResult,
            false
        )
    }

    private fun onCancelClicked(view: View) {
        requireActivity().finish()
    }

    private fun setupListeners() {
        with(binding) {
            // The icon dismisses, the action button calls and the title cancels; dismiss and
            // cancel both finish the activity.
            icon.setOnClickListener(::onDismissClicked)
            actionButton.setOnClickListener(::onCallClicked)
            title.setOnClickListener(::onCancelClicked)
        }
    }

    private fun setupViewModel() {
        val factory=viewModelFactory.get()
        // Scoped to this fragment, so a recreated view reuses the same instance and does not
        // trigger a second configuration load.
        viewModel = ViewModelProvider(this, factory)[CallViewModel::class.java]

        with(viewModel) {
            // Session expiry, suspension and houstonProblem each trigger their own navigation
            // action bound to this fragment. Other failures show with a retry.
            this@CallFragment.observeNonNull(sessionExpired, StartActivityWithToast(this@CallFragment))
            this@CallFragment.observeNonNull(suspended, StartActivityFromFragment(this@CallFragment))
            this@CallFragment.observeNonNull(houstonProblem, NavigateToStartAction(this@CallFragment))
            // The snackbar's retry action is the lambda supplied with the failure, which for this
            // view model reloads the configuration.
            this@CallFragment.observeNonNull(failure) { binding.root.showSnackbar(ResourceIdsPrimary.genericError, ResourceIdsPrimary.retry, Snackbar.LENGTH_LONG, it.retryAction) }
        }
    }

    private object PermissionResultHandler {
        fun onPermissionResult(
            onGranted: List<String>,
            onDenied: Boolean
        ) {
        }
    }
}
