/*
 * Requests the loan balance for the currency in Params straight from the wallet repository, with
 * no extra scheduling or mapping.
 */
package wallet3

import com.gartara.domain.entity.wallet.LoanBalance
import io.reactivex.Single
import wallet.repository2.WalletRepository

class GetLoanBalanceUseCase(private val walletRepository: WalletRepository) {

    fun execute(params: Params): Single<LoanBalance> {
        return walletRepository.getLoanBalance(params.currency)
    }

    data class Params(val currency: String)
}
