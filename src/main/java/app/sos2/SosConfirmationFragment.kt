/*
 * SOS confirmation screen with two sliders: sliding right sends the SOS, while sliding left or
 * tapping the image closes the activity. The ripple animation starts when the view is created and
 * on resume, and stops on pause. The view model's loading stream swaps the sliders for a progress
 * bar. A received message replaces the stack with the status screen, and a failure replaces it
 * with the SOS screen.
 */
package app.sos2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.navigation.setVisible
import app.res.LayoutIds
import app.sos.SosStatusFragment
import app.sos.ui.SosFragment
import app.ui.binding2.RippleSliderBinding
import ui.base.BaseFragment

class SosConfirmationFragment : BaseFragment() {
    private lateinit var sosViewModel: SosViewModel
    private lateinit var binding: RippleSliderBinding

    override val layoutId: Int = LayoutIds.ripple_slider

    override val screenNameForAnalytics: String = SosConfirmationFragment::class.java.simpleName

    companion object {
        fun newInstance() = SosConfirmationFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RippleSliderBinding.inflate(inflater, container, false)
        binding.rippleBackground.startRippleAnimation()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        binding.rippleBackground.stopRippleAnimation()
        super.onPause()
    }

    override fun onResume() {
        binding.rippleBackground.startRippleAnimation()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model must be set first, since the slider callbacks use the lateinit
        // sosViewModel.
        setupViewModel()
        setupListeners()
    }

    private fun setupListeners() {
        binding.imageView.setOnClickListener { requireActivity().finish() }

        binding.sliderRight.setOnSlideComplete {
            sosViewModel.sendSos()
        }

        binding.sliderLeft.setOnSlideComplete {
            requireActivity().finish()
        }
    }

    private fun setupViewModel() {
        ViewModelProvider(this, viewModelFactory.get())[SosViewModel::class.java].also {
            observeNonNull(it.failure) { clearStackAndPush(SosFragment.newInstance()) }
            // While loading, both sliders are hidden, so no second send can be started, and the
            // progress bar shows in their place.
            observeNonNull(it.loading) { isLoading ->
                binding.apply {
                    sliderRight.setVisible(!isLoading)
                    sliderLeft.setVisible(!isLoading)
                    progressBar.setVisible(isLoading)
                }
            }
            // The message text is not used; its arrival alone moves the user to the status screen.
            observeNonNull(it.sosMessage) { clearStackAndPush(SosStatusFragment.newInstance()) }
            observeNonNull(it.sessionExpired, StartActivityWithToast(this))
            observeNonNull(it.suspended, StartActivityFromFragment(this))
            observeNonNull(it.houstonProblem, NavigateToStartAction(this))
            sosViewModel = it
        }
    }
}
