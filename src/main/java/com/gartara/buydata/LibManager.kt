/*
 * Process-wide holder for the buy-data library's dependency graph. get() lazily creates the single
 * instance, and init builds the component once from the given context, core and dependencies, then
 * asks that component to inject this object. libraryComponent exposes the graph after that.
 * Callers must run init before reading libraryComponent. destroy drops the instance, so the next
 * get starts with an uninitialized one.
 */
package com.gartara.buydata

import android.content.Context
import app.injection2.AndroidInjectionHost
import app.injection2.InjectionParams
import app.injection2.LogSink
import app.provision.injection.CoreManager
import com.gartara.buydata.api.InteractorImpl
import com.gartara.buydata.api.UIInteractorImpl
import com.gartara.buydata.di.DaggerLibComponent
import com.gartara.buydata.di.LibComponent
import com.gartara.buydata_api.BuyDataDependencies
import com.gartara.buydata_api.domain.BuyDataConfig
import dagger.android.AndroidInjector
import javax.inject.Provider

class LibManager : AndroidInjectionHost<LibManager.Params>() {

    @set:JvmName("setUiInteractor\$buydata_driverRelease")
    internal lateinit var uiInteractor: Provider<UIInteractorImpl>
    @set:JvmName("setInteractor\$buydata_driverRelease")
    internal lateinit var interactor: Provider<InteractorImpl>

    override lateinit var androidInjectors: Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>

    override lateinit var logger: LogSink

    /**
     * Reading this before init, or on a fresh instance after destroy, throws.
     */
    internal val libraryComponent: LibComponent
        get() = this._libComponent ?: throw Exception("Library isn't initialized")
    private var _libComponent: LibComponent? = null

    lateinit var config: BuyDataConfig

    data class Params(
        val context: Context?, val core: CoreManager?,
        val dependencies: BuyDataDependencies?
    ) : InjectionParams


    /**
     * Only the first call builds anything, and later calls ignore their params, even different
     * ones. On that first call params.core must be non-null or the !! throws NullPointerException,
     * while context and dependencies go to the builder as given.
     */
    override fun init(params: Params) {
        if (_libComponent == null) {
            _libComponent = DaggerLibComponent.builder()
                .applicationContext(params.context)
                .core(params.core!!.coreComponent())
                .dependencies(params.dependencies)
                .build()

            _libComponent?.inject(this)
        }
    }


    companion object {
        private var instance: LibManager? = null

        /**
         * This clears only the static reference: the old instance stays usable by anyone still
         * holding it, and the next get creates a new instance that needs init again.
         */
        fun destroy() {
            instance = null
        }

        fun get(): LibManager {
            if (instance == null) {
                instance = LibManager()
            }
            return instance!!
        }
    }
}
