/*
 * A bottom sheet that lets the user call a help phone number taken from ConfigurationViewModel.
 * When the view is created, the view model is fetched from the injected factory. Its failure,
 * session-expired, suspended and houstonProblem streams are wired to navigation handlers before
 * the click listeners are attached. The call button requests CALL_PHONE; a grant runs getNumber,
 * which reads the number already held in the view model's LiveData and dials it. A denial shows a
 * snackbar whose action asks again.
 */
package app.forgotpin

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.dialPhone
import app.navigation.handleNormalFailure
import app.navigation.observeNonNull
import app.navigation.throttleClicks
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import ui.base.BaseBottomSheetFragment

class ForgotPinDialog : BaseBottomSheetFragment() {

  private lateinit var viewModel: ConfigurationViewModel

  override val screenNameForAnalytics: String get() {
    return "sbwallet_forgot_pin_screen"
  }

  override fun getLayoutResId(): Int {
    return LayoutIds.dialog_forgot_pin
  }

  override fun onPermissionResultRetry() {
    requestPermissionsAndRun(
      listOf(Manifest.permission.CALL_PHONE),
      ::getNumber,
      ::permissionDenied
    )
  }

  private fun getNumber() {
    // If the configuration has not arrived yet or has no help number, nothing happens: the sheet
    // stays open and no dial is attempted.
    viewModel.configuration.value?.helpPhoneNumber?.let { phoneNumber ->
      dismiss()
      context?.dialPhone(phoneNumber)
    }
  }

  /**
   * Neither parameter is read, so the same retry snackbar appears whether or not the denial is
   * permanent.
   */
  private fun permissionDenied(permissions: List<String>, permanentlyDenied: Boolean) {
    showSnackbar(
      getString(ResourceIdsPrimary.forgot_pin_call_permission_denied),
      getString(ResourceIdsPrimary.permission_retry_action)
    ) { onPermissionResultRetry() }
  }

  private fun setupListeners() = requireView().run {
    findViewById<ImageView>(ViewIds.forgot_pin_close).throttleClicks() { dismiss() }

    findViewById<Button>(ViewIds.forgot_pin_call).throttleClicks() { onPermissionResultRetry() }

    findViewById<TextView>(ViewIds.forgot_pin_cancel).throttleClicks() { dismiss() }
  }

  private fun setupViewModel() {
    val factory = viewModelFactory.get()
    viewModel =
      ViewModelProvider(this, factory).get(ConfigurationViewModel::class.java).also { vm ->
        observeNonNull(vm.failure, this::handleNormalFailure)

        observeNonNull(vm.sessionExpired, StartActivityWithToast(this))
        observeNonNull(vm.suspended, StartActivityFromFragment(this))
        observeNonNull(vm.houstonProblem, NavigateToStartAction(this))
      }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // setupViewModel must run before setupListeners, because a click can reach getNumber, which
    // reads the lateinit viewModel.
    setupViewModel()
    setupListeners()
  }

  companion object {
    fun create(): ForgotPinDialog {
      return ForgotPinDialog()
    }
  }
}
