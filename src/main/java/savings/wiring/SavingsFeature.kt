/*
 * Exposes the application's components as WalletComponent's interactors and, on reset,
 * re-initialises the application with the context, core manager and provider given at
 * construction.
 */
package savings.wiring

import android.content.Context
import app.di6.CoreApplication
import app.provision.injection.CoreManager
import wallet.WalletComponent
import wallet.WalletInteractor
import wallet.WalletProvider
import wallet.WalletUiInteractor

class SavingsFeature(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: WalletProvider
) : WalletComponent {

    /**
     * Both getters read the application singleton on every access instead of caching a component.
     */
    override val interactor: WalletInteractor
        get() = CoreApplication.getInstance().appComponent
    override val uiInteractor: WalletUiInteractor
        get() = CoreApplication.getInstance().coreComponent

    override fun reset() {
        CoreApplication.getInstance().init(CoreApplication.Params(context, coreManager, dependencies))
    }
}
