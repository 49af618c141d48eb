package app.provision.injection

import app.di4.CoreDependencies
import app.di4.DaggerNetworkComponent
import app.di4.NetworkComponent
import app.injection2.LogLevel

/**
 * Holds the core graph that the feature modules build on (coreComponent), made from the host's
 * CoreDependencies on first use, and logs the use cases' errors to the host's logger.
 */
class CoreManager private constructor(private val coreDependencies: CoreDependencies) {

    private val networkComponent: NetworkComponent by lazy {
        DaggerNetworkComponent.builder().setCoreDependencies(coreDependencies).build()
    }

    fun coreComponent(): NetworkComponent = networkComponent

    companion object {
        @Volatile
        private var instance: CoreManager? = null

        /**
         * The manager made last is the one whose logger logError uses.
         */
        fun create(dependencies: CoreDependencies): CoreManager =
            CoreManager(dependencies).also { instance = it }

        /**
         * Before create has run there is no logger, and the message is dropped.
         */
        fun logError(message: String) {
            instance?.coreDependencies?.environmentManager?.write(LogLevel.ERROR, null, message)
        }
    }
}
