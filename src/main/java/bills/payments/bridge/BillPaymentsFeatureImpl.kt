/*
 * Serves the purchase module from the shared AppInjector graph. The graph is initialised from the
 * context, core manager and dependencies when the object is built, and again on each reset.
 * Navigator and cashbackHandler are not stored here: each read goes to the graph's providers. So
 * they always come from whatever graph the last init set up.
 */
package bills.payments.bridge

import android.content.Context
import app.provision.injection.CoreManager
import purchase.CashbackHandler
import purchase.PurchaseDependencies
import purchase.PurchaseModule
import purchase.PurchaseNavigator
import session.AppInjector

class BillPaymentsFeatureImpl(
    private val context: Context,
    private val coreManager: CoreManager,
    private val dependencies: PurchaseDependencies,
) : PurchaseModule {

    init {
        initGraph()
    }

    private fun initGraph() {
        AppInjector.instance
            .init(AppInjector.Params(context, coreManager, dependencies))
    }

    override val navigator: PurchaseNavigator
        get() = AppInjector.instance.navigatorProvider.get()

    override val cashbackHandler: CashbackHandler
        get() = AppInjector.instance.cashbackUpdaterProvider.get()

    override fun reset() {
        initGraph()
    }
}
