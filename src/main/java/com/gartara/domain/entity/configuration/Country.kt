/*
 * Supported countries, each with a code, a default city, a phone prefix and a WhatsApp number.
 */
package com.gartara.domain.entity.configuration

import java.util.Locale

enum class Country(private val code: String,
                   private val defaultCity: String,
                   val phoneCode: String,
                   private val whatsAppNumber: String) {
    UG("UG", "KLA", "+256", "200000001"),
    KE("KE", "NBO", "+254", "200000002");

    fun getWhatsAppNumber(): String = "$whatsAppNumber"

    fun matchesCode(countryCode: String): Boolean {
        // The input is upper-cased with Locale.ROOT and then compared ignoring case, so "ke"
        // matches KE.
        return code.equals(countryCode.toUpperCase(Locale.ROOT), true)
    }
}
