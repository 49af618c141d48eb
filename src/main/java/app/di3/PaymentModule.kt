/*
 * Provides PaymentDependencies that return the given InteractorProvider as the legacy bridge and
 * build a PaymentConfig. provideConfig creates a new PinConfirmDialog through newInstance each
 * time it is called. providePaymentManager passes these dependencies with the context and
 * CoreManager to PaymentComponentImpl.
 */
package app.di3

import android.content.Context
import app.provision.injection.CoreManager
import payment.PaymentComponent
import payment.PaymentConfig
import app.di3.PaymentDependencies
import paymentimpl.PaymentComponentImpl
import app.pin.PinConfirmDialog
import wallet5.InteractorProvider

class PaymentModule {
    fun providePaymentDependencies(legacyBridgeManager: InteractorProvider): PaymentDependencies {
        return object : PaymentDependencies {
            override fun provideConfig(): PaymentConfig {
                return PaymentConfig(
                    pinConfirmationDialog = PinConfirmDialog.newInstance()
                )
            }

            override fun provideLegacyBridge(): InteractorProvider {
                return legacyBridgeManager
            }
        }
    }

    fun providePaymentManager(
        context: Context,
        coreManager: CoreManager,
        dependencies: PaymentDependencies
    ): PaymentComponent {
        return PaymentComponentImpl(context, coreManager, dependencies)
    }
}
