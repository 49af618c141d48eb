/*
 * Builds a HomeComponent from the application context, the core component taken from CoreManager
 * and the notification dependencies, then lets it inject this object's lateinit providers and
 * logger. The component is created at most once per object, so init must run before any injected
 * field is read. getInstance hands out one shared object per process but does not call init
 * itself.
 */
package app.inject

import android.content.Context
import app.auth2.BridgeInteractorAdapter
import app.auth2.DepositResultSheets
import app.di5.HomeComponent
import app.di5.HomeComponentFactory
import app.injection2.AndroidInjectionHost
import app.injection2.InjectionParams
import app.injection2.LogSink
import app.provision.injection.CoreManager
import dagger.android.AndroidInjector
import javax.inject.Provider
import notification.NotificationDependencies
import wallet5.InteractorProvider

class CoreApplication : AndroidInjectionHost<CoreApplication.Params>() {

    override lateinit var androidInjectors: javax.inject.Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>

    override lateinit var logger: LogSink

    lateinit var activityInjectors: Provider<BridgeInteractorAdapter>
    lateinit var serviceInjectors: Provider<DepositResultSheets>

    lateinit var appComponent: InteractorProvider

    data class Params(
        val context: Context,
        val coreManager: CoreManager,
        val dependencies: NotificationDependencies
    ) : InjectionParams

    private var component: HomeComponent? = null

    override fun init(params: Params) {
        // A second init returns here, so the Params passed on later calls are ignored, even if
        // they differ.
        if (component != null) return
        component = HomeComponentFactory
            .builder()
            .applicationContext(params.context)
            .coreComponent(params.coreManager.coreComponent())
            .module(params.dependencies)
            .build()
        // This fills the lateinit fields; reading any of them before this point throws
        // UninitializedPropertyAccessException.
        component?.inject(this)
    }

    companion object {
        /**
         * Volatile makes the write inside the synchronized block visible to threads that take the
         * lock-free first check.
         */
        @Volatile
        private var instance: CoreApplication? = null

        fun getInstance() =

            instance ?: synchronized(this) {
                // The second null check stops two threads that both saw null from each creating an
                // object.
                instance ?: CoreApplication().also { instance = it }
            }
    }
}
