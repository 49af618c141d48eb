package data.paging

import com.gartara.savings.data.datasource.remote.SavingsApi
import network.ApiCallHelper
import paging.BasePagingSource
import savings.Transaction2

class TransactionsPagingSource(
    private val walletId: String,
    private val savingsApi: SavingsApi
) : BasePagingSource<Transaction2>() {

    /**
     * Fetches one page of this wallet's transactions, selected by page index, through ApiCallHelper.call.
     */
    override suspend fun loadItems(pageIndex: Int, pageSize: Int) =
        ApiCallHelper.call(block = {
            savingsApi.getTransactions(walletId, pageIndex).getTransactions()
        })
}
