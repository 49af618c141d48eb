/*
 * Reads the configured country and city, then loads the wallets for its currency from the
 * repository. Errors are reported as a wallet-list analytics event and still reach the subscriber.
 */
package wallet3

import analytics.CompositeAnalytics
import analytics4.WalletAnalytics
import app.configuration2.ConfigurationRepository2
import com.gartara.domain.entity.configuration.CountryCity
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Single
import wallet.repository2.WalletRepository

class GetRemoteWalletUseCase(private val configurationRepository: ConfigurationRepository2,
                             private val walletRepository: WalletRepository,
                             private val analyticsService: CompositeAnalytics) {

    fun execute(params: Unit): Single<List<Wallet>> =
            configurationRepository.getCountryCity()
                    .flatMap { fetchWalletsForCity(it) }
                    .doOnError { reportError(it) }

    private fun fetchWalletsForCity(it: CountryCity) = walletRepository.getWalletsByCurrency(it.currency)

    private fun reportError(it: Throwable) {
        val event = WalletAnalytics.walletListError(it)
        analyticsService.trackEvent(event)
    }

}
