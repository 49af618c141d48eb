/*
 * Maps a city record, with its country id and country code, from JSON into a domain CountryCity,
 * and leaves the nullable fields as null.
 */
package com.gartara.data.entity.configuration.response

import com.google.gson.annotations.SerializedName
import com.gartara.domain.entity.base.ResponseObject
import com.gartara.domain.entity.configuration.CountryCity

class CountryCityResponse : ResponseObject<CountryCity> {

    @SerializedName("id")
    private val cityId: Int? = null

    @SerializedName("name")
    private val cityName: String? = null

    /**
     * Unlike the city id this is non-null, so it stays 0 when country_id is absent.
     */
    @SerializedName("country_id")
    private val countryId: Int = 0

    @SerializedName("country_code")
    private val countryIsoCode: String? = null

    override fun toDomainObject(): CountryCity {
        return CountryCity(cityId, cityName, countryId, countryIsoCode)
    }
}
