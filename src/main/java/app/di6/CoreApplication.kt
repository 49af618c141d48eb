/*
 * Holds this module's dependency graph in a lazily created singleton host. The first init builds
 * an injector component from the host parameters and injects the host, filling the logger and the
 * per-class Android injector factories. Callers get the instance and call init with Params before
 * reading those injected members.
 */
package app.di6

import android.content.Context
import app.di8.AppComponent
import app.di8.InjectableComponent
import app.injection2.AndroidInjectionHost
import app.injection2.InjectionParams
import app.injection2.LogSink
import app.provision.injection.CoreManager
import dagger.android.AndroidInjector
import javax.inject.Provider
import savings.wiring.NukeUseCaseAdapter
import savings.wiring.SavingsNavigator
import wallet.WalletProvider

class CoreApplication : AndroidInjectionHost<CoreApplication.Params>() {

    /**
     * Both are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreComponent: SavingsNavigator
    lateinit var appComponent: NukeUseCaseAdapter


    override lateinit var logger: LogSink
    /**
     * Stays unset until init injects this host. SavingsOnboardingFragment reads it,
     * so init must run before any such fragment attaches.
     */
    override lateinit var androidInjectors: Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>

    private var component: InjectableComponent? = null

    companion object {

        /**
         * The singleton [CoreApplication] instance
         */
        private var instance: CoreApplication? = null
        fun getInstance(): CoreApplication {
            if (instance == null) {
                instance = CoreApplication()
            }

            return instance!!
        }

    }

    /**
     * Initialize this host with the given set of parameters.
     *
     * @param params The host parameters
     */
    override fun init(params: Params) {
        // The component is built only on the first init. Later calls reuse it and ignore the new
        // params, apart from injecting this host again.
        component = if (component == null) {
            AppComponent
                .builder()
                .applicationContext(params.context)
                .coreComponent(params.coreManager.coreComponent())
                .dependencies(params.dependencies)
                .build()
        } else {
            component
        }

        component!!.inject(this)

    }


    /**
     * Carries the Android context, the manager whose coreComponent() seeds the graph, and the
     * wallet dependencies.
     */
    data class Params(
        val context: Context,
        val coreManager: CoreManager,
        val dependencies: WalletProvider
    ) : InjectionParams

}
