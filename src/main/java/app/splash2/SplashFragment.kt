/*
 * Runs the startup screen. Once remote config is fetched it creates the splash view model,
 * validates the package and loads the remote user. Users who are not approved are routed from
 * their profile. Approved users must first accept the terms and the privacy policy, each opened
 * for result; then the splash state is loaded and mapped to the next screen. Every observer is
 * registered in setupViewModel, so nothing reacts before the config fetch finishes.
 */
package app.splash2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.configuration.CheckVersion
import com.gartara.domain.entity.user.User
import com.gartara.domain.entity.vehicletype.VehicleType
import com.gartara.presentation.ui.dialog.GpsRequestActivity
import com.gartara.presentation.ui.main.MainActivity
import com.gartara.presentation.ui.main.contents.home.privacypolicy.PrivacyPolicyActivity
import com.gartara.presentation.ui.main.contents.home.termsandconditions.TermsAndConditionsActivity

import app.startup.UpdateState

import app.navigation.handleFailureWithDelay
import app.navigation.LiveDataTransforms
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull

import app.res.ColorIds
import app.res.LayoutIds

import app.cancellation.LoginUI

import app.update.UpdateFragment
import app.splash.SplashFragment as OnboardingFragment
import app.onboarding.location.NotSupportedCountryFragment
import blocked.BlockedUserFragment
import account.NewAccountFragment
import ui.vehicle.VehicleSelectionFragment
import verify.VerifyFragment

import ui.CountryCode
import ui.base.BaseFragment
import app.remoteconfig.RemoteConfigFetcher

import acceptance.AcceptanceState
import app.acceptance.AcceptanceStatus

class SplashFragment : BaseFragment() {

    /**
     * Must be assigned before onViewCreated runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tracker: RemoteConfigFetcher

    /**
     * Assigned only in setupViewModel, which runs after the config fetch.
     */
    private lateinit var viewModel: SplashViewModel

    override val layoutId: Int
            get() = LayoutIds.fragmentSplash

    override val screenNameForAnalytics: String
            get() = "splash_screen"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(ColorIds.splashStatusBar)
        // The fetch callback can arrive after the fragment has left its activity. The check keeps
        // the view model and its observers from being set up on a fragment that is no longer
        // added.
        tracker.fetchConfig {
            if (isDetached.not() && isAdded) {
                setupViewModel()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result can arrive before setupViewModel has run, so the isInitialized check avoids a
        // lateinit access error. Cancelled results are ignored.
        if (!::viewModel.isInitialized || resultCode != Activity.RESULT_OK) return
        // Only an accepting return from either screen records acceptance.
        if (requestCode == REQUEST_CODE_PRIVACY_POLICY)
            viewModel.acceptPrivacyPolicy()
        if (requestCode == REQUEST_CODE_TERMS)
            viewModel.acceptTerms()
    }

    private fun setupViewModel() {
        val factory = viewModelFactory.get()
        // The provider is scoped to this fragment, so the same view model instance comes back
        // while the fragment's scope lives.
        val splashViewModel = ViewModelProvider(this, factory)[SplashViewModel::class.java]
        this.viewModel = splashViewModel
        val context = context
        // With no context, package validation is not requested from here.
        if (context != null) {
            splashViewModel.validateAppPackage(context.packageName)
        }

        // An invalid package closes the hosting activity. Only a valid one goes on to
        // loadRemoteUser, whose result arrives through user.
        observeNonNull(splashViewModel.isAppValid, fun(isValid: Boolean) {
            if (isValid.not()) {
                activity?.finish()
                return
            }
            splashViewModel.loadRemoteUser()
        })

        // Destinations follow the code, not the state names: Checking opens
        // NotSupportedCountryFragment, Failed opens GpsRequestActivity, and Finished changes
        // nothing.
        observeNonNull(splashViewModel.splashState, fun(splashState: UpdateState) {
            when (splashState) {
                is UpdateState.Available -> openMainScreen()

                is UpdateState.NotRequired -> openLoginScreen()

                is UpdateState.Update -> openUpdate(splashState.checkVersion)

                is UpdateState.Checking -> openVehicleTypes()

                is UpdateState.Failed -> openGpsRequest()

                UpdateState.Unavailable -> openOnboarding()

                UpdateState.Finished -> {}
            }
        })

        observeNonNull(splashViewModel.user, fun(user: User) {
            // An unapproved user is routed straight from the profile. An approved one goes through
            // updatePolicyStatuses, whose statuses reach the combined observer below.
            if (!user.approved) {
                handleLoggedInUser(user)
            } else {
                splashViewModel.updatePolicyStatuses(user.acceptedPolicy, user.acceptedTerms)
            }
        })

        observeNonNull(splashViewModel.showDialog, fun(vehicleTypes: Pair<Boolean, LoginUI>) {
            val (verify, loginUI) = vehicleTypes
            // The pair's Boolean picks VerifyFragment when true and VehicleSelectionFragment when
            // false.
            openRide(loginUI, verify)
        })

        observeNonNull(splashViewModel.failure, this::handleFailure)

        // The pair holds the terms status first and the privacy policy status second, and a null
        // pair is ignored. Both ACCEPTED loads the splash state. If terms are not accepted, the
        // terms screen opens first, and its Boolean is true when the privacy policy is already
        // accepted. The privacy policy screen opens only once the terms are accepted.
        LiveDataTransforms.combineLatest(splashViewModel.termsAndConditionsStatus, splashViewModel.privacyPolicyStatus).observe(viewLifecycleOwner, Observer {
            it?.let { result ->
                if (result == Pair(AcceptanceStatus.ACCEPTED, AcceptanceState.ACCEPTED)) {
                    splashViewModel.loadSplashState()
                } else if (result == Pair(AcceptanceStatus.NOT_ACCEPTED, AcceptanceState.NOT_ACCEPTED)) {
                    activity?.let { startActivityForResult(TermsAndConditionsActivity.createIntent(it, false), REQUEST_CODE_TERMS) }
                } else if (result == Pair(AcceptanceStatus.ACCEPTED, AcceptanceState.NOT_ACCEPTED)) {
                    activity?.let { startActivityForResult(PrivacyPolicyActivity.createIntent(it), REQUEST_CODE_PRIVACY_POLICY) }
                } else if (result == Pair(AcceptanceStatus.NOT_ACCEPTED, AcceptanceState.ACCEPTED)) {
                    activity?.let { startActivityForResult(TermsAndConditionsActivity.createIntent(it, true), REQUEST_CODE_TERMS) }
                }
            }
        })

        // Session expiry, suspension and houstonProblem each hand navigation to helper observers
        // built around this fragment.
        observeNonNull(splashViewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(splashViewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(splashViewModel.houstonProblem, NavigateToStartAction(this))
    }

    private fun openMainScreen() {
        context?.let {
            startActivity(MainActivity.createIntent(it))
        }
    }

    private fun openLoginScreen() {
        clearStackAndPush(BlockedUserFragment.newInstance())
    }

    /**
     * A blocked user goes to the same BlockedUserFragment as a NotRequired state. Any other
     * failure goes to handleFailureWithDelay with this fragment and -2.
     */
    fun handleFailure(failure: Failure) {
        if (failure is Failure.BlockedUser) openLoginScreen()
        else handleFailureWithDelay(this, failure, -2)
    }

    private fun openGpsRequest() {
        context?.let {
            startActivity(GpsRequestActivity.createIntent(it))
        }
    }

    private fun openOnboarding() {
        clearStackAndPush(OnboardingFragment.newInstance())
    }

    private fun openVehicleTypes() {
        clearStackAndPush(NotSupportedCountryFragment.newInstance())
    }

    private fun openUpdate(version: CheckVersion) {
        clearStackAndPush(UpdateFragment.newInstance(version))
    }

    private fun openRide(loginUI: LoginUI, isVerified: Boolean) {
        if (isVerified) clearStackAndPush(VerifyFragment.newInstance(loginUI))
        else clearStackAndPush(VehicleSelectionFragment.newInstance(loginUI))
    }

    private fun handleLoggedInUser(user: User) {
        // For example, "+256712345678" with country code "256" becomes "712345678". If countryCode
        // is null, the prefix string is "+null", so the number is normally left whole.
        val phoneNumber = user.phoneNumber.removePrefix("+" + user.countryCode)
        // 256 is Uganda's dialling code; any other code is treated as Kenya
        val countryCode = if (user.countryCode == "256") CountryCode.UGANDA.code else CountryCode.KENYA.code
        val loginUI = LoginUI(phoneNumber, user.countryCode ?: "256", countryCode, user.vehicleType, firstName = user.firstName, lastName = user.lastName)
        // A null or blank first name sends the user to NewAccountFragment. Otherwise BIKE opens
        // verification, CAR asks the view model to load the user's vehicles, and any other vehicle
        // type leaves the screen as it is.
        when {
            user.firstName.isNullOrBlank() -> clearStackAndPush(NewAccountFragment.newInstance(loginUI))
            else -> {
                when (user.vehicleType) {
                    VehicleType.BIKE -> clearStackAndPush(VerifyFragment.newInstance(loginUI))
                    VehicleType.CAR -> viewModel.loadUserVehicles(loginUI)
                    else -> return
                }
            }
        }
    }

    companion object {

        /**
         * These codes tell the two acceptance screens apart in onActivityResult.
         */
        private const val REQUEST_CODE_PRIVACY_POLICY : Int = 105
        private const val REQUEST_CODE_TERMS          : Int = 106

        fun newInstance() = SplashFragment()
    }
}
