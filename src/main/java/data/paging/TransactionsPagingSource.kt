package data.paging

import api.safeAPICall
import com.gartara.savings.data.datasource.remote.SavingsApi
import paging.BasePagingSource

class TransactionsPagingSource(
    private val walletId: String,
    private val savingsApi: SavingsApi
) : BasePagingSource() {

    /**
     * Fetches one page of this wallet's transactions, selected by page index, through safeAPICall.
     */
    override suspend fun loadItems(pageIndex: Int, pageSize: Int) =
        safeAPICall(apiCall = {
            savingsApi.getTransactions(walletId, pageIndex).transactions
        })
}
