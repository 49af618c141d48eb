/*
 * On each country change, passes the new country name to the item's listener, shows the new "+"
 * dialling code in the label, then revalidates the current number.
 */
package com.gartara.android_core_ui.presentation.views

import com.hbb20.CountryCodePicker
import databinding.BodaPhoneNumberEditTextItemBinding

internal class CountryPickerListener(
    private val binding: BodaPhoneNumberEditTextItemBinding,
    private val item: BodaPhoneNumberEditTextItem,
) : CountryCodePicker.OnCountryChangeListener {
    override fun onCountrySelected() {
        item.countryNameChangeListener(binding.countryPicker.selectedCountryName)
        binding.countryCodeLabel.text = binding.countryPicker.selectedCountryCodeWithPlus
        item.validateNumber()
    }
}
