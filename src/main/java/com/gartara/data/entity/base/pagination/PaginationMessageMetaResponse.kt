/*
 * Same mapping as the other meta responses, but reads pageCount and itemCount keys; missing keys
 * leave the defaulted fields at 0.
 */
package com.gartara.data.entity.base.pagination

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.google.gson.annotations.SerializedName

class PaginationMessageMetaResponse : ResponseObject<PaginationObject.Meta> {
    @SerializedName("page")
    private var currentPage: Int = 0

    /**
     * The page count is stored as the last page, so pageCount 4 gives lastPage 4.
     */
    @SerializedName("pageCount")
    private var lastPage: Int = 0

    @SerializedName("itemCount")
    private var total: Int = 0

    override fun toDomainObject(): PaginationObject.Meta {
        return PaginationObject.Meta(
            currentPage,
            lastPage,
            total
        )
    }
}
