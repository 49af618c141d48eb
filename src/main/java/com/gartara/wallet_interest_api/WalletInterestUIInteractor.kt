/*
 * Opens the earnings sheet or the introduction dialog for a wallet through a FragmentManager.
 */
package com.gartara.wallet_interest_api

import androidx.fragment.app.FragmentManager

interface WalletInterestUIInteractor {
    fun showEarningsSheet(fm: FragmentManager, walletId: String)
    fun showIntroductionDialog(fm: FragmentManager, walletId: String)
}
