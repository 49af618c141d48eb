/*
 * Exposes the library's interactors by reading them from the LibManager singleton, which init sets
 * up through reset with the constructor's context, core manager and dependencies, so both getters
 * return what the latest reset built.
 */
package com.gartara.buydata.api

import android.content.Context
import app.provision.injection.CoreManager
import com.gartara.buydata.LibManager
import com.gartara.buydata_api.BuyDataDependencies
import com.gartara.buydata_api.BuyDataInteractor
import com.gartara.buydata_api.BuyDataManager
import com.gartara.buydata_api.BuyDataUIInteractor

internal class BuyDataManagerImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: BuyDataDependencies,
) : BuyDataManager {

    init {
        reset()
    }

    override fun getInteractor(): BuyDataInteractor {
        return LibManager.get().interactor.get()
    }

    override fun getUiInteractor(): BuyDataUIInteractor {
        return LibManager.get().uiInteractor.get()
    }

    /**
     * Also called from init, so building a manager replaces any earlier LibManager setup.
     */
    override fun reset() {
        LibManager.get().init(LibManager.Params(context, coreManager, dependencies))
    }
}
