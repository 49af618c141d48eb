package app.core

import airtime.AirtimeLocalDataSourceImpl
import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.di4.NetworkComponent
import app.interactor.CoreProvider
import app.provision.core.CoreComponent
import app.provision.core.UiComponent
import dagger.android.AndroidInjector
import injection.DoubleCheck
import javax.inject.Provider

/**
 * The airtime component, written in the shape of the generated ones: builder() takes the
 * application context, the network component and the host's CoreProvider; inject(AppDelegate) hands
 * the host the module's interactor (nuke of the airtime store), its UI entry, the wallet bridge, the
 * logger and the injectors of the airtime screens. The screens are not in the build yet, so their
 * injector map is empty; each joins the map with its injector.
 */
object DaggerAirtimeComponent {

    private const val DATA_STORE_NAME = "airtime_datastore"

    @JvmStatic
    fun builder(): AirtimeComponent.Builder = Builder()

    private class Builder : AirtimeComponent.Builder {
        private var context: Context? = null
        private var networkComponent: NetworkComponent? = null
        private var dependencies: CoreProvider? = null

        override fun applicationContext(context: Context) = apply { this.context = context }

        override fun coreProvider(coreComponent: NetworkComponent) = apply { networkComponent = coreComponent }

        override fun dependencies(dependencies: CoreProvider) = apply { this.dependencies = dependencies }

        override fun build(): AirtimeComponent = Component(
            checkNotNull(context) { "Context must be set" },
            checkNotNull(networkComponent) { "NetworkComponent must be set" },
            checkNotNull(dependencies) { "CoreProvider must be set" }
        )
    }

    private class Component(
        context: Context,
        private val networkComponent: NetworkComponent,
        private val dependencies: CoreProvider
    ) : AirtimeComponent {

        private val localDataSourceProvider = DoubleCheck.provider(Provider {
            AirtimeLocalDataSourceImpl(DataStoreManagerImpl(context, DATA_STORE_NAME))
        })

        private val injectorFactories: Map<Class<out Any>, AndroidInjector.Factory<out Any>> = emptyMap()

        override fun inject(appDelegate: AppDelegate) {
            appDelegate.androidInjectors = Provider { injectorFactories }
            appDelegate.logger = networkComponent.environment
            appDelegate.appComponent = DoubleCheck.lazy(Provider { CoreComponent(localDataSourceProvider.get()) })
            appDelegate.uiComponent = DoubleCheck.lazy(Provider { UiComponent() })
            appDelegate.coreComponent = dependencies.coreComponent
        }
    }
}
