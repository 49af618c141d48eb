/*
 * Builds the deposit module's dependency graph by hand and installs it into the host application.
 * The builder collects three inputs and fails in build() if any of them is missing. The resulting
 * Component reads the wallet component once, then creates its data sources, configuration provider
 * and repositories lazily, at most once per component. View models are built fresh on each request
 * from a class-keyed provider map and share those repositories. inject(CoreApplication) publishes
 * a class-keyed map of injector factories and fills several other host fields.
 */
package app.di5

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth2.BridgeInteractorAdapter
import app.deposit.MobileMoneyDepositViewModel
import app.deposit2.DepositModule
import app.di4.NetworkComponent
import app.inject.CoreApplication
import app.legacy.LegacyInteractorSource
import app.mobilemoney.dialogs.ExceedResendAttemptsDialog
import app.mobilemoney.dialogs.FailedOtpDialog
import app.payment2.ConfigurationRepositoryImpl
import app.payment2.DenariusRepositoryImpl
import app.payment2.LastUsedNumbersRepoImpl
import app.payment2.OtpRepositoryImpl
import app.payment2.PaymentRepositoryImpl
import app.provision.domain.GetCachedConfigurationUseCase
import app.provision.domain.GetFeesUseCase
import app.provision.domain.GetLastUsedNumbersUseCase
import app.provision.domain.GetPendingTopUpStatusUseCase
import app.provision.domain.RequestOtpVerificationUseCase
import app.provision.domain.StatusParams
import app.provision.domain.VerifyOtpVerificationUseCase
import app.topup.MobileMoneyDepositConfigProviderImpl
import app.topup.TopUpUpdatesNotificator
import analytics.CompositeAnalytics
import app.auth2.DepositResultSheets
import com.gartara.android_core_ui.presentation.BaseActivity
import com.gartara.android_core_ui.presentation.BaseBottomSheet
import com.gartara.android_core_ui.presentation.BaseFragment
import com.gartara.android_core_ui.presentation.ViewModelFactory
import com.gartara.mobile_money_deposit.presentation.ui.mobile_money_deposit_form.MobileMoneyDepositActivity
import dagger.android.AndroidInjector
import deposit.form.MobileMoneyDepositFormFragment
import deposit.form.MobileMoneyDepositFormViewModel
import deposit.summary.SummaryFragment
import deposit.summary.SummaryViewModel
import dagger.internal.DoubleCheck
import javax.inject.Provider
import notification.NotificationDependencies
import otp.dialog.OtpWaitingDialog
import otp.dialog.VerifyOtpDialogViewModel
import topup.SendTopUpUseCase
import ui.deposit.confirmation.ConfirmingTopUpDialogFragment
import ui.deposit.confirmation.ConfirmingTopUpViewModel

/**
 * The component of the mobile-money deposit module, written in the shape of the generated ones:
 * builder() takes the network component (Denarius on the tertiary Retrofit, the payment gateway on
 * the primary one), the application context and the notification dependencies (deposit
 * configuration callback, wallet interactors). inject(CoreApplication) hands the host the injectors
 * of the activity, the form, the summary, the OTP sheet, the confirming sheet and the two OTP
 * dialogs; each screen gets the view-model factory and the analytics.
 */
object HomeComponentFactory {

    @JvmStatic
    fun builder(): HomeComponent.Builder = Builder()

    private class Builder : HomeComponent.Builder {
        private var coreComponent: NetworkComponent? = null
        private var context: Context? = null
        private var module: NotificationDependencies? = null

        override fun coreComponent(coreComponent: NetworkComponent): HomeComponent.Builder = apply {
            this.coreComponent = coreComponent
        }

        override fun applicationContext(context: Context): HomeComponent.Builder = apply {
            this.context = context
        }

        override fun module(module: NotificationDependencies): HomeComponent.Builder = apply {
            this.module = module
        }

        // checkNotNull throws IllegalStateException with the given message for the first unset
        // input, checking the context, then the network component, then the notification
        // dependencies. For example, a builder with only coreComponent set fails on the context.
        override fun build(): HomeComponent = Component(
            checkNotNull(context) { "Context must be set" },
            checkNotNull(coreComponent) { "NetworkComponent must be set" },
            checkNotNull(module) { "NotificationDependencies must be set" }
        )
    }

    private class Component(
        context: Context,
        private val networkComponent: NetworkComponent,
        dependencies: NotificationDependencies
    ) : HomeComponent {

        /**
         * Read once, eagerly, when the component is constructed. All repositories, view models and
         * injectors below share this one reference.
         */
        private val legacyBridge = dependencies.walletComponent

        /**
         * Kotlin's lazy is synchronized by default, so each source is created once, on first use.
         * Denarius uses the tertiary Retrofit and the two gateway services use the primary one,
         * each fetched from the network component at that moment.
         */
        private val denariusDatasource by lazy { DepositModule.provideDenariusDatasource(networkComponent.tertiaryRetrofit) }
        private val remoteService by lazy { DepositModule.provideRemoteService(networkComponent.primaryRetrofit) }
        private val payGateService by lazy { DepositModule.providePayGateService(networkComponent.primaryRetrofit) }
        /**
         * The lambda captures the context constructor parameter, so the deposit datastore is only
         * created when the configuration provider is first used.
         */
        private val configProvider by lazy {
            MobileMoneyDepositConfigProviderImpl(
                DepositModule.provideDepositDatastore(context),
                dependencies.rideComponent,
                legacyBridge,
                TopUpUpdatesNotificator(legacyBridge)
            )
        }
        /**
         * Repositories are shared within this component. For example, walletApi backs both the
         * form's pending-status use case and the summary's send use case, and denariusDatasource
         * feeds feeApi, walletApi and otpApi.
         */
        private val accountApi by lazy { ConfigurationRepositoryImpl(configProvider, legacyBridge) }
        private val feeApi by lazy { DenariusRepositoryImpl(LegacyInteractorSource(legacyBridge), denariusDatasource) }
        private val walletApi by lazy { PaymentRepositoryImpl(configProvider, remoteService, denariusDatasource) }
        private val otpApi by lazy { OtpRepositoryImpl(denariusDatasource) }
        private val lastUsedNumbersRepository by lazy { LastUsedNumbersRepoImpl(payGateService) }

        /**
         * Each view model class to the provider that builds a new one with its use cases.
         */
        private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
            MobileMoneyDepositViewModel::class.java to Provider<ViewModel> {
                // Each get() builds a new view model with new use-case objects, while the
                // repositories they wrap are reused.
                MobileMoneyDepositViewModel(GetCachedConfigurationUseCase(accountApi))
            },
            MobileMoneyDepositFormViewModel::class.java to Provider<ViewModel> {
                MobileMoneyDepositFormViewModel(
                    GetCachedConfigurationUseCase(accountApi),
                    GetLastUsedNumbersUseCase(lastUsedNumbersRepository),
                    GetFeesUseCase(feeApi, accountApi),
                    RequestOtpVerificationUseCase(otpApi),
                    legacyBridge,
                    GetPendingTopUpStatusUseCase(walletApi)
                )
            },
            SummaryViewModel::class.java to Provider<ViewModel> {
                SummaryViewModel(SendTopUpUseCase(walletApi, legacyBridge), legacyBridge)
            },
            VerifyOtpDialogViewModel::class.java to Provider<ViewModel> {
                VerifyOtpDialogViewModel(RequestOtpVerificationUseCase(otpApi), VerifyOtpVerificationUseCase(otpApi))
            },
            ConfirmingTopUpViewModel::class.java to Provider<ViewModel> {
                ConfirmingTopUpViewModel(legacyBridge, StatusParams(walletApi))
            }
        )

        /**
         * Each get() wraps the same map in a new ViewModelFactory.
         */
        private val viewModelFactoryProvider = Provider<ViewModelProvider.Factory> { ViewModelFactory(viewModels) }

        /**
         * Reads analyticsProvider from the network component on every get(), not at construction.
         */
        private val analyticsProvider = Provider<CompositeAnalytics> { networkComponent.analyticsProvider }

        private fun injectActivity(instance: BaseActivity) {
            // DoubleCheck.lazy defers the provider until the screen first reads the field, then
            // keeps that result for this screen, so each screen ends up with one factory.
            instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider)
            instance.analyticsService = DoubleCheck.lazy(analyticsProvider)
        }

        private fun injectFragment(instance: BaseFragment) {
            instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider)
            instance.analyticsService = DoubleCheck.lazy(analyticsProvider)
        }

        private fun injectBottomSheet(instance: BaseBottomSheet) {
            instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider)
            instance.analyticsService = DoubleCheck.lazy(analyticsProvider)
        }

        /**
         * The instance passed to create is ignored, and members runs on whatever instance is later
         * handed to inject. One factory therefore serves every instance of its class.
         */
        private fun <T : Any> injectorFactory(members: (T) -> Unit): AndroidInjector.Factory<T> =
            AndroidInjector.Factory<T> { AndroidInjector<T> { instance -> members(instance) } }

        /**
         * Each screen class of the module to the factory of its injector.
         */
        private val injectorFactories: Map<Class<out Any>, AndroidInjector.Factory<out Any>> = mapOf(
            MobileMoneyDepositActivity::class.java to injectorFactory<MobileMoneyDepositActivity> { injectActivity(it) },
            MobileMoneyDepositFormFragment::class.java to injectorFactory<MobileMoneyDepositFormFragment> { injectFragment(it) },
            SummaryFragment::class.java to injectorFactory<SummaryFragment> {
                // Besides the shared fields, the summary screen also receives the wallet component
                // directly.
                injectFragment(it)
                it.bridgeManager = legacyBridge
            },
            OtpWaitingDialog::class.java to injectorFactory<OtpWaitingDialog> { injectBottomSheet(it) },
            ConfirmingTopUpDialogFragment::class.java to injectorFactory<ConfirmingTopUpDialogFragment> { injectBottomSheet(it) },
            ExceedResendAttemptsDialog::class.java to injectorFactory<ExceedResendAttemptsDialog> { injectBottomSheet(it) },
            FailedOtpDialog::class.java to injectorFactory<FailedOtpDialog> { injectBottomSheet(it) }
        )

        /**
         * logger and appComponent get values now. The other three fields get providers:
         * androidInjectors returns the same map on every get(), while activityInjectors and
         * serviceInjectors build a new object per get().
         */
        override fun inject(application: CoreApplication) {
            application.androidInjectors = Provider { injectorFactories }
            // environment is read from the network component once, here, rather than on each use.
            application.logger = networkComponent.environment
            application.activityInjectors = Provider { BridgeInteractorAdapter(legacyBridge) }
            application.serviceInjectors = Provider { DepositResultSheets() }
            application.appComponent = legacyBridge
        }
    }
}
