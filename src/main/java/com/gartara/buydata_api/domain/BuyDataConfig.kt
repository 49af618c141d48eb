package com.gartara.buydata_api.domain

/**
 * The buy-data module's configuration: the request key under which the wallet PIN is confirmed.
 */
data class BuyDataConfig(
    val pinRequestKey: String
)
