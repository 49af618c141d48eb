/*
 * Holds one environment's name, several base URLs and a Facebook id, all nullable.
 */
package com.gartara.domain.entity.environment

data class Environment(
    val name: String?,
    val elixirUrl: String?,
    val paygateUrl: String?,
    val gaiaUrl: String?,
    val url: String?,
    val janusUrl: String?,
    val facebookId: String?
)
