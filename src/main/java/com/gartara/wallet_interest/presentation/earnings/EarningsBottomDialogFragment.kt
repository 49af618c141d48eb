/*
 * Shows the wallet interest rate, minimum threshold and earned amount in a bottom sheet, in the
 * currency passed through getFragment. onCreate injects the fragment through the injector map from
 * LibManager before the base class runs. onViewCreated then reads the currency argument, wires the
 * close button, and gets EarningsViewModel from the injected factory. Each ViewState the view
 * model emits is drawn by render. extractArgs runs before setupViewModel because render reads the
 * lateinit _currency.
 */
package com.gartara.wallet_interest.presentation.earnings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.wallet_interest.LibManager
import com.gartara.wallet_interest.R
import com.gartara.wallet_interest.databinding.FragmentEarningsDialogBinding
import com.gartara.wallet_interest_api.domain.WalletInterest
import dagger.android.AndroidInjector
import formatting.format
import viewbinding.viewBinding

internal class EarningsBottomDialogFragment : BaseBottomSheet() {

    // region Delegates

    private val _binding: FragmentEarningsDialogBinding by viewBinding(FragmentEarningsDialogBinding::inflate)

    // endregion

    // region Variables

    override var screenNameForAnalytics: String = ""

    /**
     * Assigned in setupViewModel; accessing it before onViewCreated throws.
     */
    private lateinit var _viewModel: EarningsViewModel

    /**
     * Never null after extractArgs; it falls back to an empty string.
     */
    private lateinit var _currency: String

    // endregion

    // region Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate so the injected members, including
        // viewModelFactory, are set before the base class uses them.
        injectDependencies()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        extractArgs()
        attachListeners()
        setupViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // endregion

    // region Functions

    private fun extractArgs() {
        // Both a null arguments bundle and a missing key give an empty currency.
        _currency = arguments?.getString(ARG_CURRENCY, "") ?: ""
    }

    private fun render(state: EarningsViewModel.ViewState) {
        val interest = state.walletInterest

        // A null interest leaves every view unchanged, so whatever was shown before stays on
        // screen.
        interest?.let { nnInterest: WalletInterest ->
            _binding.viewBadge.configure(
                title = "\u3164",
                body = nnInterest.rate.format() + "%"
            )

            // The threshold is wrapped in the currency format and the rate gets a percent sign,
            // matching the badge text.
            _binding.tvDescription.text = getString(
                R.string.wallet_interest_dialog_description,
                getString(R.string.wallet_interest_currency_format, _currency, nnInterest.minimumThreshold.format()),
                nnInterest.rate.format() + "%"
            )

            _binding.tvEarnedAmount.text = getString(
                R.string.wallet_interest_currency_format,
                _currency,
                nnInterest.earnings.format()
            )
        }
    }

    private fun attachListeners() {
        _binding.ivClose.setOnClickListener { dismiss() }
    }

    private fun injectDependencies() {
        // The map is cast unchecked and looked up by this fragment's concrete class, not by
        // BottomSheetDialogFragment.
        val androidInjector = LibManager.get().androidInjectors.get() as Map<Class<*>, AndroidInjector.Factory<*>>
        val fragment = this
        val androidInjectorFactory =
            androidInjector[fragment.javaClass] as AndroidInjector.Factory<BottomSheetDialogFragment>?

        if (androidInjectorFactory == null)
            // With no factory bound for this class, the sheet fails at creation.
            throw java.lang.Exception(String.format("%s not bound in the graph", javaClass.simpleName))

        // The factory builds an injector for this instance, which then fills its members.
        val androidInjectorD =
            androidInjectorFactory.create(fragment as BottomSheetDialogFragment)
        androidInjectorD.inject(fragment as BottomSheetDialogFragment)
    }

    private fun setupViewModel() {
        // Scoped to the fragment, so the same view model is returned while the fragment is
        // retained.
        _viewModel = ViewModelProvider(this, viewModelFactory.get()).get(EarningsViewModel::class.java)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // render never touches a stale binding.
        _viewModel.state.observe(viewLifecycleOwner) {
            render(it)
        }
    }

    // endregion

    // region Companion

    companion object {
        private const val ARG_CURRENCY = "EARNINGS.CURRENCY"

        /**
         * The currency goes in the arguments bundle so it is restored with the fragment after
         * recreation.
         */
        fun getFragment(
            currency: String
        ): BottomSheetDialogFragment {
            return EarningsBottomDialogFragment().apply {
                arguments = bundleOf(ARG_CURRENCY to currency)
            }
        }
    }

    // endregion
}
