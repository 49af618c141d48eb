/*
 * Reads the service URLs and app identifiers of one environment from JSON and builds a domain
 * Environment from them.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.environment.Environment

class EnvironmentResponse : ResponseObject<Environment> {

    @SerializedName("elixir_url")
    private val elixirUrl: String? = null

    @SerializedName("facebook_app_id")
    private val facebookId: String? = null

    @SerializedName("gaia_url")
    private val gaiaUrl: String? = null

    @SerializedName("janus_url")
    private val janusUrl: String? = null

    @SerializedName("name")
    private val name: String? = null

    @SerializedName("paygate_url")
    private val paygateUrl: String? = null

    @SerializedName("url")
    private val url: String? = null

    override fun toDomainObject(): Environment {
        // The paygate and gaia URLs become empty strings when absent, while the other values pass
        // through as null. The argument order is name, elixir, paygate, gaia, url, janus and then
        // facebook id.
        return Environment(name, elixirUrl, paygateUrl ?: "", gaiaUrl ?: "",
                url, janusUrl, facebookId)
    }

}
