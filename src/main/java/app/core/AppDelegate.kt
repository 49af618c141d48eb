/*
 * Keeps one process-wide AppDelegate that, on init, builds a Dagger AirtimeComponent from the
 * given context, the core manager's core component and the dependencies, then injects its own
 * fields. getInstance creates the instance on first use and stores it in the companion. Callers
 * must call init before reading any lateinit field, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.core

import android.content.Context
import app.injection2.AndroidInjectionHost
import app.injection2.InjectionParams
import app.injection2.LogSink
import app.interactor.CoreProvider
import app.provision.core.CoreComponent
import app.provision.core.UiComponent
import app.provision.injection.CoreManager
import dagger.android.AndroidInjector
import javax.inject.Inject
import javax.inject.Provider
import wallet5.InteractorProvider

class AppDelegate : AndroidInjectionHost<AppDelegate.Params>() {

    companion object {
        private var instance: AppDelegate? = null
        fun getInstance(): AppDelegate {
            return instance ?: AppDelegate().also { instance = it }
        }
    }

    @Inject
    override lateinit var androidInjectors: Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>

    @Inject
    override lateinit var logger: LogSink

    /**
     * dagger.Lazy defers building the component until the first get() call and returns that same
     * instance afterwards.
     */
    @Inject
    lateinit var appComponent: dagger.Lazy<CoreComponent>

    @Inject
    lateinit var uiComponent: dagger.Lazy<UiComponent>

    @Inject
    lateinit var coreComponent: InteractorProvider
    private var injector: AirtimeComponent? = null

    override fun init(params: Params) {
        // If a component already exists, the elvis skips the whole chain, so a second init with
        // different Params neither rebuilds the component nor re-injects.
        injector ?: DaggerAirtimeComponent.builder()
            .applicationContext(params.context)
            .coreProvider(params.coreManager.coreComponent())
            .dependencies(params.dependencies)
            .build()
            .also { injector = it }
            .inject(this)
    }

    data class Params(
        val context: Context,
        val coreManager: CoreManager,
        val dependencies: CoreProvider
    ) : InjectionParams

}
