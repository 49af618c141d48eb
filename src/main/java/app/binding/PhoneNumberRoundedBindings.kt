/*
 * Push nullable country code and phone values into the rounded phone field, defaulting to the
 * Uganda code or an empty string.
 */
package app.binding

import com.gartara.presentation.ui.customview.rounded_phone_number_field.BodaPhoneNumberRounded
import ui.CountryCode

fun BodaPhoneNumberRounded.bindCountryCode(countryCode: String?) {
    this.setCountryCodeDefault(countryCode ?: CountryCode.UGANDA.code)
}

fun BodaPhoneNumberRounded.bindPhoneNumber(phone: String?) {
    this.setPhoneDefault(phone ?: "")
}
