/*
 * Wraps a country picker and a phone input, inflated from CountryPickerBinding, as one field view.
 * Construction reads the XML attributes first and then links the input to the picker, attaching
 * the validity listener only when an attribute turned it on. Callers get the country code and
 * number through setOnPhoneChangedListener whenever the text or the country changes. They read the
 * combined number and its validity from the picker.
 */
package com.gartara.presentation.ui.customview.rounded_phone_number_field

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.res.StyleableRes
import app.ui.binding2.CountryPickerBinding

class BodaPhoneNumberRounded(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private var validityListenerEnabled: Boolean = false

    /**
     * Declared before the init block so the layout is already inflated into this view when
     * setupAttrs and initBinding use it.
     */
    private val binding: CountryPickerBinding =
        CountryPickerBinding
            .inflate(
                LayoutInflater.from(context),
                this,
                true
            )

    init {
        // Must run before initBinding, which reads validityListenerEnabled; only setupAttrs sets
        // that flag, so without XML attributes it stays false.
        attributeSet?.let { setupAttrs(it) }

        initBinding()
    }

    private fun updateValidity(isValid: Boolean) {
        binding.setEnabledFlag(isValid)
    }

    private fun dispatchPhoneChange(onPhoneChanged: (countryCode: String, phoneNumber: String) -> Unit) {
        onPhoneChanged.invoke(
            binding.countryPicker.selectedCountryCode,
            binding.phoneInput.text.toString()
        )
    }

    private fun initBinding() {
        // bindings and observers
        binding.countryPicker.registerCarrierNumberEditText(binding.phoneInput)
        binding.setEnabledFlag(true)

        if (validityListenerEnabled) {
            // Each validity change reported by the picker is copied into the binding's enabled
            // flag.
            binding.countryPicker.setPhoneNumberValidityChangeListener {
                updateValidity(it)
            }
        }
    }

    private fun setupAttrs(attributeSet: AttributeSet) {
        // Absent attributes fall back to the defaults given here: picker enabled, visible flag
        // true, validity listener off and an empty hint.
        context.obtainStyledAttributes(attributeSet, StyleableRes.styleableAttrs).apply {
            binding.countryPicker.isEnabled = getBoolean(StyleableRes.enabledAttr, true)
            binding.setVisibleFlag(getBoolean(StyleableRes.phoneEnabledAttr, true))
            getString(StyleableRes.phoneAttr).also { binding.setErrorText(it) }
            getString(StyleableRes.phoneAttr).also { binding.setErrorText(it) }
            validityListenerEnabled = getBoolean(StyleableRes.validityEnabledAttr, false)
            binding.setHint(getString(StyleableRes.countryCodeAttr).orEmpty())
            recycle()
        }
    }

    /**
     * Each call adds another TextWatcher, so callbacks from earlier calls keep firing on text
     * edits.
     */
    fun setOnPhoneChangedListener(onPhoneChanged: (countryCode: String, phoneNumber: String) -> Unit) {
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onPhoneChanged.invoke(
                    binding.countryPicker.selectedCountryCode,
                    s.toString()
                )
            }
        })

        // A country change re-sends the current input text with the newly selected code.
        binding.countryPicker.setOnCountryChangeListener {
            dispatchPhoneChange(onPhoneChanged)
        }
    }

    /**
     * The picker computes this from the input registered with it in initBinding.
     */
    fun getFullPhoneNumberWithPlus(): String {
        return binding.countryPicker.fullNumberWithPlus
    }

    fun getValidationStatus(): Boolean {
        return binding.countryPicker.isValidFullNumber()
    }

    fun setCountryCodeDefault(value: String) {
        binding.countryPicker.setCountryForNameCode(value)
    }

    fun setCountryPickerEnabled(isEnabled: Boolean) {
        binding.countryPicker.isEnabled = isEnabled
    }

    fun setPhoneDefault(value: String) {
        binding.setErrorText(value)
    }

    fun setPhoneEnabled(isEnabled: Boolean) {
        binding.setVisibleFlag(isEnabled)
    }
}
