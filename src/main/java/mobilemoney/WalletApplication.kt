package mobilemoney

import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * The wallet-to-mobile-money module's injection host: the injector factory of each of its screens,
 * set by the module's manager (routing.WithdrawRouter) when the app graph builds it.
 */
class WalletApplication {

    lateinit var androidInjectors: Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>

    companion object {
        @Volatile
        private var instance: WalletApplication? = null

        @JvmStatic
        fun getInstance(): WalletApplication =
            instance ?: synchronized(this) {
                instance ?: WalletApplication().also { instance = it }
            }
    }
}
