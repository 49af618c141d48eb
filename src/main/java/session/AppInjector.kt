/*
 * Holds a single process-wide injector that builds the bill payments dependency graph on the first
 * init call. That call then injects its own @Inject fields from the graph. Screens reach it
 * through getOrCreate and read androidInjectors to inject themselves. init has to run before any
 * lateinit field is read, or that read throws.
 */
package session

import android.content.Context

import app.billpayments.di.BillPaymentsComponent
import app.billpayments.di.ScreenComponent
import app.injection2.AndroidInjectionHost
import app.injection2.InjectionParams
import app.injection2.LogSink
import app.model.RenveTiaConfig
import app.provision.injection.CoreManager

import bills.payments.bridge.BillPaymentsNavigatorImpl
import bills.payments.bridge.CashbackUpdaterImpl

import dagger.android.AndroidInjector

import dagger.Lazy

import javax.inject.Inject

import purchase.PurchaseDependencies

class AppInjector : AndroidInjectionHost<AppInjector.Params>() {

    private var coreComponent: ScreenComponent? = null

    override fun init(params: Params) {
        // Later init calls do nothing, even with different params. A null context, coreManager or
        // dependencies value throws through the !! operators.
        if (coreComponent == null) {
            coreComponent = BillPaymentsComponent.builder()
                .applicationContext(params.context!!)
                .setDependencies(params.dependencies!!)
                .setCoreComponent(params.coreManager!!.coreComponent())
                .build()

            // Fills the @Inject fields below. Each Dagger Lazy creates its value on the first
            // get() and returns that same value afterwards.
            coreComponent?.inject2(this)
        }
    }

    override lateinit var logger: LogSink

    @Inject
    lateinit var navigatorProvider: Lazy<BillPaymentsNavigatorImpl>

    @Inject
    lateinit var cashbackUpdaterProvider: Lazy<CashbackUpdaterImpl>

    @Inject
    lateinit var featureFlagsProvider: Lazy<Map<String, Boolean>>

    @Inject
    lateinit var configProvider: Lazy<RenveTiaConfig>

    data class Params(
        val context: Context?,
        val coreManager: CoreManager?,
        val dependencies: PurchaseDependencies?
    ) :
        InjectionParams

    /**
     * Maps each class to its injector factory. ThirdPartyEnterPhoneFragment, for example, looks
     * itself up here in onCreate.
     */
    override lateinit var androidInjectors: javax.inject.Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>

    companion object {
        private var shared: AppInjector? = null

        val instance: AppInjector
            get() = getOrCreate()

        /**
         * The next getOrCreate() gives a fresh injector, whose graph the next init builds again.
         */
        fun destroy() {
            shared = null
        }

        // Creates the shared instance on first use and returns it on every later call until
        // destroy clears it.
        fun getOrCreate(): AppInjector {
            if (shared == null) {
                shared = AppInjector()
            }
            return shared!!
        }
    }


}
