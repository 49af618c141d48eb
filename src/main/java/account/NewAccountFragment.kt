/*
 * Shows the new-account form prefilled from a LoginUI passed in the arguments, takes first and
 * last names, and hands the submission to AccountViewModel. newInstance must place the LoginUI
 * before the view is created, since onViewCreated reads it before wiring the view model and then
 * the form. The view model's LiveData drives the screen: loading swaps the save button for a
 * progress bar, registered leads to the location permission or splash screen, and a vehicle type
 * leads to verification or vehicle selection. Each form subscription is added to disposables,
 * which onDestroy disposes.
 */
package account

import android.Manifest
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.cancellation.LoginUI
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.handleNormalFailure
import app.navigation.hasPermission
import app.navigation.hideKeyboard
import app.navigation.isFragmentIgnoringBatteryOptimizations
import app.navigation.isLocationEnabledFor
import app.navigation.makeInvisible
import app.navigation.observeNonNull
import app.navigation.show
import app.navigation.throttleClicks
import app.onboarding.location.GpsPermissionFragment
import app.res.R
import app.splash2.SplashFragment
import com.gartara.domain.entity.vehicletype.VehicleType
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_new_account.*
import ui.base.BaseFragment
import ui.vehicle.VehicleSelectionFragment
import verify.VerifyFragment

class NewAccountFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_new_account
    override val toolbarId: Int = R.string.new_account_title
    override val screenNameForAnalytics: String = "new_account_screen"

    companion object {
        /**
         * The LoginUI is stored under the key Int::class.java.name, the same key onViewCreated
         * reads back, so both must change together.
         */
        fun newInstance(login: LoginUI): NewAccountFragment {
            return NewAccountFragment().also {
                if (it.arguments == null) {
                    it.arguments = Bundle()
                }
                it.arguments?.putParcelable(Int::class.java.name, login)
            }
        }
    }

    private lateinit var viewModel: AccountViewModel
    private lateinit var loginUI: LoginUI

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val requiredExtra = Int::class.java

        val requiredExtraMessage = "${this::class.java.simpleName} needs " +
            "a ${requiredExtra.simpleName} to populate"

        // Without arguments the form cannot be built, so it fails here; a missing or differently
        // typed entry makes the cast below throw instead.
        if (arguments == null) throw IOException(requiredExtraMessage)

        loginUI = arguments?.getParcelable<Parcelable>(requiredExtra.name) as LoginUI

        setupViewModel()
        initForm()
    }

    private fun initForm() {
        setStatusBarColor(R.color.frenchPass)
        this@NewAccountFragment.phoneNumberItem.setCountryForNameCode(loginUI.countryISOCode)
        this@NewAccountFragment.phoneNumberItem.setText(loginUI.phoneNumber)
        val firstNameObservable = firstNameItem.getEditTextSkipObservable()
        val lastNameObservable = lastNameItem.getEditTextSkipObservable()
        val firstNameDisposable = firstNameObservable
            .filter { isNameNotEmpty(it) }
            .subscribe()
        val lastNameDisposable = lastNameObservable
            .filter { isNameNotEmpty(it) }
            .subscribe()
        // combineLatest emits only after both name streams have emitted at least once. After that,
        // every change re-checks that both names are non-empty: for example, "Ann" and "" disables
        // the save button.
        val submitEnableDisposable = Observable
            .combineLatest(
                firstNameObservable,
                lastNameObservable,
                BiFunction<String, String, Boolean> { firstNameValue, lastNameValue ->
                    areNamesValid(firstNameValue, lastNameValue)
                }
            )
            .subscribe { isValid -> setSubmitEnabled(isValid) }

        disposables.addAll(firstNameDisposable, lastNameDisposable, submitEnableDisposable)

        // The country code and phone number come from loginUI, not from the phone field, which is
        // disabled below along with its country picker.
        saveButton.throttleClicks {
            hideKeyboard()
            viewModel.submitRegistration(
                this@NewAccountFragment.firstNameItem.getEditTextValue(),
                this@NewAccountFragment.lastNameItem.getEditTextValue(),
                loginUI.countryCodeNumber,
                loginUI.phoneNumber,
                loginUI.countryISOCode
            )
        }
        this@NewAccountFragment.firstNameItem.requestEditTextFocus()
        phoneNumberItem.setEnabledState(enabled = false, pickerEnable = false)
    }

    private fun setSubmitEnabled(isValid: Boolean) {
        saveButton.isEnabled = isValid
    }

    private fun areNamesValid(firstNameValue: String, lastNameValue: String): Boolean =
        isNameNotEmpty(firstNameValue) && isNameNotEmpty(lastNameValue)

    private fun isNameNotEmpty(name: String): Boolean = name.isNotEmpty()

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(AccountViewModel::class.java)

        // While a request runs, both name fields are locked, so the submitted values match what
        // navigateToVehicle later reads from them.
        observeNonNull(viewModel.loading) { isLoading: Boolean ->
            if (isLoading) {
                saveButton.makeInvisible()
                progressBarCC.show()
                firstNameItem.setInputEnabled(false)
                lastNameItem.setInputEnabled(false)
            } else {
                progressBarCC.makeInvisible()
                saveButton.show()
                firstNameItem.setInputEnabled(true)
                lastNameItem.setInputEnabled(true)
            }
        }

        observeNonNull(viewModel.registered) {
            // Nothing happens if the fragment has no context when the event arrives.
            context?.let {
                // If any one of three conditions is missing (fine location permission, location
                // services, or exemption from battery optimization), the user goes to the
                // permission screen first. Only with all three in place does it go to the splash
                // screen.
                if (!it.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    ||
                    !isLocationEnabledFor(this)
                    ||
                    !isFragmentIgnoringBatteryOptimizations(this)
                ) {
                    pushFragment(GpsPermissionFragment.newInstance())
                } else pushFragment(SplashFragment.newInstance())
            }
        }

        observeNonNull(viewModel.vehicleType) {
            navigateToVehicle(it)
        }

        // Failure, session expiry, suspension and houstonProblem are inherited from the base view
        // model, and each maps to its own navigation action.
        observeNonNull(viewModel.failure, this::handleNormalFailure)

        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))

        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))

        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
    }

    /**
     * All navigation from this screen goes through clearStackAndPush.
     */
    private fun pushFragment(fragment: Fragment) {
        clearStackAndPush(fragment)
    }

    private fun navigateToVehicle(vehicleType: VehicleType) {
        context?.let {
            when (vehicleType) {
                // Bikes continue with the login and the entered first name, which the review shows.
                VehicleType.BIKE -> pushFragment(VerifyFragment.newInstance(loginUI.copy(firstName = firstNameItem.getEditTextValue())))
                // Cars also carry the entered last name into vehicle selection, with both names
                // read from the fields at navigation time.
                VehicleType.CAR -> {
                    pushFragment(
                        VehicleSelectionFragment.newInstance(
                            loginUI.copy(
                                firstName = firstNameItem.getEditTextValue(),
                                lastName = lastNameItem.getEditTextValue()
                            )
                        )
                    )
                }
            }
        }
    }
}
