/*
 * Wraps an InteractorProvider in a CoreProvider whose coreComponent getter returns that same
 * instance on every read. provideBridgeManager passes a CoreProvider of that kind, together with
 * the context and CoreManager, to FeatureComponentImpl.
 */
package app.di3

import android.content.Context
import core.FeatureComponentImpl
import app.provision.injection.CoreManager
import app.interactor.CoreProvider
import app.interactor.FeatureComponent
import wallet5.InteractorProvider

class BridgeModule {
    fun provideLegacyBridgeDependencies(legacyBridgeManager: InteractorProvider): CoreProvider {
        return object : CoreProvider {
            override val coreComponent: InteractorProvider
                get() = legacyBridgeManager
        }
    }

    fun provideBridgeManager(
        context: Context,
        coreManager: CoreManager,
        dependencies: CoreProvider
    ): FeatureComponent {
        return FeatureComponentImpl(context, coreManager, dependencies)
    }
}
