/*
 * Builds NotificationDependencies that return the InteractorProvider as walletComponent and build
 * a mobile-money deposit config on request. provideTopUpManager then passes those dependencies
 * with the context and CoreManager to BridgeManager.
 */
package app.di3

import android.content.Context
import app.auth2.BridgeManager
import com.gartara.domain.entity.configuration.Feature
import app.configuration2.ConfigurationRepository2
import app.payment.MobileMoneyDepositConfig
import app.payment.MobileMoneyDepositConfigCallback
import app.provision.injection.CoreManager
import notification.NotificationComponent
import notification.NotificationDependencies
import app.user.GetCurrentUserUseCase
import wallet5.InteractorProvider

class TopUpModule {
    fun provideTopUpDependencies(legacyBridgeManager: InteractorProvider, configurationRepository: ConfigurationRepository2, getLocalUserUseCase: GetCurrentUserUseCase): NotificationDependencies {
        return object : NotificationDependencies {
            override val walletComponent: InteractorProvider
                get() = legacyBridgeManager

            override val rideComponent: MobileMoneyDepositConfigCallback
                get() = MobileMoneyDepositConfigCallback {
                    val configuration = configurationRepository.getConfiguration().blockingGet()
                    val countryCity = configurationRepository.getCountryCity().blockingGet()
                    val regexConfiguration = configurationRepository.getConfiguration().blockingGet()

                    // The first TopUp entry in the configuration's features is used. If there is
                    // none, the !! throws a NullPointerException.
                    val topUp: Feature.TopUp =
                        (configuration.features.firstOrNull { it is Feature.TopUp })!! as Feature.TopUp

                    val number =
                        getLocalUserUseCase.getCurrentUser(Unit).blockingGet()!!.phoneNumber
                    val currency = countryCity.currency
                    val countryIsoCode: String = countryCity.countryIsoCode
                    // A TopUp feature whose minAmount or maxAmount is null makes these !! throw,
                    // so the config is never built.
                    val depositMin: Double = topUp.minAmount!!
                    val depositMax: Double = topUp.maxAmount!!
                    val countryCityId = countryCity.countryId
                    // The config is always marked enabled, whatever the configuration says.
                    val enabled = true
                    // The phone-number pattern is compiled from a regex string in the
                    // configuration. An invalid pattern makes Regex throw at this point.
                    val pattern = Regex(regexConfiguration.safaricomRegex)

                    MobileMoneyDepositConfig(currency, countryIsoCode, depositMin, depositMax, countryCityId, number, enabled, pattern)
                }
        }
    }

    fun provideTopUpManager(
        context: Context,
        coreManager: CoreManager,
        dependencies: NotificationDependencies
    ): NotificationComponent {
        return BridgeManager(context, coreManager, dependencies)
    }
}
