/*
 * Groups the data and UI interactors and requires a reset implementation from Resettable.
 */
package com.gartara.wallet_interest_api

import app.injection2.Resettable

interface WalletInterestManager : Resettable {
    val interactor: WalletInterestInteractor
    val uiInteractor: WalletInterestUIInteractor

    override fun reset()
}
