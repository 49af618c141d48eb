/*
 * Reads page, total_pages and total_entries from a response and maps them to the shared pagination
 * meta; the no-arg constructor keeps each field at 0 when its key is absent.
 */
package com.gartara.data.entity.base.pagination

import com.gartara.domain.entity.base.PaginationObject
import com.gartara.domain.entity.base.ResponseObject
import com.google.gson.annotations.SerializedName

class OmPaginationMetaResponse : ResponseObject<PaginationObject.Meta> {
    @SerializedName("page")
    private var currentPage: Int = 0

    @SerializedName("total_pages")
    private var lastPage: Int = 0

    @SerializedName("total_entries")
    private var total: Int = 0

    /**
     * Argument order is current page, last page, total, the same in all three meta responses.
     */
    override fun toDomainObject(): PaginationObject.Meta {
        return PaginationObject.Meta(currentPage, lastPage, total)
    }
}
