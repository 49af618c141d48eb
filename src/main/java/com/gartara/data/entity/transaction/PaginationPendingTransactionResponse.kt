/*
 * Wraps one page of pending transactions together with its pagination meta. The same parsed page
 * can be reduced either to a yes or no flag for a pending top-up or to a page of domain
 * transactions.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.OmPaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.PendingTopUp
import com.gartara.domain.entity.transaction.Transaction
import java.text.ParseException

class PaginationPendingTransactionResponse {

    @SerializedName("data")
    private lateinit var data: List<DenariusPendingTransactionResponse>

    @SerializedName("meta")
    private lateinit var meta: OmPaginationMetaResponse

    fun toPendingTopUp(): PendingTopUp {
        // The flag is true whenever this page holds at least one pending entry; an empty data list
        // gives false. A missing data key throws, because the field is lateinit.
        return PendingTopUp(data.isNotEmpty())
    }

    @Throws(ParseException::class)
    fun toPaginationObject(): PaginationObject<Transaction> {
        // Each element is converted in order, and an exception from any element propagates, so no
        // partial page is returned.
        return PaginationObject(data.map { it.toTransaction() }, meta.toDomainObject())
    }
}
