/*
 * Shows the wallet summary: an earnings card, a credit wallet card with balance and deposit
 * buttons, and a loan card shown only when there is an outstanding balance. onViewCreated gets a
 * fragment-scoped WalletViewModel, starts a fetch and subscribes to its streams. Loading toggles a
 * shimmer, earnings data fills and reveals the cards, and a failure hides all cards behind a
 * tappable error layout that fetches again. topUpEnabled and loanBalance drive the deposit button
 * and loan card separately, while session, suspension and houstonProblem events go to navigation
 * actions. Each resume fetches again with a true argument.
 */
package com.gartara.presentation.ui.wallet

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import ui.base.BaseFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import com.gartara.domain.entity.base.Failure
import com.gartara.domain.entity.wallet.LoanBalance
import com.gartara.domain.entity.wallet.Wallet
import com.gartara.presentation.ui.wallet.earningdetails.EarningsActivity
import com.gartara.presentation.ui.wallet.loan.LoanActivity
import com.gartara.presentation.ui.wallet.virtualwalletbalance.DorraLioBalanceActivity
import app.auth2.DepositResultSheets as DepositNavigator
import analytics4.WalletAnalytics
import app.navigation.NavigateToStartAction
import app.navigation.StartActivityFromFragment
import app.navigation.StartActivityWithToast
import app.navigation.ViewUtils
import extensions.hide
import extensions.observeNonNull
import extensions.setAmount
import extensions.throttleClicks
import extensions.visible
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.ViewIds
import app.wallet.WalletViewModel
import wallet2.WalletState as EarningsAndWalletsUI

public class WalletFragment : BaseFragment() {

    /**
     * Returned by layoutId as the screen's layout, and subtitleRes below is returned by toolbarId.
     */
    private val titleRes        = LayoutIds.fragmentWallet
    private val subtitleRes     = ResourceIdsPrimary.walletTitle
    private val screenName      = "wallet_screen"

    private val depositNavigator = DepositNavigator()

    private var viewModel: WalletViewModel? = null

    /**
     * Left false; the screen view is instead logged by trackScreenView from onViewCreated.
     */
    private var trackOnFirstOpen = false

    companion object {}

    override val layoutId: Int get() = titleRes

    override val toolbarId: Int get() = subtitleRes

    override val screenNameForAnalytics: String
        get() = screenName

    override val trackOnScreenFirstOpen: Boolean
        get() = trackOnFirstOpen

    override fun onResume() {
        super.onResume()
        // The true argument differs from the initial fetch and the error retry, which use the
        // default. On first display onViewCreated runs before onResume, so both fetches are
        // issued.
        viewModel?.fetchEarnings(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the first onResume, so viewModel is already assigned when onResume refreshes
        // it.
        observeViewModel()
        trackScreenView()
    }

    private fun getTotalEarnings(earningsAndWalletsUI: EarningsAndWalletsUI): Double = earningsAndWalletsUI.earnings.total

    private fun handleEnableDeposit(enabled: Boolean) {
        // bindCreditButtons reads this visibility to size the balance button. If topUpEnabled
        // arrives after earnings, the size match waits for the next earnings update.
        requireView().findViewById<MaterialButton>(ViewIds.depositButton).isVisible = enabled
    }

    /**
     * Hides every card, including the loan card, and shows the error layout with a message chosen
     * by failure type: NoInternet gets noInternetError and any other Failure gets genericError.
     */
    private fun handleWalletSummaryError(failure: Failure) {
        // Hide the wallet cards
        hideCards()

        // Determine appropriate messaging based on Failure type
        val message = when (failure) {
            is Failure.NoInternet -> getString(ResourceIdsPrimary.noInternetError)
            else -> getString(ResourceIdsPrimary.genericError) // generic fallback
        }


        // Show error layout
        requireView().findViewById<LinearLayout>(ViewIds.errorLayout).visible()
        requireView().findViewById<TextView>(ViewIds.errorMessage).text = message

        // Tapping the error layout fetches again with the default argument; the next loading or
        // earnings update hides the layout again.
        requireView().findViewById<LinearLayout>(ViewIds.errorLayout).throttleClicks {
            viewModel?.fetchEarnings()
        }
    }

    /**
     * Because the loan card is hidden here too, it only reappears when loanBalance emits a
     * positive balance again.
     */
    private fun hideCards() {
        requireView().findViewById<CardView>(ViewIds.earningsCard).hide()
        requireView().findViewById<CardView>(ViewIds.walletCard).hide()
        requireView().findViewById<CardView>(ViewIds.loanCard).hide()
    }

    private fun bindCreditWallet(earningsAndWalletsUI: EarningsAndWalletsUI) {
        // Only the first CREDIT wallet is used; its currency formats the total earnings and is
        // passed to EarningsActivity.
        val creditWallet = earningsAndWalletsUI.wallets.firstOrNull { it.walletType == Wallet.WalletType.CREDIT }
        val currency = creditWallet?.currency.orEmpty()
        val total = getTotalEarnings(earningsAndWalletsUI)

        requireView().findViewById<TextView>(ViewIds.earningsAmount).setAmount(total, currency)

        // The click listener is looked up through the host activity's views and is skipped when
        // the fragment has no activity. It is set again on every earnings update.
        activity?.apply {
            findViewById<CardView>(ViewIds.earningsCard)?.throttleClicks {
                startActivityWithAnimation(
                    EarningsActivity.createIntent(this, currency)
                )
            }
        }
    }

    private fun setLoanWidget(loanBalance: Pair<LoanBalance, String>) {
        // loanBalance.second is the currency. Example: an outstanding balance of 150.5 fades the
        // card in, shows 150.5 and opens LoanActivity with 150.5 on tap; 0.0 or any negative value
        // hides the card.
        if (loanBalance.first.outstandingBalance > 0.0) {
            ViewUtils.fadeIn(requireView().findViewById<CardView>(ViewIds.loanCard))
            requireView().findViewById<TextView>(ViewIds.loanAmount).setAmount(loanBalance.first.outstandingBalance, loanBalance.second)
            requireView().findViewById<CardView>(ViewIds.loanCard).throttleClicks {
                startActivityWithAnimation(
                    LoanActivity.createIntent(requireView().findViewById<CardView>(ViewIds.loanCard).context, loanBalance.first.outstandingBalance, loanBalance.second)
                )
            }
        } else {
            requireView().findViewById<CardView>(ViewIds.loanCard).hide()
        }
    }

    /** Subscribes to ViewModel events and UI states. */
    private fun observeViewModel() {
        // Scoped to this fragment rather than its activity, so each WalletFragment instance keeps
        // its own WalletViewModel.
        viewModel = ViewModelProvider(this, viewModelFactory.get())
            .get(WalletViewModel::class.java)
            .apply {
                fetchEarnings() // initial fetch

                observeNonNull(
                    loading,
                    onChange = { isLoading ->
                        if (isLoading) {
                            // While loading, the error layout is hidden and the shimmer shown; the
                            // cards keep whatever visibility they had.
                            requireView().findViewById<LinearLayout>(ViewIds.errorLayout).hide()
                            requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout).visible()
                            requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout).startShimmer()
                        } else {
                            requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout).hide()
                            requireView().findViewById<ShimmerFrameLayout>(ViewIds.shimmerLayout).stopShimmer()
                        }
                    },
                )

                observeNonNull(
                    earnings,
                    onChange = { earningsAndWalletsUI ->
                        setUpViews(earningsAndWalletsUI)
                    },
                )

                observeNonNull(
                    failure,
                    onChange = { failure ->
                        handleWalletSummaryError(failure)
                    },
                )

                observeNonNull(
                    topUpEnabled,
                    onChange = { enabled ->
                        handleEnableDeposit(enabled)
                    },
                )

                observeNonNull(
                    loanBalance,
                    onChange = { loan ->
                        setLoanWidget(loan)
                    },
                )

                // Each of these three streams is handed to a navigation action bound to this
                // fragment instead of a local handler.
                observeNonNull(
                    sessionExpired,
                    StartActivityWithToast(this@WalletFragment)
                )
                observeNonNull(
                    suspended,
                    StartActivityFromFragment(this@WalletFragment)
                )
                observeNonNull(
                    houstonProblem,
                    NavigateToStartAction(this@WalletFragment)
                )

            }
    }

    /** Displays fetched earnings data to the UI. */
    private fun setUpViews(earningsAndWalletsUI: EarningsAndWalletsUI) {
        // Clearing the error layout first means a success after a failure replaces the error state
        // with the cards.
        requireView().findViewById<LinearLayout>(ViewIds.errorLayout).hide()
        // A foreground load fades both cards in. A background refresh sets them visible directly.
        if (!earningsAndWalletsUI.isBackgroundRefresh) {
            ViewUtils.fadeIn(requireView().findViewById<CardView>(ViewIds.earningsCard))
            ViewUtils.fadeIn(requireView().findViewById<CardView>(ViewIds.walletCard))
        } else {
            requireView().findViewById<CardView>(ViewIds.earningsCard).visible()
            requireView().findViewById<CardView>(ViewIds.walletCard).visible()
        }
        // bindCreditWallet fills the earnings amount; bindCreditButtons fills the wallet balance
        // and wires the two buttons.
        bindCreditWallet(earningsAndWalletsUI)
        bindCreditButtons(earningsAndWalletsUI)
    }

    private fun bindCreditButtons(earningsAndWalletsUI: EarningsAndWalletsUI) {
        // Without a CREDIT wallet the balance text is left unset. bindCreditWallet likewise
        // tolerates its absence with an empty currency.
        val creditWallet = earningsAndWalletsUI.wallets.firstOrNull { it.walletType == Wallet.WalletType.CREDIT }

        creditWallet?.let { requireView().findViewById<TextView>(ViewIds.walletBalance).setAmount(it.balance, it.currency) }

        // Match the wallet balance button's text size to the deposit button
        if (requireView().findViewById<MaterialButton>(ViewIds.depositButton).isVisible) {
            // getTextSize returns pixels, so COMPLEX_UNIT_PX applies that size unchanged; the
            // default sp unit would scale it a second time.
            requireView().findViewById<MaterialButton>(ViewIds.walletBalanceButton).setTextSize(TypedValue.COMPLEX_UNIT_PX, requireView().findViewById<MaterialButton>(ViewIds.depositButton).getTextSize())
            requireView().findViewById<MaterialButton>(ViewIds.walletBalanceButton).invalidate()
        }

        activity?.apply {
            findViewById<MaterialButton>(ViewIds.depositButton)?.setOnClickListener {
                // One DepositNavigator, created with the fragment, is reused for every tap.
                depositNavigator.initialize(requireContext())
            }
            findViewById<MaterialButton>(ViewIds.walletBalanceButton)?.setOnClickListener {
                // Inside activity?.apply, this is the host activity, used as the Context for the
                // intent.
                startActivityWithAnimation(
                    DorraLioBalanceActivity.createIntent(this)
                )
            }
        }
    }

    /** Sends analytics event for the Wallet screen view. */
    private fun trackScreenView() {
        // Called from onViewCreated, so each time the view is recreated the screen is logged
        // again.
        analyticsService.get().trackEvent(WalletAnalytics.walletScreen())
    }
}
