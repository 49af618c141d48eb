/*
 * Holds the wallet-interest library's Dagger component in a process-wide singleton. init builds
 * the component from the context, the core component and the outside dependencies, stores it, and
 * injects this object, filling the injector map, logger and lazy interactors. getLibraryComponent
 * throws until init has run, and destroy drops the singleton so the next get returns a fresh,
 * uninitialized manager.
 */
package com.gartara.wallet_interest

import android.content.Context
import com.gartara.wallet_interest.api.InteractorImpl
import com.gartara.wallet_interest.api.UIInteractorImpl
import com.gartara.wallet_interest.di.DaggerWalletInterestComponent
import com.gartara.wallet_interest.di.WalletInterestComponent
import com.gartara.wallet_interest_api.WalletInterestDependencies
import app.provision.injection.CoreManager
import app.injection2.AndroidInjectionHost
import app.injection2.LogSink
import app.injection2.InjectionParams
import dagger.Lazy
import dagger.android.AndroidInjector
import javax.inject.Provider

class LibManager : AndroidInjectionHost<LibManager.Params>() {

    @Throws(Exception::class)
    internal fun getLibraryComponent(): WalletInterestComponent {
        return _walletInterestComponent ?: throw Exception("Library isn't initialized")
    }

    data class Params(
        val context: Context,
        val core: CoreManager,
        val dependencies: WalletInterestDependencies
    ) : InjectionParams

    override lateinit var androidInjectors: Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>

    override lateinit var logger: LogSink

    /**
     * Dagger Lazy wrappers: each implementation is created on its first get() and that same
     * instance is returned afterwards.
     */
    @set:JvmName("setInteractor\$wallet_interest_release")
    internal lateinit var interactor: Lazy<InteractorImpl>

    @set:JvmName("setUiInteractor\$wallet_interest_release")
    internal lateinit var uiInteractor: Lazy<UIInteractorImpl>

    private var _walletInterestComponent: WalletInterestComponent? = null

    /**
     * The elvis binds looser than the member calls, so inject(this) belongs to the builder chain;
     * once a component is stored, later init calls do nothing at all.
     */
    override fun init(params: Params) {
        _walletInterestComponent
            ?: DaggerWalletInterestComponent.builder()
                .applicationContext(params.context)
                .core(params.core.coreComponent())
                .dependencies(params.dependencies)
                .build()
                .also {
                    _walletInterestComponent = it
                }.inject(this)
    }

    companion object {
        private var instance: LibManager? = null

        /**
         * Creates the instance on the first call; after destroy the next call creates a new one.
         */
        fun get(): LibManager {
            if (instance == null) instance = LibManager()
            return instance!!
        }

        fun destroy() {
            instance = null
        }
    }
}
