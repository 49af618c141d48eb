package mobilemoney

import dagger.android.AndroidInjector
import javax.inject.Provider

/**
 * The wallet-to-mobile-money module's injection host: the injector factory of each of its screens,
 * set by the module's manager (routing.WithdrawRouter) when the app graph builds it.
 */
class WalletApplication {

    lateinit var androidInjectors: Provider<Map<Class<out Any>, @JvmSuppressWildcards AndroidInjector.Factory<out Any>>>

    /** The request key of the wallet PIN dialog that the module's screens ask the legacy bridge for. */
    val pinConfirmationRequestKey: String = "ConfirmWalletPin"

    /** KYC-dependent limits: this app has no KYC status for the module, so the plain limits apply. */
    val kycProvider = KycProvider()

    class KycProvider {
        fun isEnabled(): Boolean = false

        suspend fun loadStatus() = Unit
    }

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
