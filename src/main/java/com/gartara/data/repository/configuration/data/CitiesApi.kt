/*
 * Fetches configuration by country id or by city id, both sent as path segments. It also resolves
 * a country and city from a latitude and longitude pair.
 */
package com.gartara.data.repository.configuration.data

import com.gartara.data.entity.configuration.response.ConfigurationResponse
import com.gartara.data.entity.configuration.response.CountryCityResponse
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CitiesApi {

    @GET("countries/{country_id}/config")
    fun getConfigurationByCountry(@Path("country_id") countryId: Int): Single<Result<ConfigurationResponse>>
    @GET("cities/{city_id}/config")
    fun getConfigurationByCity(@Path("city_id") cityId: Int): Single<Result<ConfigurationResponse>>

    /**
     * Both coordinates travel as query values, so no city id is needed beforehand.
     */
    @GET("cities/reverse")
    fun getCountryAndCity(
        @Query("lat") lat: Double,
        @Query("lng") lng: Double
    ): Single<Result<CountryCityResponse>>

}
