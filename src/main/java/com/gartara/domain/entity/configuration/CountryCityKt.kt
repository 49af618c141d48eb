/*
 * Extension properties resolving a code string to a Country through matchesCode, defaulting to
 * Country.UG, and building dial codes.
 */
package com.gartara.domain.entity.configuration

val String.toCountry: Country?
    get() = Country.values().firstOrNull { it.matchesCode(this) }

val String.toCountryOrDefault: Country
    get() = this.toCountry ?: Country.UG

val CountryCity.countryOrDefault: Country
    get() = this.countryIsoCode.toCountryOrDefault

/**
 * Concatenates phoneCode and getWhatsAppNumber() with no separator.
 */
val Country.dialCode: String
    get() = this.phoneCode + this.getWhatsAppNumber()
