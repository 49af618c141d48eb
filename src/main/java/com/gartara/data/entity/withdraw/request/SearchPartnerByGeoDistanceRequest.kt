/*
 * Wraps a geo-distance search payload as the single private field query.
 */
package com.gartara.data.entity.withdraw.request

data class SearchPartnerByGeoDistanceRequest(
    private var query: SearchPartnerByGeoDistanceRequestPayload
)
