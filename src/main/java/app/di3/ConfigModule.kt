/*
 * Builds PurchaseDependencies around an InteractorProvider and two use cases, and passes them with
 * the context and CoreManager to BillPaymentsFeatureImpl, which is returned as the PurchaseModule.
 * The dependency object returns the same provider on each call, makes a new callback with empty
 * success and failure handlers on each call, and rebuilds the RenveTiaConfig on each call.
 */
package app.di3

import android.content.Context
import bills.payments.bridge.BillPaymentsFeatureImpl
import app.provision.injection.CoreManager
import app.model.RenveTiaConfig
import purchase.PurchaseCallback
import purchase.PurchaseDependencies
import purchase.PurchaseModule
import app.startup.GetCountryCityUseCase
import app.user.GetCurrentUserUseCase
import wallet5.InteractorProvider

class ConfigModule {
    fun provideConfigManager(
        context: Context,
        coreManager: CoreManager,
        dependencies: PurchaseDependencies
    ): PurchaseModule {
        return BillPaymentsFeatureImpl(context, coreManager, dependencies)
    }

    fun provideConfigDependencies(
        legacyBridgeManager: InteractorProvider,
        getCountryAndCityUseCase: GetCountryCityUseCase,
        getLocalUserUseCase: GetCurrentUserUseCase
    ): PurchaseDependencies {
        return object : PurchaseDependencies {
            override fun provideDependency(): InteractorProvider {
                return legacyBridgeManager
            }

            override fun provideCommunicationChannel(): PurchaseCallback {
                return object : PurchaseCallback {
                    override fun notifyPurchaseSuccess() {

                    }

                    override fun notifyPurchaseFailure() {
                    }

                }
            }

            override fun provideConfig(): RenveTiaConfig {
                // provideConfig blocks the calling thread on both lookups each time it runs. The
                // country is the countryId turned into a string. An error from the country lookup
                // is not caught here, so blockingGet throws it.
                val country =
                    getCountryAndCityUseCase(Unit).blockingGet().countryId.toString()
                // Errors from the user lookup complete empty. A missing user or a null sbNumber
                // leaves userName null.
                val userName =
                    getLocalUserUseCase.getCurrentUser(Unit).toMaybe().onErrorComplete()
                        .blockingGet()?.sbNumber?.toString()
                return RenveTiaConfig(country, userName)
            }
        }
    }
}
