/*
 * Phone input paired with an hbb20 CountryCodePicker. After registration, the picker owns the
 * number field and derives the full number and its validity from it. Number edits and country
 * changes both call the one observer, so callers can re-check isValid and toggle the error line
 * after either.
 */
package com.gartara.mobile_money_deposit.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged
import app.inject.ViewIds
import com.gartara.driver.R
import com.hbb20.CountryCodePicker

/**
 * The number field of the top-up form (custom_phone_number_field): a country picker and the
 * local number, checked by the picker for the chosen country.
 */
class CustomPhoneNumberField(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val countryCodePicker: CountryCodePicker
    private val phoneInput: AppCompatEditText
    private val errorText: TextView
    /**
     * This is a no-op until setObserver runs, and both listeners in init read this field at call
     * time.
     */
    private var observer: () -> Unit = {}

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.custom_phone_number_field, this, true)
        countryCodePicker = findViewById(ViewIds.countryCodePicker)
        phoneInput = findViewById(ViewIds.phoneNumberInput)
        errorText = findViewById(R.id.phoneErrorText)
        // This registration lets the picker compute fullNumberWithPlus and isValidFullNumber from
        // the typed text.
        countryCodePicker.registerCarrierNumberEditText(phoneInput)
        countryCodePicker.setOnCountryChangeListener { observer() }
        phoneInput.doAfterTextChanged { observer() }
    }

    /**
     * The full number with its plus sign, e.g. +256712345678.
     */
    val fullPhoneNumber: String
        get() = countryCodePicker.fullNumberWithPlus

    /**
     * The picker's name code for the selected country, the form that setPhoneNumber accepts as
     * countryIsoCode.
     */
    val countryISOCode: String
        get() = countryCodePicker.selectedCountryNameCode

    fun getPhoneNumberWithoutCountryCode(): String = phoneInput.text?.toString().orEmpty()

    /**
     * Runs on every change of the number or the country.
     */
    fun setObserver(observer: () -> Unit) {
        this.observer = observer
    }

    fun setPhoneNumber(phoneNumber: String?, countryIsoCode: String?) {
        // A null or empty ISO code leaves the selected country unchanged.
        if (!countryIsoCode.isNullOrEmpty()) countryCodePicker.setCountryForNameCode(countryIsoCode)
        // A null number is passed on as an empty string.
        countryCodePicker.fullNumber = phoneNumber.orEmpty()
    }

    fun isValid(): Boolean = countryCodePicker.isValidFullNumber

    fun showError(@StringRes message: Int) {
        errorText.setText(message)
        errorText.visibility = View.VISIBLE
    }

    fun clearError() {
        errorText.visibility = View.GONE
    }
}
