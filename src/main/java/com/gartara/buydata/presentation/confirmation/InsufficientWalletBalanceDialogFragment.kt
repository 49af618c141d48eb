/*
 * Bottom sheet that reports the wallet balance given to getInstance and offers a top-up. It
 * injects itself from LibManager's injector map on attach and inflates a view binding. In
 * onViewCreated it reads the balance back from its arguments and wires the top-up and close
 * buttons. Top-up asks the injected InteractorProvider's UI interactor for an intent and starts it
 * if one comes back.
 */
package com.gartara.buydata.presentation.confirmation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.buydata.LibManager
import com.gartara.buydata.R
import com.gartara.buydata.databinding.FragmentInsufficientWalletBalanceDialogBinding
import dagger.android.AndroidInjector
import javax.inject.Inject
import wallet5.InteractorProvider

/**
 * Shown instead of the PIN dialog when the invoice is above the wallet balance: offers a top-up.
 */
class InsufficientWalletBalanceDialogFragment : BaseBottomSheet() {

    override var screenNameForAnalytics: String = ""

    /**
     * Set by injection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var legacyBridgeManager: InteractorProvider

    private lateinit var binding: FragmentInsufficientWalletBalanceDialogBinding

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: Context) {
        val injectorFactory = LibManager.get().androidInjectors.get()[InsufficientWalletBalanceDialogFragment::class.java]
            as AndroidInjector.Factory<InsufficientWalletBalanceDialogFragment>?
            ?: throw Exception("${InsufficientWalletBalanceDialogFragment::class.simpleName} not bound in the graph")
        injectorFactory.create(this).inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInsufficientWalletBalanceDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments give 0.0, and getDouble also returns 0.0 for an absent key.
        val balance = arguments?.getDouble(KEY_WALLET_BALANCE) ?: 0.0
        binding.tvTitle.setText(R.string.buy_data_insufficient_balance_title)
        binding.tvMessage.text = getString(R.string.buy_data_insufficient_balance_message, balance)
        binding.btnTopUp.setText(R.string.buy_data_insufficient_balance_top_up)
        binding.btnTopUp.setOnClickListener {
            // A null intent skips navigation, but the sheet is still dismissed.
            legacyBridgeManager.uiInteractor.createTopUpIntent(requireContext())?.let { startActivity(it) }
            dismiss()
        }
        binding.btnClose.setText(R.string.buy_data_close)
        binding.btnClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_WALLET_BALANCE = "wallet_balance"

        /**
         * The balance goes into the arguments bundle so it survives the system recreating the
         * fragment.
         */
        fun getInstance(walletBalance: Double) = InsufficientWalletBalanceDialogFragment().apply {
            arguments = Bundle().apply { putDouble(KEY_WALLET_BALANCE, walletBalance) }
        }
    }
}
