/*
 * Wires the airtime module by hand. Builder gathers three inputs, and build checks that each was
 * set. Component then derives the services, repositories, view model providers and injector
 * factories from them, most made on first use. inject hands the injector map, logger and lazy
 * components to AppDelegate. One data source, one repository of each kind and one view model
 * factory are shared by every screen.
 */
package app.core

import airtime.AirtimeLocalDataSourceImpl
import airtime.amount.AirtimeSelectFragment
import airtime.amount.AmountViewModel
import airtime.provider.MatchPhoneWithProviderUseCase
import airtime.purchase.BuyAirtimeUseCase
import airtime.purchase.CheckAirtimeTransactionUseCase
import airtime.purchase.GetPurchaseDataUseCase
import airtime.purchase.SavePhoneNumberUseCase
import airtime.repository.AirtimeRepositoryImpl
import airtime.repository.ConfigRepositoryImpl
import airtime.usecase.GetAirtimeUseCase
import airtime.usecase.GetDefaultWalletUseCase
import airtime.usecase.GetSuggestionsUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.airtime.onboarding.AirtimeOnboardingFragment
import app.airtime.onboarding.IntroductionViewModel2
import app.dialog2.BottomSheetScreen
import app.error.ErrorDialogFragment
import app.otheramount.ClientFactory
import app.otheramount.ConfigMembersInjector
import app.otheramount.OtherAmountFragment
import app.otheramount.OtherAmountViewModel
import com.gartara.airtime.data.remote.AirtimeService
import com.gartara.airtime.data.remote.WithdrawService
import com.gartara.airtime.presentation.main.AirtimeActivity
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.ViewModelFactory
import com.gartara.android_core_ui.presentation.ViewMembersInjector
import result.ResultScreen
import usecase.SetIntroductionCompletedUseCase
import viewmodel.AirtimeViewModel
import android.content.Context
import app.datastore.DataStoreManagerImpl
import app.di4.NetworkComponent
import app.interactor.CoreProvider
import app.provision.core.CoreComponent
import app.provision.core.UiComponent
import dagger.android.AndroidInjector
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * The airtime component, written in the shape of the generated ones: builder() takes the
 * application context, the network component and the host's CoreProvider; inject(AppDelegate) hands
 * the host the module's interactor (nuke of the airtime store), its UI entry, the wallet bridge, the
 * logger and the injectors of the airtime screens, which get the shared view model factory and
 * analytics (and the wallet bridge where they take it).
 */
object DaggerAirtimeComponent {

    /**
     * The name of the DataStore that holds the airtime settings, opened through
     * DataStoreManagerImpl.
     */
    private const val DATA_STORE_NAME = "airtime_datastore"

    @JvmStatic
    fun builder(): AirtimeComponent.Builder = Builder()

    /**
     * Each setter returns the same builder so calls chain; a setter called twice keeps its last
     * value.
     */
    private class Builder : AirtimeComponent.Builder {
        private var context: Context? = null
        private var networkComponent: NetworkComponent? = null
        private var dependencies: CoreProvider? = null

        override fun applicationContext(context: Context) = apply { this.context = context }

        override fun coreProvider(coreComponent: NetworkComponent) = apply { networkComponent = coreComponent }

        override fun dependencies(dependencies: CoreProvider) = apply { this.dependencies = dependencies }

        // A missing input throws IllegalStateException with its message. For example,
        // builder().applicationContext(c).build() fails with "NetworkComponent must be set".
        override fun build(): AirtimeComponent = Component(
            checkNotNull(context) { "Context must be set" },
            checkNotNull(networkComponent) { "NetworkComponent must be set" },
            checkNotNull(dependencies) { "CoreProvider must be set" }
        )
    }

    /**
     * context is a plain constructor parameter, captured only by the local data source provider
     * below.
     */
    private class Component(
        context: Context,
        private val networkComponent: NetworkComponent,
        private val dependencies: CoreProvider
    ) : AirtimeComponent {

        /**
         * DoubleCheck.provider makes this a single instance: the first get builds it and later
         * calls return the same one. The repository and CoreComponent therefore share one data
         * source.
         */
        private val localDataSourceProvider = DoubleCheck.provider(Provider {
            AirtimeLocalDataSourceImpl(DataStoreManagerImpl(context, DATA_STORE_NAME))
        })

        /**
         * The host's component from CoreProvider, used as the wallet bridge by the config
         * repository, the use cases and the screens.
         */
        private val bridge = dependencies.coreComponent
        /**
         * The analytics provider is read once, on first get, and the same Lazy is handed to every
         * screen.
         */
        private val analytics = DoubleCheck.lazy(Provider { networkComponent.analyticsProvider })
        /**
         * Airtime calls go through primaryRetrofit, while withdrawals below use tertiaryRetrofit.
         */
        private val airtimeService by lazy { networkComponent.primaryRetrofit.create(AirtimeService::class.java) }
        private val withdrawService by lazy { networkComponent.tertiaryRetrofit.create(WithdrawService::class.java) }
        /**
         * One repository lives as long as the component, and every view model provider uses it.
         */
        private val airtimeRepository by lazy { AirtimeRepositoryImpl(airtimeService, withdrawService, localDataSourceProvider.get()) }
        private val configRepository by lazy { ConfigRepositoryImpl(airtimeService, bridge) }

        /**
         * Each Provider builds a new view model whenever it is called; the repositories inside are
         * shared.
         */
        private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
            AirtimeViewModel::class.java to Provider { AirtimeViewModel(airtimeRepository) },
            IntroductionViewModel2::class.java to Provider { IntroductionViewModel2(SetIntroductionCompletedUseCase(airtimeRepository)) },
            AmountViewModel::class.java to Provider {
                // The same GetDefaultWalletUseCase goes to both the suggestions use case and the
                // view model.
                val defaultWallet = GetDefaultWalletUseCase(bridge)
                AmountViewModel(
                    GetSuggestionsUseCase(configRepository, defaultWallet),
                    defaultWallet,
                    GetAirtimeUseCase(airtimeRepository),
                    BuyAirtimeUseCase(airtimeRepository, bridge),
                    SavePhoneNumberUseCase(airtimeRepository),
                    CheckAirtimeTransactionUseCase(airtimeRepository),
                    MatchPhoneWithProviderUseCase(airtimeRepository)
                )
            },
            OtherAmountViewModel::class.java to Provider { ClientFactory.newInstance(GetPurchaseDataUseCase(configRepository, bridge)) }
        )
        /**
         * The factory is created once, on first get, over the provider map above.
         */
        private val viewModelFactory = DoubleCheck.lazy(Provider<ViewModelProvider.Factory> { ViewModelFactory(viewModels) })

        /**
         * Builds an injector for a fragment: it sets the view model factory and analytics through
         * ViewMembersInjector, then runs extra for screen-specific fields.
         */
        private fun <T : BaseFragment> fragment(extra: (T) -> Unit = {}) = AndroidInjector.Factory<T> { instance ->
            AndroidInjector<T> {
                ViewMembersInjector.injectViewModelFactory(it, viewModelFactory)
                ViewMembersInjector.injectAnalyticsService(it, analytics)
                extra(it)
            }
        }

        /**
         * The same for bottom sheets, which take the two values as properties.
         */
        private fun <T : BaseBottomSheet> sheet(extra: (T) -> Unit = {}) = AndroidInjector.Factory<T> { instance ->
            AndroidInjector<T> {
                it.viewModelFactory = viewModelFactory
                it.analyticsService = analytics
                extra(it)
            }
        }

        /**
         * Maps each screen class to its injector factory; only these seven classes get one.
         */
        private val injectorFactories: Map<Class<out Any>, AndroidInjector.Factory<out Any>> = mapOf(
            AirtimeActivity::class.java to AndroidInjector.Factory<AirtimeActivity> {
                AndroidInjector<AirtimeActivity> {
                    it.viewModelFactory = viewModelFactory
                    it.analyticsService = analytics
                }
            },
            AirtimeOnboardingFragment::class.java to fragment<AirtimeOnboardingFragment>(),
            AirtimeSelectFragment::class.java to fragment<AirtimeSelectFragment> { it.legacyBridgeManager = bridge },
            ResultScreen::class.java to fragment<ResultScreen>(),
            OtherAmountFragment::class.java to sheet<OtherAmountFragment> { ConfigMembersInjector.injectConfig(it, bridge) },
            BottomSheetScreen::class.java to sheet<BottomSheetScreen>(),
            ErrorDialogFragment::class.java to sheet<ErrorDialogFragment>()
        )

        override fun inject(appDelegate: AppDelegate) {
            appDelegate.androidInjectors = Provider { injectorFactories }
            appDelegate.logger = networkComponent.environment
            // CoreComponent receives the same data source instance as the repository, through the
            // single-instance provider.
            appDelegate.appComponent = DoubleCheck.lazy(Provider { CoreComponent(localDataSourceProvider.get()) })
            appDelegate.uiComponent = DoubleCheck.lazy(Provider { UiComponent() })
            // The same host component that serves as the wallet bridge above.
            appDelegate.coreComponent = dependencies.coreComponent
        }
    }
}
