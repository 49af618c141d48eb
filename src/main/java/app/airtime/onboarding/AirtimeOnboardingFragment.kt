/*
 * Shows the airtime onboarding screen and sends the user on to airtime selection. Fields are
 * injected in onAttach and the binding is inflated in onCreateView. onViewCreated then gets
 * IntroductionViewModel2 and wires the next button, so both the binding and the view model exist
 * before any click. A click marks the introduction completed through the view model, clears the
 * stack, pushes AirtimeSelectFragment and then tracks an analytics event.
 */
package app.airtime.onboarding

import airtime.amount.AirtimeSelectFragment
import airtime.analytics.AirtimeAnalytics
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.core.AppDelegate
import app.ui.binding.AirtimeOnboardingBinding
import com.gartara.android_core_ui.presentation.BaseFragment
import dagger.android.AndroidInjector

class AirtimeOnboardingFragment : BaseFragment() {

    companion object {
        fun newInstance() = AirtimeOnboardingFragment()
    }

    private val screenName = "airtime_onboarding_screen"
    private lateinit var viewModel: IntroductionViewModel2
    private lateinit var binding: AirtimeOnboardingBinding

    override val screenNameForAnalytics: String get() = screenName

    /**
     * Looks up this class's injector factory in the app-wide map and injects before
     * super.onAttach. When no factory is registered, the chain yields null and an Exception naming
     * the class is thrown.
     */
    override fun onAttach(context: Context) {
        (AppDelegate
            .getInstance()
            .androidInjectors.get()[AirtimeOnboardingFragment::class.java] as AndroidInjector.Factory<AirtimeOnboardingFragment>?)?.create(this)?.inject(this)
            ?: throw Exception(
                String.format("%s not bound in the graph", AirtimeOnboardingFragment::class.simpleName)
            )
        super.onAttach(context)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AirtimeOnboardingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() = super.onDestroyView()


    private fun completeOnboarding() {
        viewModel.setIntroCompleted()
        clearStackAndPush(AirtimeSelectFragment.create())
    }

    private fun setupListeners() {
        with(binding) {
            nextButton.setOnClickListener {
                completeOnboarding()
                analyticsService.get().trackEvent(AirtimeAnalytics.onboardingBuyAirtimeEvent())
            }
        }
    }

    private fun setupViewModel() {
        // Scoped to this fragment and built with the injected factory, so later lookups from the
        // same fragment return the same IntroductionViewModel2.
        viewModel = ViewModelProvider(this, viewModelFactory.get()).get(IntroductionViewModel2::class.java)
    }

    /**
     * The setup runs inside run on the Unit from super, with the view model set up before the
     * listeners that use it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(
        view,
        savedInstanceState
    ).run {
        setupViewModel()
        setupListeners()
    }
}
