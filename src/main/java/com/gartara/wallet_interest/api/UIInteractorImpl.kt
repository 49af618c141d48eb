/*
 * Shows the wallet-interest dialogs: each method builds a fragment for the given wallet id and
 * shows it in the supplied FragmentManager, tagged with that fragment class's simple name.
 */
package com.gartara.wallet_interest.api

import androidx.fragment.app.FragmentManager
import com.gartara.wallet_interest.presentation.earnings.EarningsBottomDialogFragment
import com.gartara.wallet_interest.presentation.introduction.IntroductionDialogFragment
import com.gartara.wallet_interest_api.WalletInterestUIInteractor

internal class UIInteractorImpl: WalletInterestUIInteractor {

    override fun showEarningsSheet(fm: FragmentManager, walletId: String) {
        EarningsBottomDialogFragment.getFragment(walletId)
            .show(fm, EarningsBottomDialogFragment::class.simpleName)
    }

    override fun showIntroductionDialog(fm: FragmentManager, walletId: String) {
        IntroductionDialogFragment.getFragment(walletId)
            .show(fm, IntroductionDialogFragment::class.simpleName)
    }

}
