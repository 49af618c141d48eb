/*
 * Runs the welcome screen: a debounced button leads to login, and a long press on the title opens
 * an environment switcher. When the view is created, the view model is fetched and asked to load
 * the selected environment. Its LiveData streams then drive the environment label and the
 * navigation actions for sessionExpired, suspended and houstonProblem. The label text is set from
 * two places: the environmentName stream and an OK result for request 102.
 */
package welcome

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.login.LoginFragment
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.navigation.setOnDebouncedClickListener
import app.navigation.setVisible
import app.res.R
import com.gartara.presentation.ui.start.fragments.secretenvironments.SecretEnvironmentsActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialSharedAxis
import ui.base.BaseFragment

class WelcomeFragment : BaseFragment() {

    /**
     * Taken from the private companion constant, so this property is the only way to read it from
     * outside.
     */
    override val screenNameForAnalytics: String = screenName

    companion object {
        fun newInstance() = WelcomeFragment()
        private const val screenName = "login_splash_screen"
    }

    override val layoutId: Int
        get() = R.layout.fragment_welcome

    private var viewModel: WelcomeViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enter moves forward and exit moves backward along the X axis.
        enterTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
    }

    private fun setupNextButton() {
        requireView().findViewById<MaterialButton>(R.id.next_button).setOnDebouncedClickListener {
            pushStack(LoginFragment.newInstance())
        }
    }

    /** The environment switcher opens on a long press on the title; request 102 is answered below. */
    private fun setupSecretEnvironments() {
        requireView().findViewById<TextView>(R.id.welcome_title).setOnLongClickListener {
            // The request code 102 must match the check in onActivityResult, or the chosen
            // environment is never shown.
            startActivityForResult(Intent(requireContext(), SecretEnvironmentsActivity::class.java), 102)
            // Returning true consumes the long press.
            true
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment, so the same instance comes back after the view is rebuilt, yet
        // the load is started again on every onViewCreated.
        val viewModel = ViewModelProvider(this, viewModelFactory.get()).get(WelcomeViewModel::class.java)
            .apply { loadSelectedEnvironmentName() }
        observeNonNull(viewModel.environmentName) {
            requireView().findViewById<TextView>(R.id.environment_name).text = it
        }
        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(
            viewModel.houstonProblem,
            NavigateToStartAction(this)
        )
        this.viewModel = viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarColor(R.color.welcome_status_bar)
        // Hidden at first; neither the observer nor the activity result changes this visibility
        // when it sets the text.
        requireView().findViewById<TextView>(R.id.environment_name).setVisible(false)
        setupViewModel()
        setupNextButton()
        setupSecretEnvironments()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A cancelled result or any other request code leaves the label unchanged, and an OK
            // result without the extra sets the text to null.
            requestCode == 102 && resultCode == Activity.RESULT_OK -> {
                requireView().findViewById<TextView>(R.id.environment_name).text =
                    data?.getStringExtra("environment")
            }
        }
    }
}
