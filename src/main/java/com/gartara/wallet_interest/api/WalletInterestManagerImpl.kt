/*
 * Exposes the wallet-interest library through the LibManager singleton. Creating the manager calls
 * reset at once, which runs LibManager.init with the stored context, core manager and
 * dependencies; the interactor getters then read the lazily created implementations from that
 * singleton, so they rely on init having run.
 */
package com.gartara.wallet_interest.api

import android.content.Context
import com.gartara.wallet_interest.LibManager
import com.gartara.wallet_interest_api.WalletInterestDependencies
import com.gartara.wallet_interest_api.WalletInterestInteractor
import com.gartara.wallet_interest_api.WalletInterestManager
import com.gartara.wallet_interest_api.WalletInterestUIInteractor
import app.provision.injection.CoreManager

internal class WalletInterestManagerImpl(
    private val context:Context,
    private val coreManager: CoreManager,
    private val dependencies: WalletInterestDependencies
) : WalletInterestManager {

    init {
        reset()
    }

    override val interactor: WalletInterestInteractor
        get() = LibManager.get().interactor.get()

    override val uiInteractor: WalletInterestUIInteractor
        get() = LibManager.get().uiInteractor.get()

    /**
     * Because LibManager.init returns early once a component is stored, this does not rebuild it
     * unless LibManager.destroy ran first.
     */
    override fun reset() {
        LibManager.get().init(LibManager.Params(
            context,
            coreManager,
            dependencies
        ))
    }
}
