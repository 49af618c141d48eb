/*
 * Geo search payload of distance, lat, lon, from and size, all private vars.
 */
package com.gartara.data.entity.withdraw.request

data class SearchPartnerByGeoDistanceRequestPayload(
    private var distance: String,
    private var lat: Double,
    private var lon: Double,
    private var from: Int,
    private var size: Int
)
