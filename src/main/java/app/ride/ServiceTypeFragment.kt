/*
 * Shows the service-type screen. It takes KnownServiceTypes from its arguments, hands them to
 * FinishedServiceViewModel when the view is created, and routes session-expired, suspended and
 * houstonProblem events to navigation actions. The back button and the status bar colour are set
 * up after binding.
 */
package app.ride

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartara.domain.entity.configuration.KnownServiceTypes
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.navigation.throttleClicks
import app.res.ColorIds
import app.res.LayoutIds
import java.io.IOException
import kotlinx.android.synthetic.main.fragment_set_service_type.*
import ui.base.BaseFragment

class ServiceTypeFragment : BaseFragment() {

    companion object {

        fun newInstance(serviceTypes: KnownServiceTypes): ServiceTypeFragment {
            val fragment = ServiceTypeFragment()
            if (fragment.arguments == null) {
                fragment.arguments = Bundle()
            }
            // The key is the Int class name, which matches the key read in bindViewModel.
            fragment.arguments?.putParcelable("" + Int::class.java.name, serviceTypes)
            return fragment
        }
    }

    override val layoutId = LayoutIds.fragment_set_service_type
    override val screenNameForAnalytics = ""

    private lateinit var viewModel: FinishedServiceViewModel

    private fun bindViewModel() {
        // The view model must exist before updateFinishedService is called below.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(FinishedServiceViewModel::class.java)
        val keyType = Int::class.java
        val message = "${javaClass.simpleName} needs a ${keyType.simpleName} to populate"
        // A fragment created without arguments fails here with an IOException, and a stored value
        // that is not KnownServiceTypes fails the cast.
        if (arguments == null) {
            throw IOException(message)
        }
        val serviceTypes = arguments?.getParcelable<Parcelable>("" + keyType.name) as KnownServiceTypes
        // Runs on every onViewCreated, so coming back to this fragment from the back stack sends
        // the update again.
        viewModel.updateFinishedService(serviceTypes)
        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))
    }

    private fun setupListeners() {
        backButton.throttleClicks {
            activity?.onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        setupListeners()
        setStatusBarColor(ColorIds.statusBarColor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
