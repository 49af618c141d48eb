/*
 * Loads the user's wallets and loan balance for one currency from the wallet API. Each response
 * goes through the base class's modify() and is then unwrapped into domain objects. When the
 * wallet list comes back empty, a main wallet for that currency is created through the API and
 * returned as a one-element list, so a successful getWallets never emits an empty list.
 */
package data.wallet

import com.gartara.data.entity.wallet.request.CreateWalletRequest
import com.gartara.data.entity.wallet.request.CreateWalletRequestWrapper
import com.gartara.data.entity.wallet.response.DenariusDefaultWalletResponseWrapper
import com.gartara.data.entity.wallet.response.DenariusWalletResponseWrapper
import com.gartara.data.entity.wallet.response.LoanBalanceResponseWrapper
import com.gartara.data.repository.wallet.data.DenariusWalletApi
import com.gartara.domain.entity.wallet.LoanBalance
import com.gartara.domain.entity.wallet.Wallet
import io.reactivex.Single
import realtime.BaseRemoteDataSource

class DenariusWalletDataSource (private val api: DenariusWalletApi) : BaseRemoteDataSource() {

    fun getWallets(currency: String): Single<List<Wallet>> = api.getWallets(currency = currency)
            .modify()
            .map { it.unwrap() }
            .flatMap { fetchOrCreateWallets(currency, it) }

    fun getLoanBalance(currency: String): Single<LoanBalance> = api.getLoanBalance(currency = currency)
            .modify()
            .map { it.unwrap() }

    private fun LoanBalanceResponseWrapper.unwrap() = toDomainObject()

    private fun DenariusWalletResponseWrapper.unwrap() = this.toWallets()

    /**
     * Example: an empty list leads to one create call; a list of two wallets is returned as is,
     * with no further API call.
     */
    private fun fetchOrCreateWallets(currency: String, wallets: List<Wallet>): Single<List<Wallet>> {
        return if (wallets.isEmpty()) {
            createDefaultWallet(currency).map { it.toWalletList() }
        } else {
            Single.just(wallets)
        }
    }

    private fun Wallet.toWalletList(): List<Wallet> = listOf<Wallet>(this)

    private fun createDefaultWallet(currency: String): Single<Wallet> {
        // The new wallet is requested with isMainWallet set and the first constructor argument
        // passed as null.
        return api.createWallets(
            CreateWalletRequestWrapper(
                createWalletRequest = CreateWalletRequest(
                    null,
                    currency = currency,
                    isMainWallet = true))
        )
            .modify()
            .map { it.unwrap() }
    }

    /**
     * Each !! throws NullPointerException, when the response has no data or when toWallet returns
     * null; thrown inside map, this becomes an error of the returned Single.
     */
    private fun DenariusDefaultWalletResponseWrapper.unwrap() =
        this.data!!.toWallet()!!
}
