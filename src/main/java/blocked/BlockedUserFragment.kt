/*
 * Shows the screen for a blocked account and closes its activity when the user presses the support
 * button. setupViewModel wires every LiveData observer and must run before setupListeners, because
 * the click handler uses the lateinit viewModel. The status event picks the message text. A tap on
 * the button sets the blocked flag, finishActivity reacts to that flag, and it resets the flag
 * before finishing the activity.
 */
package blocked

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.checkout.LogoutReason
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.handleNormalFailure
import app.navigation.observeEvent
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import kotlinx.android.synthetic.main.fragment_blocked_user.*
import ui.base.BaseFragment

class BlockedUserFragment : BaseFragment() {

    private lateinit var viewModel: BlockedUserViewModel

    companion object {
        /**
         * Creates the Bundle only when none is set, then stores the country code under a key equal
         * to the Int class name. With the default argument, an empty string is stored.
         */
        fun newInstance(countryISOCode: String = "") =
                BlockedUserFragment().apply {
                    if(arguments == null)
                        arguments = Bundle()
                    arguments?.putSerializable("${Int::class.java.name}", countryISOCode)
                }
    }


    override val screenNameForAnalytics: String get() = "blocked_user_screen"



    override val layoutId: Int = LayoutIds.fragment_blocked_user

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the listener set up next calls viewModel, which is only assigned at
        // the end of setupViewModel.
        setupViewModel()
        setupListeners()
    }


    private fun setupListeners() {

        support_button.setOnClickListener {
            viewModel.showBlocked()
        }

    }

    private fun setupViewModel() {
        val viewModelFactory = viewModelFactory.get() as ViewModelProvider.Factory
        val v = ViewModelProvider(this, viewModelFactory).get(BlockedUserViewModel::class.java)

        observeEvent(v.blocked, ::finishActivity)
        observeEvent(v.failure) {
            handleNormalFailure(it)
        }

        // Runs on every view creation, so returning to this screen logs out again. expiresSession
        // is false, and the reason names this method and the view model class.
        v.logout(expiresSession = false, reason = LogoutReason.AutoLogoutReason("setupViewModel", BlockedUserViewModel::class.java.simpleName))


        observeEvent(v.status) { status ->
            blocked_user_message.text = when(status) {
                UserStatus.SUSPENDED -> requireContext().getString(ResourceIdsPrimary.suspended_message)
                UserStatus.DEACTIVATED -> requireContext().getString(ResourceIdsPrimary.deactivated_message)
                UserStatus.UNKNOWN -> requireContext().getString(ResourceIdsPrimary.please_contact_support_message)
            }
        }
        observeEvent(v.sessionExpired, StartActivityWithToast(this))
        observeEvent(v.suspended, StartActivityFromFragment(this))
        observeEvent(v.houstonProblem, NavigateToStartAction(this))
        // Assigned after all observers are registered, so nothing else in this class reads
        // viewModel before it is set.
        this.viewModel = v

    }


    /**
     * Only true acts. The false written by hideBlocked is ignored here, so resetting the flag
     * cannot finish the activity twice.
     */
    private fun finishActivity(blocked: Boolean) {
        if (blocked) {
            viewModel.hideBlocked()
            activity?.finish()
        }
    }


}
