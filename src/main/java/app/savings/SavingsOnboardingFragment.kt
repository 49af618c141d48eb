/*
 * Shows the savings onboarding screen: the opening balance with its currency, and a start button
 * that leads to account creation. When attached, it finds its own injector factory through
 * CoreApplication and injects itself before the base attach runs. onCreateView then gets
 * IntroductionViewModel from the fragment's view model factory. Its loading, error, currency and
 * opening-balance streams drive the progress bar, start button and balance text. Screen views,
 * start clicks and back presses are reported as analytics events.
 */
package app.savings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import app.core.utils.gone
import app.core.utils.hide
import app.core.utils.hideView
import app.core.utils.show
import app.core.utils.showView
import app.di6.Colors
import app.di6.CoreApplication
import app.di6.DefaultValues
import app.ui.binding3.SavingsScreenBindingBase
import com.gartara.android_core_ui.presentation.BaseFragment
import common.util.formatWithCommas
import common.util.observeNonNull
import common.util.trackAnalyticsForActivity
import dagger.android.AndroidInjector
import savings.analytics.SavingsEvents
import savings.create.CreateAccountFragment

class SavingsOnboardingFragment : BaseFragment() {

    private val screenName = "driver_savings_onboarding_screen"
    override val screenNameForAnalytics: String get() = screenName
    /**
     * statusBarColor reads and writes this field, so a value set from outside replaces the
     * onboarding default.
     */
    private var barColor: Int = Colors.onboardingStatusBar
    override var statusBarColor: Int get() = barColor
        set(colorId) {
        barColor = colorId
    }

    companion object {
        fun create(): SavingsOnboardingFragment = SavingsOnboardingFragment()
    }

    private lateinit var viewModel: IntroductionViewModel
    private lateinit var binding: SavingsScreenBindingBase
    /**
     * Currency label used until the view model posts the wallet's currency.
     */
    private var currency: String = "UGX"

    override fun onAttach(context: Context) {
        // Looks up the factory registered for this exact class. If there is no entry, attaching
        // fails with an exception that names the class.
        val subcomponentBuilderProvider =
            CoreApplication.getInstance().androidInjectors!!.get()[SavingsOnboardingFragment::class.java]

        if (subcomponentBuilderProvider == null) {
            val formatted = String.format(
                "%s not bound in the graph",
                SavingsOnboardingFragment::class.qualifiedName
            )
            throw Exception(formatted)
        }
        @Suppress("UNCHECKED_CAST")
        val subComponent =
            (subcomponentBuilderProvider as AndroidInjector.Factory<SavingsOnboardingFragment>).create(this)
        // Injection runs before super.onAttach, so members it fills are set before the base
        // class's attach logic.
        subComponent.inject(this)
        super.onAttach(context)
    }

    override fun onBackPressed() {
        // The back press is logged before the default handling runs.
        trackAnalyticsForActivity(
            this,
            SavingsEvents.events.onboardingBackPressed()
        )
        super.onBackPressed()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SavingsScreenBindingBase.inflate(inflater, container, false)
        // The view model is set up here, after the binding is inflated and before onViewCreated,
        // so the binding exists when observers fire.
        setupViewModel()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        trackScreen(true)
    }

    private fun setupListeners() {
        binding.startButton.setOnClickListener {
            // Logs the click, then hands a new CreateAccountFragment to clearStackAndPush.
            trackAnalyticsForActivity(this, SavingsEvents.events.onboardingStartClicked())
            clearStackAndPush(CreateAccountFragment.newInstance())
        }
    }

    private fun setupViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes, so the wallet fetch in the view model's init is not repeated on each
        // recreation.
        viewModel = viewModelFactory.get().let {
            ViewModelProvider(this, it).get(IntroductionViewModel::class.java)
        }

        observeNonNull(viewModel.isLoading, this) {
            // Loading hides the balance text. Only handleOpeningBalance shows it again; the end of
            // loading does not.
            if (it) {
                binding.progressBar.show()
                binding.startButton.hide()
                binding.balanceText.hide()
            } else {
                binding.progressBar.gone()
                binding.startButton.show()
            }
        }


        observeNonNull(viewModel.errorStream, this) { failure ->
            showSnackBar(
                getString(DefaultValues.errorMessage),
                getString(DefaultValues.retry)
            ) {
                // retryAction may be null, in which case the retry button does nothing.
                // IntroductionViewModel passes its fetch method as the retry.
                failure.retryAction?.invoke()
            }
        }

        observeNonNull(viewModel.walletBalance, this){
            currency = it
        }

        observeNonNull(viewModel.openingBalance, this){
            // -1 marks a failed opening balance request
            if (it == -1) {
                hideView(binding.startButton)
            } else {
                // Any value other than -1, including 0, shows the start button. The amount's
                // decimal string goes through formatWithCommas before the message is built.
                binding.startButton.showView()
                it.toString().formatWithCommas().apply {
                    handleOpeningBalance(this)
                }
            }
        }
    }


    /**
     * Treats the string resource as a format string taking the formatted balance first and the
     * currency second. The result is parsed as HTML in compact mode, so markup in the resource
     * styles the text. The currency is whatever value is set at the moment of the call.
     */
    private fun handleOpeningBalance(formattedWalletBalance: String) {
        getString(DefaultValues.openingBalanceMessage).also {
            HtmlCompat.fromHtml(
                String.format(it, formattedWalletBalance, currency),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ).let {
                binding.balanceText.text = it
                binding.balanceText.show()
            }
        }
    }

}
