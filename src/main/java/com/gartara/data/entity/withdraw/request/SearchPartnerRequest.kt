package com.gartara.data.entity.withdraw.request

import com.google.gson.annotations.SerializedName

/**
 * Body of the partner geo search: the search payload under "query", as in
 * SearchPartnerByGeoDistanceRequest.
 */
data class SearchPartnerRequest(
    @SerializedName("query")
    val query: SearchPartnerRequestPayload
)
