/*
 * Supplies a paging source of Transaction2 items for one wallet, built from the wallet id and the
 * savings API.
 */
package app.savings.usecases

import com.gartara.savings.data.datasource.remote.SavingsApi
import com.gartara.android_core.usecases.PagedUseCase
import data.paging.TransactionsPagingSource
import paging.BasePagingSource
import savings.Transaction2

class GetWalletByIdUseCase(private val savingsApi: SavingsApi) :
    PagedUseCase<GetWalletByIdUseCase.Params, Transaction2>() {

    /**
     * Each call builds a new TransactionsPagingSource for the given params.
     */
    override fun createPagingSource(params: Params): BasePagingSource<Transaction2> =
        TransactionsPagingSource(params.walletId, savingsApi)

    data class Params(val walletId: String) : PagedUseCase.Params
}
