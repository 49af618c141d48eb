/*
 * Screen shown when the user is outside a supported country; its only action logs the user out.
 * The view model comes from the injected factory, scoped to this fragment, and its failure,
 * sessionExpired, suspended and houstonProblem streams go to shared navigation handlers.
 * setupViewModel must run before setupListeners, so that the click handler finds the lateinit
 * viewModel set.
 */
package app.onboarding.location

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.checkout.LogoutReason
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.handleNormalFailure
import app.navigation.observeNonNull
import app.navigation.throttleClicks
import app.res.LayoutIds
import kotlinx.android.synthetic.main.fragment_not_supported_country.backToOffers
import ui.base.BaseFragment

class NotSupportedCountryFragment : BaseFragment() {
    private lateinit var viewModel: UnsupportedCountryViewModel

    override val layoutId: Int = LayoutIds.fragment_not_supported_country

    override val screenNameForAnalytics: String = "not_in_supported_country_screen"

    companion object {
        fun newInstance() = NotSupportedCountryFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupListeners()
    }

    private fun setupViewModel() {
        ViewModelProvider(this, viewModelFactory.get())[UnsupportedCountryViewModel::class.java].also {
            observeNonNull(it.failure, this::handleNormalFailure)
            observeNonNull(it.sessionExpired, StartActivityWithToast(this))
            observeNonNull(it.suspended, StartActivityFromFragment(this))
            observeNonNull(it.houstonProblem, NavigateToStartAction(this))
            viewModel = it
        }
    }

    private fun setupListeners() {
        backToOffers.throttleClicks {
            // The reason carries this class's simple name, so the logout can be traced to this
            // screen.
            viewModel.logout(reason = LogoutReason.UserAction(this.javaClass.simpleName))
        }
    }
}
