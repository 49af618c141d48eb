/*
 * Holds a mutable pair of country code and city name.
 */
package com.gartara.domain.entity.place

data class CountryCity(var countryCode: String, var cityName: String)
