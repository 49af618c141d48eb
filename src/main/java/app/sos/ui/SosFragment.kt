/*
 * Shows the SOS screen: a rippling view with a send button, a slider and a progress indicator, all
 * driven by SosViewModel. onCreateView inflates the binding and starts the ripple, and only then
 * does onViewCreated build the view model and wire the listeners, because both setups read
 * binding. A button tap asks the view model to send the SOS, and any message it emits clears the
 * back stack and pushes the status screen. Failure, session expiry, suspension and houstonProblem
 * events inherited from the base view model turn into a snackbar or navigation.
 */
package app.sos.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.observeNonNull
import app.navigation.setVisible
import app.sos.SosStatusFragment
import app.ui.binding2.SliderLayoutBindingBase
import i18n.app.R
import ui.base.BaseFragment

class SosFragment : BaseFragment() {

    @LayoutRes
    override val layoutId: Int = R.layout.fragment_sos_failed

    override val screenNameForAnalytics: String
        get() = SosFragment::class.java.simpleName

    private lateinit var viewModel : SosViewModel
    lateinit var binding : SliderLayoutBindingBase



    companion object {
        fun newInstance(): SosFragment {
            return SosFragment()
        }
    }

    private fun setupViewModel(){
        viewModel = ViewModelProvider(
            this,
            this.viewModelFactory.get() as ViewModelProvider.Factory
        )[SosViewModel::class.java]

        observeNonNull(viewModel.failure) {
            showSnackbar(it.message ?: getString(R.string.generic_error_message), "")
        }

        // While loading is true the button and slider are hidden and the progress indicator is
        // shown, so the user cannot start a second request mid-flight; false reverses all three.
        observeNonNull(viewModel.loading) {
            binding.button.setVisible(!it)
            binding.slider.setVisible(!it)
            binding.progress.setVisible(it)
        }

        // The message text itself is ignored, so any emitted value leads to the status screen.
        observeNonNull(viewModel.message) {
            clearStackAndPush(SosStatusFragment.newInstance())
        }

        observeNonNull(viewModel.sessionExpired, StartActivityWithToast(this))

        observeNonNull(viewModel.suspended, StartActivityFromFragment(this))

        observeNonNull(viewModel.houstonProblem, NavigateToStartAction(this))

    }



    private fun onSosButtonClick(view: View) {
        viewModel.sendSos()
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun setupListeners(){
        binding.button.setOnClickListener{onSosButtonClick(it)}
        binding.image.setOnClickListener{onBackClick(it)}
        // Completing the slide finishes the whole activity rather than popping this fragment.
        binding.slider.setOnSlideComplete {
            requireActivity().finish()
        }
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = SliderLayoutBindingBase.inflate(inflater,container,false)
        binding.ripple.startRippleAnimation()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewModel()
        setupListeners()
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

}
