/*
 * Wraps one page of transaction records with its pagination meta and turns the whole page into
 * domain objects.
 */
package com.gartara.data.entity.transaction

import com.google.gson.annotations.SerializedName
import com.gartara.data.entity.base.pagination.OmPaginationMetaResponse
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.transaction.Transaction
import java.text.ParseException

class PaginationTransactionResponse {

    @SerializedName("data")
    private lateinit var data: List<DenariusTransactionResponse>

    @SerializedName("meta")
    private lateinit var meta: OmPaginationMetaResponse

    @Throws(ParseException::class)
    fun toPaginationObject(): PaginationObject<Transaction> {
        // Each record goes through toTransaction in list order; an exception from any record
        // aborts the page, and missing data or meta keys throw because both fields are lateinit.
        return PaginationObject(data.map { it.toTransaction() }, meta.toDomainObject())
    }
}
