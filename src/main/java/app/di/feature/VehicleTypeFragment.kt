/*
 * Lets the user pick bike or car during login, submits the login attempt with that choice, and
 * pushes the verification screen once the request succeeds. The LoginAttemptUI arrives in the
 * arguments written by newInstance, and onViewCreated reads it before the view model, the UI and
 * the listeners are set up, since all three use it. The view model's selected type marks the
 * buttons and enables Next. Its loading state swaps the Next button for a progress view.
 * navigateToNext drives moveToNextScreen, which builds a LoginUI from the attempt plus the chosen
 * type.
 */
package app.di.feature

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.auth3.VerifyFragment
import app.cancellation.LoginUI
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.hide
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.res.R
import com.google.android.material.transition.MaterialSharedAxis
import com.gartara.domain.entity.vehicletype.VehicleType
import app.login2.LoginAttemptUI
import kotlinx.android.synthetic.main.rfy_vehicle_type_fragment.*
import ui.base.BaseFragment
import java.io.IOException
import java.util.Date

class VehicleTypeFragment : BaseFragment() {


    override val layoutId = R.layout.rfy_vehicle_type_fragment
    private val screenName: String = "login_vehicle_type_screen"
    override val screenNameForAnalytics get() = screenName

    private lateinit var loginAttemptUI: LoginAttemptUI
    private lateinit var viewModel: VehicleTypeViewModel

    private var startTime: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Entering slides along the X axis forward, and exiting slides backward.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val missingArgumentMessage = javaClass.simpleName + " needs a " + Int::class.java.simpleName + " to populate"
        // No arguments at all gives IOException. A bundle that lacks the key makes the cast of
        // null to LoginAttemptUI below fail instead.
        if (arguments == null) {
            throw IOException(missingArgumentMessage)
        }
        // The login attempt is stored in the arguments under the Int class name
        loginAttemptUI = arguments?.getParcelable<Parcelable>(Int::class.java.name) as LoginAttemptUI
        startTime = Date().time
        // This order keeps loginAttemptUI and viewModel assigned before setupUI reads the country
        // code and before any click listener can use either of them.
        setupViewModel()
        setupUI()
        attachListeners()
        setStatusBarColor(R.color.rfyTransparent)
    }

    private fun attachListeners() {
        // A click only records the choice in the model; the button states are redrawn by the
        // selectedVehicleType observer.
        vehicleTypeBikeBtn.throttleClicks {
            viewModel.selectVehicleType(VehicleType.BIKE)
        }
        vehicleTypeCarBtn.throttleClicks {
            viewModel.selectVehicleType(VehicleType.CAR)
        }
        vehicleTypeNextBtn.throttleClicks {
            // submitLogin does nothing until a type has been selected.
            viewModel.submitLogin(loginAttemptUI)
        }
    }

    private fun setupUI() {
        // The comparison ignores case, so "NG" also gets the okada title, and every other code
        // gets the motorbike title.
        if (loginAttemptUI.countryISOCode.equals("ng", true)) {
            vehicleTypeBikeBtn.setTitle(getString(R.string.rfy_okada_text))
        } else {
            vehicleTypeBikeBtn.setTitle(getString(R.string.rfy_motorbike_text))
        }
    }

    private fun setupViewModel() {
        // This local shadows the field, which is only assigned at the end of this method.
        val viewModel = ViewModelProvider(
            this, viewModelFactory.get()
        ).get(VehicleTypeViewModel::class.java)

        observeNonNull(viewModel.selectedVehicleType) { selectedVehicleType ->
            vehicleTypeBikeBtn.setSelected(selectedVehicleType == VehicleType.BIKE)
            vehicleTypeCarBtn.setSelected(selectedVehicleType == VehicleType.CAR)
            vehicleTypeNextBtn.isEnabled = true
        }
        observeNonNull(viewModel.loading, ::renderLoading)

        // A value already held when the view is created belongs to an earlier navigation and is
        // not followed again.
        var skipReplay = viewModel.navigateToNext.value != null
        // Observed with viewLifecycleOwner. When the user comes back to this view while CAR is
        // still held, the replayed CAR is dropped, and only a later successful login navigates.
        viewLifecycleOwner.observeNonNull(viewModel.navigateToNext) { vehicleType ->
            if (skipReplay) skipReplay = false else moveToNextScreen(vehicleType)
        }
        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
        this.viewModel = viewModel
    }

    private fun renderLoading(isLoading: Boolean) {
        // The type buttons stop taking clicks during a request, so the selection cannot change
        // mid-login.
        vehicleTypeBikeBtn.setClickable(!isLoading)
        vehicleTypeCarBtn.setClickable(!isLoading)
        if (isLoading) {
            hide(vehicleTypeNextBtn)
            show(vehicleTypeLoading)
        } else {
            show(vehicleTypeNextBtn)
            hide(vehicleTypeLoading)
        }
    }

    private fun moveToNextScreen(vehicleType: VehicleType) {
        // The phone number, country code number and ISO code come from the attempt, and the
        // vehicle type comes from the emitted value.
        val loginUi = LoginUI(loginAttemptUI.phoneNumber, loginAttemptUI.countryCodeNumber, loginAttemptUI.countryISOCode, vehicleType)
        pushStack(VerifyFragment.newInstance(loginUi))
    }

    companion object {
        fun newInstance(loginAttemptUI: LoginAttemptUI): VehicleTypeFragment {
            val fragment = VehicleTypeFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The key is the Int class name, the same one onViewCreated reads back.
            fragment.arguments?.putParcelable(Int::class.java.name, loginAttemptUI)
            return fragment
        }
    }
}
