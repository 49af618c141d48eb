/*
 * Maps the trip-request pagination block, with server keys page, take, itemCount and pageCount,
 * into the domain PaginationObject.Meta.
 */
package com.gartara.data.entity.order.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject

data class TripRequestPaginationMetaResponse(
    @SerializedName("page")
    private val currentPage: Int,
    @SerializedName("take")
    private val pageSize: Int,
    @SerializedName("itemCount")
    private val totalCount: Int,
    @SerializedName("pageCount")
    private val pageCount: Int
) : ResponseObject<PaginationObject.Meta> {
    /**
     * The page count becomes lastPage directly, so pageCount 3 gives lastPage 3. itemCount becomes
     * total.
     */
    override fun toDomainObject() = PaginationObject.Meta(
        currentPage = currentPage,
        lastPage = pageCount,
        total = totalCount
    )
}
