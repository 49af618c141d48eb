/*
 * Runs the phone-number login screen. The login button is enabled only while the phone field
 * reports a valid number, and a click passes the country ISO code, dialing code and local number
 * to LoginViewModel. The view model answers through LiveData that this fragment observes: a login
 * attempt pushes the next screen, loading swaps the button for a progress bar, and failures show
 * snackbars. Session, suspension or houstonProblem events leave the screen. The view model is
 * created and observed before the views are set up, because the click handler reads the lateinit
 * viewModel field.
 */
package app.login

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth3.VerifyFragment
import app.cancellation.LoginUI
import app.di.feature.VehicleTypeFragment
import app.login2.LoginAttemptUI
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.hide
import app.navigation.hideKeyboardOfFragment
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.res.R
import ui.base.BaseFragment
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.vehicletype.VehicleType
import kotlinx.android.synthetic.main.fragment_login.*
import com.google.android.material.transition.MaterialSharedAxis
import java.util.Date

class LoginFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_login

    override val toolbarId: Int = R.string.login_toolbar_title

    override val screenNameForAnalytics: String get() = "login_screen"

    private lateinit var viewModel: LoginViewModel

    private var startTimeMillis: Long = 0

    companion object {
        fun newInstance() = LoginFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared-axis X transitions slide this screen forward on enter and backward on exit.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTimeMillis = Date().time
        setupViewModel()
        setupViews()
        observeButtonEnabled()
    }

    private fun moveToNextScreen(loginUi: LoginAttemptUI) {
        // LoginViewModel always sets this flag to true, so its attempts always lead to the vehicle
        // type screen.
        if (loginUi.supportsMultipleVehicleTypes) {
            val fragment = VehicleTypeFragment.newInstance(loginUi)
            pushStack(fragment)
        } else {
            // The country codes are read again from the field at this moment rather than taken
            // from loginUi, and the vehicle type is fixed to BIKE.
            val countryISOCode = phoneEditText.getCountryISOCode()
            val countryCode = phoneEditText.getCountryCode()
            pushStack(VerifyFragment.newInstance(LoginUI(loginUi.phoneNumber, countryCode, countryISOCode, VehicleType.BIKE)))
        }
    }

    private fun setupLoginButton() {
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        loginButton.throttleClicks {
            hideKeyboardOfFragment()
            dismissSnackbar()
            val countryISOCode = phoneEditText.getCountryISOCode()
            val phoneCode = phoneEditText.getCountryCode()
            val phoneNumberWithoutCode = phoneEditText.getPhoneNumberWithoutCountryCode()
            viewModel.submitLogin(countryISOCode, phoneCode, phoneNumberWithoutCode)
        }
    }

    private fun observeButtonEnabled() {
        phoneEditText.getValidityLiveData().observe(
            viewLifecycleOwner,
            Observer(::applyButtonEnabled)
        )
    }

    private fun applyButtonEnabled(isValid: Boolean) {
        loginButton.isEnabled = isValid
    }

    private fun setupViews() {
        setStatusBarColor(R.color.red)
        phoneEditText.requestFocus()
        setupLoginButton()
    }

    private fun setupViewModel() {
        // 1 - Create our ViewModel
        val factory = viewModelFactory.get()
        // Scoping the provider to this fragment returns the same instance across configuration
        // changes. The local value shadows the field, which is assigned only after all observers
        // are registered.
        val viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)

        // 2 - Observe ViewModel data
        observeNonNull(
            viewModel.loginAttempt,
            ::moveToNextScreen
        )
        observeNonNull(viewModel.loading, ::setupLoadingUI)
        // Error offers the failure's own retry action, NoInternet shows the default snackbar, and
        // any other failure is ignored.
        observeNonNull(viewModel.failure) { failure ->
            when (failure) {
                is Failure.Error -> showSnackbar(failure.msg, getString(R.string.try_again), retryAction = { failure.retryAction() })
                is Failure.NoInternet -> {
                    showDefaultSnackbar()
                    Unit
                }
                else -> Unit
            }
        }
        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(
            viewModel.houstonProblem,
            NavigateToStartAction(this)
        )

        this.viewModel = viewModel
    }

    private fun setupLoadingUI(isLoading: Boolean) {
        // Disabling input and hiding the button while loading keeps a second submit from starting
        // mid-request.
        phoneEditText.isEnabled = !isLoading
        if (isLoading) {
            loginButton.hide()
            progressBar.show()
        } else {
            loginButton.show()
            progressBar.hide()
        }
    }
}
