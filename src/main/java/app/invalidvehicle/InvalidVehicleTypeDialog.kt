/*
 * A screen shown when a login's vehicle type is not accepted; it names the type and offers a call
 * to the help line. The LoginUI travels in the arguments bundle under Int's class name, written by
 * create and read back in onViewCreated. A tap on call goes through runPermittedAction, which
 * first subscribes for one value from permissionSubject and then requests CALL_PHONE; a grant
 * emits true and runs the action. The action dials the number the view model already holds, or
 * asks it to load the configuration, whose number is observed and dialed.
 */
package app.invalidvehicle

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import analytics4.LoginAnalyticsEvents
import app.cancellation.LoginUI
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.dialPhone
import app.navigation.observeNonNull
import app.navigation.throttleClicks
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import ui.base.BaseScreenFragment
import java.io.IOException

class InvalidVehicleTypeDialog : BaseScreenFragment(LayoutIds.dialog_invalid_vehicle_type) {

  private var screenName = "login_invalid_vehicle_type_screen"

  private lateinit var loginUI: LoginUI
  private lateinit var viewModel: InvalidVehicleTypeViewModel

  /**
   * The pending one-shot wait for a permission result; it is replaced on each call tap and
   * disposed in onDestroy.
   */
  private var subscription: Disposable? = null
  /**
   * A BehaviorSubject replays its latest value to new subscribers, so after one grant every later
   * tap gets true at once from take(1), and the action runs before the permission is requested
   * again.
   */
  private val permissionSubject = BehaviorSubject.create<Boolean>()

  private fun runPermittedAction(action: () -> Unit) {
    // Dispose any ongoing subscription
    subscription?.dispose()

    // Subscribe for the first permission result
    subscription = permissionSubject
      .take(1)
      .defaultIfEmpty(false)
      .subscribe {
        // permissionAccepted is the only emitter and only sends true; a false default would skip
        // the action.
        if (it) {
          action()
        }
      }

    // Request the call permission; a grant is published to permissionSubject
    onReturnFromSettings()
  }

  private fun permissionAccepted() {
    // Notify subscription that permission has been granted
    permissionSubject.onNext(true)
  }

  /**
   * Neither parameter is read. The earlier subscription is still waiting, so a grant after the
   * snackbar's retry runs the same action.
   */
  private fun permissionDenied(
    permissions: List<String>,
    allPermissionsGranted: Boolean
  ) {
    // Show snackbar so that user can retry the permission request
    showSnackbar(
      getString(ResourceIdsPrimary.call_permission_denied),
      getString(ResourceIdsPrimary.permission_retry_action)
    ) { onReturnFromSettings() }
  }

  /**
   * Passes permissionAccepted and permissionDenied to the base class's requestAndRun as the
   * outcome callbacks for CALL_PHONE.
   */
  override fun onReturnFromSettings() {
    val permissions = listOf(
      Manifest.permission.CALL_PHONE
    )
    requestAndRun(permissions, ::permissionAccepted, ::permissionDenied)
  }

  override val screenNameForAnalytics: String get() {
    return screenName
  }

  /**
   * Ends any wait for a permission result, so the action cannot run after the fragment is
   * destroyed.
   */
  override fun onDestroy() {
    subscription?.dispose()
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The login data is stored under Int's class name (see create)
    val argumentType = Int::class.java
    val message = "${javaClass.simpleName} needs a ${argumentType.simpleName} to populate"
    // Missing arguments are fatal. The message names Int because the value is keyed by Int's class
    // name.
    if (arguments == null) {
      throw IOException(message)
    }
    // The cast throws if no value is stored under that key or the stored value is not a LoginUI.
    loginUI = arguments?.getParcelable<Parcelable>(argumentType.name) as LoginUI
    setupViewModel()
    setupListeners()
    setVehicleTypeText()
  }

  private fun setVehicleTypeText() {
    val ui = loginUI
    requireView().findViewById<TextView>(ViewIds.invalid_vehicle_type_message).text = getString(
      ResourceIdsPrimary.invalid_vehicle_type_message, when (ui.vehicleType) {
        VehicleType.BIKE -> getString(ResourceIdsPrimary.vehicle_type_bike)
        VehicleType.CAR -> getString(ResourceIdsPrimary.vehicle_type_car)
      }
    )
  }

  private fun setupListeners() = requireView().run {
    findViewById<ImageView>(ViewIds.invalid_vehicle_type_close).throttleClicks() { dismiss() }
    findViewById<MaterialButton>(ViewIds.invalid_vehicle_type_call).throttleClicks() {
      runPermittedAction() {
        // A number already in the LiveData is dialed directly. Otherwise the view model loads the
        // configuration and the phoneNumber observer dials once it arrives, while this branch logs
        // the helpline event.
        val phoneNumber = viewModel.phoneNumber.value
        if (phoneNumber != null) {
          this@InvalidVehicleTypeDialog.context?.dialPhone(phoneNumber)
          dismiss()
        } else {
          viewModel.loadConfiguration(loginUI.countryISOCode)
          analyticsService.get().trackEvent(LoginAnalyticsEvents.callHelpline())
        }
      }
    }
  }

  private fun setupViewModel() {
    val factory = viewModelFactory.get()
    viewModel =
      ViewModelProvider(this, factory).get(InvalidVehicleTypeViewModel::class.java).also { vm ->
        observeNonNull(vm.phoneNumber) { number ->
          context?.dialPhone(number)
          dismiss()
        }
        observeNonNull(vm.sessionExpired, StartActivityWithToast(this))
        observeNonNull(vm.suspended, StartActivityFromFragment(this))
        observeNonNull(vm.houstonProblem, NavigateToStartAction(this))
      }
  }

  companion object {
    fun create(loginUI: LoginUI): InvalidVehicleTypeDialog {
      val dialog = InvalidVehicleTypeDialog()
      // A newly constructed fragment normally has no arguments, so a Bundle is created before the
      // login is stored.
      if (dialog.arguments == null) {
        dialog.arguments = Bundle()
      }
      dialog.arguments?.putParcelable(Int::class.java.name, loginUI)
      return dialog
    }
  }
}
