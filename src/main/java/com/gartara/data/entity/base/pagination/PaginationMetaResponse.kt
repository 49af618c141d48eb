/*
 * Reads current_page, last_page and total from a response and turns them into the shared
 * pagination meta; absent keys leave fields at 0.
 */
package com.gartara.data.entity.base.pagination

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.google.gson.annotations.SerializedName

class PaginationMetaResponse : ResponseObject<PaginationObject.Meta> {
    @SerializedName("current_page")
    private var currentPage: Int = 0

    @SerializedName("last_page")
    private var lastPage: Int = 0

    @SerializedName("total")
    private var total: Int = 0

    /**
     * Passes the three values straight through with no checks, so a total of 0 or lastPage below
     * currentPage is kept as is.
     */
    override fun toDomainObject(): PaginationObject.Meta {
        return PaginationObject.Meta(currentPage, lastPage, total)
    }
}
