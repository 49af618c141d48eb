package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName as c_2

/**
 * Body of the partner geo search: the search payload under "query", as in
 * SearchPartnerByGeoDistanceRequest.
 */
data class SearchPartnerRequest(
    @c_2("query")
    val query: SearchPartnerRequestPayload
)
