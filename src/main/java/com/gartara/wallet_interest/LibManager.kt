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
import injection.InjectionParams
import gq.a_2
import dagger.android.AndroidInjector

/**
 * Holds the library's Dagger component for the process; get() creates the single instance on first
 * use.
 */
class LibManager : AndroidInjectionHost<LibManager.Params>() {

    @Throws(Exception::class)
    internal fun getLibraryComponent(): WalletInterestComponent {
        // Throws until init has built the component.
        return _walletInterestComponent ?: throw Exception("Library isn't initialized")
    }

    data class Params(
        val context: Context,
        val core: CoreManager,
        val dependencies: WalletInterestDependencies
    ) : InjectionParams

    override var androidInjectors: a_2<MutableMap<Class<*>, AndroidInjector.Factory<*>>>? = null

    override var logger: LogSink? = null

    /**
     * Set by inject(this) in init; reading it before init throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var interactor: a_2<InteractorImpl>

    internal lateinit var uiInteractor: a_2<UIInteractorImpl>

    private var _walletInterestComponent: WalletInterestComponent? = null

    /**
     * Builds and injects only on the first call. Later calls keep the existing component, even
     * with different params, and do not inject again.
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

        fun get(): LibManager {
            if (instance == null) instance = LibManager()
            return instance!!
        }

        /**
         * The next get() returns a new LibManager that needs init before its interactors can be
         * read.
         */
        fun destroy() {
            instance = null
        }
    }
}
