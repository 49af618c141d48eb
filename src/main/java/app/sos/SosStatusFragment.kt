/*
 * Shows the SOS status screen, with a ripple animation that runs while the fragment is resumed. It
 * also has a slider that, when completed, asks SosCancelViewModel to check and cancel the saved
 * SOS. Back press and the image both finish the host activity without cancelling. The view model
 * is created in onViewCreated, and its LiveData drive the screen. Loading swaps the slider for a
 * progress view, a true cancelSuccess finishes the activity, and failures show a snackbar.
 */
package app.sos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import app.navigation.observeNonNull
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import ui.base.BaseFragment
import app.ui.binding2.RippleSliderBindingBase

class SosStatusFragment : BaseFragment() {
    companion object {
        fun newInstance(): SosStatusFragment {
            return SosStatusFragment()
        }
    }

    private lateinit var viewModel: SosCancelViewModel
    lateinit var binding: RippleSliderBindingBase
    private val screenName: String = SosStatusFragment::class.java.simpleName

    override val layoutId: Int get() = LayoutIds.fragmentSosStatus

    override val screenNameForAnalytics: String get() {
        return screenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RippleSliderBindingBase.inflate(inflater, container, false)
        // The animation is started here as well as in onResume, and it is stopped only in onPause.
        binding.ripple.startRippleAnimation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        binding.ripple.stopRippleAnimation()

        super.onPause()
    }

    override fun onResume() {
        binding.ripple.startRippleAnimation()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This must run before setupListeners, because the slider callback reads the lateinit
        // viewModel that setupViewModel assigns.
        setupViewModel()
        setupListeners()
    }
    private fun setupListeners() {
        requireActivity().onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
        binding.image.setOnClickListener {
            requireActivity().finish()
        }
        // Each completed slide starts a new checkAndCancelSos call, and the loading observer hides
        // the slider while it runs.
        binding.slider.setOnSlideComplete {
            viewModel.checkAndCancelSos()
        }
    }

    private fun setupViewModel() {
        val viewModelFactory = viewModelFactory.get() as ViewModelProvider.Factory
        val viewModelProvider = ViewModelProvider(this, viewModelFactory)
        val mViewModel = viewModelProvider.get(SosCancelViewModel::class.java)
        observeNonNull(mViewModel.failure) {
            // Falls back to the default error string when the failure has no message, and passes
            // an empty string as the second argument.
            showSnackbar(it.message ?: getString(ResourceIdsPrimary.defaultErrorMessage), "")
        }
        observeNonNull(mViewModel.loading) {
            ViewUtils.setVisible(binding.slider, !it)
            ViewUtils.setVisible(binding.progress, it)
        }
        observeNonNull(mViewModel.cancelSuccess) {
            if (it) {
                requireActivity().finish()
            }
        }
        // Session expiry, suspension and houstonProblem are each handed to a navigation action
        // object bound to this fragment.
        observeNonNull(mViewModel.sessionExpired, StartActivityWithToast(this))
        observeNonNull(mViewModel.suspended, StartActivityFromFragment(this))
        observeNonNull(mViewModel.houstonProblem, NavigateToStartAction(this))
        viewModel = mViewModel
    }
}
