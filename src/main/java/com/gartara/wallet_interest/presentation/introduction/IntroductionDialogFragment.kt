/*
 * Shows a dialog that explains wallet interest, filling its description with the rate and minimum
 * threshold. In onCreate it looks up its own injector from LibManager and injects itself before
 * the base class runs. onViewCreated then reads the wallet currency from the arguments and makes
 * the proceed button close the dialog. Last, it gets IntroductionViewModel and renders each state
 * it emits into the description text.
 */
package com.gartara.wallet_interest.presentation.introduction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.errors.MoneyFormatter
import com.gartara.android_core_ui.presentation.BaseDialogFragment
import com.gartara.wallet_interest.LibManager
import com.gartara.wallet_interest.R
import com.gartara.wallet_interest.databinding.FragmentIntroductionDialogBinding
import dagger.android.AndroidInjector
import viewbinding.viewBinding

class IntroductionDialogFragment : BaseDialogFragment() {

    companion object  {
        private const val ARG_CURRENCY = "INTRODUCTION.CURRENCY"

        /**
         * The currency goes into the arguments Bundle under ARG_CURRENCY, so it is still there
         * when the fragment is recreated. extractArgs reads it back from that key.
         */
        fun getFragment(
            walletCurrency: String
        ): IntroductionDialogFragment {
            return IntroductionDialogFragment().apply {
                arguments = bundleOf(ARG_CURRENCY to walletCurrency )
            }
        }
    }

    override var screenNameForAnalytics: String = ""

    private val _binding: FragmentIntroductionDialogBinding by viewBinding(FragmentIntroductionDialogBinding::inflate)
    private var _viewModel: IntroductionViewModel? = null

    /**
     * Stays empty until extractArgs runs. It also stays empty if the currency argument is missing,
     * and then the threshold text is formatted with an empty currency.
     */
    private var _currency: String = ""

    private fun attachListeners() {
        _binding.btnProceed.setOnClickListener { dismiss() }
    }

    private fun extractArgs() {
        _currency = arguments?.getString(ARG_CURRENCY) ?: ""
    }

    /**
     * A state with null walletInterest changes nothing, so the description keeps whatever the
     * layout already shows. The rate is formatted with MoneyFormatter and a "%" is added, so a
     * formatted rate of R becomes "R%" in the description.
     */
    private fun render(state: IntroductionViewModel.ViewState) {
        val walletInterest = state.walletInterest
        if (walletInterest != null) {
            val formattedThreshold = MoneyFormatter.format(walletInterest.minimumThreshold)
            val thresholdWithCurrency =
                getString(R.string.wallet_interest_currency_format, _currency, formattedThreshold)
            val interestRate = "${MoneyFormatter.format(walletInterest.rate)}%"
            _binding.tvDescription.text = getString(R.string.wallet_interest_intro_description, interestRate, thresholdWithCurrency)
        }
    }

    private fun setupViewModel() {
        val viewModelFactory = viewModelFactory.get()
        val viewModel =
            ViewModelProvider(this, viewModelFactory)[IntroductionViewModel::class.java]
        // The observer is tied to viewLifecycleOwner, so render never writes to a binding whose
        // view has been destroyed.
        viewModel.state.observe(viewLifecycleOwner) {
            render(it)
        }
        _viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The injector is looked up by this fragment's class. If no factory is registered for that
        // key, onCreate throws instead of going on without injection.
        val injectorFactoryForThisFragment =
            LibManager.get().androidInjectors.get()[IntroductionDialogFragment::class.java] as AndroidInjector.Factory<IntroductionDialogFragment>?

        if (injectorFactoryForThisFragment != null) {
            injectorFactoryForThisFragment.create(this).inject(this)
        } else {
            throw Exception(
                String.format(
                    "%s not bound in the graph",
                    IntroductionDialogFragment::class.java.simpleName
                )
            )
        }

        // Injection runs before super.onCreate, so injected members such as viewModelFactory are
        // already set when setupViewModel reads them later.
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // extractArgs must run before setupViewModel, because LiveData can hand the current state
        // to the new observer at once, and render needs _currency by then.
        extractArgs()
        attachListeners()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
