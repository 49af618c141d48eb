/*
 * Supplies what the purchase flow needs: an InteractorProvider, a PurchaseCallback for reporting
 * results, and a RenveTiaConfig.
 */
package purchase

import app.model.RenveTiaConfig
import wallet5.InteractorProvider

interface PurchaseDependencies {
    fun provideDependency(): InteractorProvider
    fun provideCommunicationChannel(): PurchaseCallback
    fun provideConfig(): RenveTiaConfig
}
