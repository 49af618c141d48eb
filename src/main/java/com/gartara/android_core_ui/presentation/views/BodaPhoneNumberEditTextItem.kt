/*
 * A phone-number input view that pairs a country-code picker with a text field and publishes
 * validity and the full "+"-prefixed number through LiveData. Validation runs on each text change
 * and each country change. When the picker rejects a number, a fallback rewrites certain listed
 * prefixes and checks again with libphonenumber. Layout attributes are applied once, in the
 * constructor, before any listener is attached. A ContactPickerFragment can be attached so the
 * field can be filled from contacts, with the picked text passed back through onResult.
 */
package com.gartara.android_core_ui.presentation.views

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.callbacks.ResultListener
import com.gartara.android_core_ui.BuildConfig
import com.gartara.android_core_ui.presentation.ContactActions
import com.gartara.android_core_ui.presentation.ContactPickerFragment
import databinding.BodaPhoneNumberEditTextItemBinding
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import app.configuration4.R
import utils.addTextChangedListener
import utils.formatPhoneNumber
import utils.gone
import utils.hasPermission
import utils.normalizePhoneNumber
import utils.setDrawableClickListeners
import utils.setDrawables
import utils.visible

class BodaPhoneNumberEditTextItem(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), ResultListener {
    private val binding: BodaPhoneNumberEditTextItemBinding =
        BodaPhoneNumberEditTextItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    private var contactListener: ContactActions? = null

    @StringRes
    var onErrorNumberMessage: Int = R.string.defaultErrorMessage
    /**
     * When false, updateErrorState returns at once, so the error text and banner colour stay as
     * they are.
     */
    var showErrors = true
    private var errorState: Pair<Boolean, String> = Pair(false, "")

    private val validityMutable = MutableLiveData<Boolean>()
    private val validity: LiveData<Boolean> = validityMutable

    private val fullPhoneMutable = MutableLiveData<String>()
    /**
     * Holds the picker's full number with "+" after each validation, whether or not that number is
     * valid.
     */
    val fullPhoneValue: LiveData<String> = fullPhoneMutable

    private var defaultCountryNameListener: (String) -> Unit = EmptyCountryCallback.instance

    /**
     * Called by CountryPickerListener with the selected country's display name; callers replace it
     * through setCountryNameChangeListener.
     */
    internal var countryNameChangeListener: (String) -> Unit = EmptyNameCallback.instance
        private set

    private var initialEnabled: Boolean = true

    /**
     * Attributes are applied before the listeners exist, so the enable and label changes made
     * while reading them trigger no validation.
     */
    init {
        setStyle(attrs)
        setupListeners()
        setupCountryPicker()
    }

    /**
     * Picks the country and the local number from one string; for example, with no countryCode the
     * picker is set to the ISO code parsed from phone and the field gets the rest, and if
     * countryCode differs from that ISO code the picker takes countryCode and the empty text is
     * skipped by setText, so the field keeps its old contents.
     */
    fun setPhoneWithCountry(
        phone: String,
        countryCode: String? = null,
    ) {
        val formatted = context?.formatPhoneNumber(phone)
        val phoneIso = formatted?.first ?: ""
        val op = formatted?.second ?: ""
        val phoneWithOutIso =
            if (countryCode == null || countryCode.equals(phoneIso, true)) {
                op
            } else {
                ""
            }
        setCountryForNameCode(if (countryCode == null || countryCode.equals(phoneIso, true)) phoneIso else countryCode)
        setText(phoneWithOutIso)
    }

    private fun setupCountryPicker() {
        // Only debug builds get a preset default country in the picker.
        if (BuildConfig.BUILD_TYPE == "debug") {
            binding.countryPicker.setDefaultCountryUsingNameCode("ES")
            binding.countryPicker.resetToDefaultCountry()
        }
    }

    @SuppressLint("CheckResult")
    private fun setupListeners() {
        // Binding the edit text to the picker is what lets the picker's full-number and validity
        // getters see the typed digits.
        binding.countryPicker.registerCarrierNumberEditText(binding.phoneEditText)
        binding.phoneEditText.setOnFocusChangeListener(FocusHighlightListener(binding))

        val clearText = ClearTextAction(binding)
        binding.phoneEditText.setDrawableClickListeners(onEndClick = clearText)

        binding.phoneEditText.addTextChangedListener {
            validateNumber()
        }
        binding.countryPicker.setOnCountryChangeListener(CountryPickerListener(binding, this))
    }

    /**
     * Called from the text watcher and from CountryPickerListener; it sets both LiveData values
     * with setValue, so it must run on the main thread.
     */
    internal fun validateNumber(): Boolean {
        var isValid = binding.countryPicker.isValidFullNumber()

        // Retry with a substituted prefix when the picker rejects the number
        if (!isValid) {
            val phoneNumber = binding.countryPicker.fullNumberWithPlus
            val matchedPrefix = findMatchingPrefix(phoneNumber)
            if (matchedPrefix != null) {
                isValid = isValidWithPrefix(phoneNumber, matchedPrefix)
            }
        }

        // Update validity first
        validityMutable.value = isValid
        fullPhoneMutable.value = binding.countryPicker.fullNumberWithPlus

        // Only update error state if user has typed something
        if (!binding.phoneEditText.text.isNullOrBlank()) {
            updateErrorState(isValid)
        }

        return isValid
    }

    private fun updateErrorState(isValid: Boolean) {
        if (!showErrors) return
        if (isValid) {
            gone(binding.errorText)
            binding.errorBanner.setBackgroundColor(ContextCompat.getColor(context, R.color.phoneValid))
        } else {
            binding.errorText.text = resources.getString(onErrorNumberMessage)
            visible(binding.errorText)
            binding.errorBanner.setBackgroundColor(ContextCompat.getColor(context, R.color.phoneInvalid))
        }
    }

    // Swaps the matched prefix for a "+256760"-based one of the same length and validates again
    private fun isValidWithPrefix(
        originalPhoneNumber: String,
        prefix: String,
    ): Boolean {
        // Worked example: for "+256725..." the prefix "+25672" (six characters) becomes "+25676",
        // giving "+256765...", which matches the seven-character "+256765" and is rewritten again
        // to "+256760..." before the final check.
        val atMax = prefix.length > 7
        val prefix1 = if (atMax) "+256760" + "0".repeat(prefix.length - 7) else "+256760"
        val finalMatchedPrefix =
            if (prefix.length < 7) {
                prefix1.substring(0, prefix.length)
            } else {
                prefix1
            }

        // String.replace swaps every occurrence of the prefix, not only the leading one.
        val flipPrefixPhoneNumber = originalPhoneNumber.replace(prefix, finalMatchedPrefix)
        val phoneUtil = PhoneNumberUtil.createInstance(context)
        return try {
            val numberProto = phoneUtil.parse(flipPrefixPhoneNumber, binding.countryPicker.selectedCountryNameCode)
            val isValid = phoneUtil.isValidNumber(numberProto)
            // A rewritten number may start with another listed prefix, so shorter or longer
            // prefixes go round again; a seven-character prefix ends the chain.
            if (prefix.length != 7) {
                val matchedPrefix1 = findMatchingPrefix(flipPrefixPhoneNumber)
                if (matchedPrefix1 != null) {
                    return isValidWithPrefix(flipPrefixPhoneNumber, matchedPrefix1)
                }
            }
            isValid
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Returns the first listed prefix the number starts with, in list order, or null when none
     * match.
     */
    private fun findMatchingPrefix(phoneNumber: String): String? {
        val prefixes = listOf("+256765", "+256766", "+256767", "+256768", "+256769", "+25672", "+256745", "+256746")
        return prefixes.firstOrNull { phoneNumber.startsWith(it) }
    }

    private fun setStyle(attrs: AttributeSet?) {
        // With no attributes nothing here runs and the field defaults stay in place.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.attributes)
            val showCountryPicker = typedArray.getBoolean(R.styleable.attributes_countryPickerEnabled, true)
            val showNumberEditText = typedArray.getBoolean(R.styleable.attributes_editTextEnabled, true)
            val hasErrorState = typedArray.getBoolean(R.styleable.attributes_showErrorBannerOnStart, false)
            val hasContactListButton = typedArray.getBoolean(R.styleable.attributes_hideContactButtonOnStart, false)
            val labelText = typedArray.getString(R.styleable.attributes_label)
            val labelVisible = typedArray.getBoolean(R.styleable.attributes_labelVisible, true)
            showErrors = typedArray.getBoolean(R.styleable.attributes_showErrors, true)
            onErrorNumberMessage =
                typedArray.getResourceId(
                    R.styleable.attributes_errorMessage,
                    R.string.defaultErrorMessage,
                )
            initialEnabled = typedArray.getBoolean(R.styleable.attributes_initialEnabled, true)
            setCountryPickerEnable(showCountryPicker)
            binding.countryPicker.showArrow(showCountryPicker)
            setEditTextEnable(showNumberEditText)
            if (hasErrorState) {
                showErrorBanner()
            }

            if (hasContactListButton) {
                hideContactButton()
            }
            binding.label.visibility = if (labelVisible) VISIBLE else GONE
            binding.label.text = labelText

            // The TypedArray must be recycled after the last read.
            typedArray.recycle()
        }
    }

    /**
     * Contact results are normalized against the country code selected at the moment the result
     * arrives.
     */
    override fun onResult(text: String) {
        setText(text.normalizePhoneNumber(getCountryCodeWithPlus()))
    }

    override fun onAction(pickerFragment: ContactPickerFragment) {
        contactListener?.pickContact()
    }

    fun showErrorBanner() {
        visible(binding.errorBanner)
    }

    fun getCountryCode(): String = binding.countryPicker.selectedCountryCode

    fun getCountryCodeWithPlus(): String = binding.countryPicker.selectedCountryCodeWithPlus

    fun getCountryISOCode(): String = binding.countryPicker.selectedCountryNameCode

    fun getFullNumberWithPlus(): String = binding.countryPicker.fullNumberWithPlus

    fun getFullPhoneNumber(): String = binding.countryPicker.fullNumber

    fun getPhoneNumberWithoutCountryCode(): String = binding.phoneEditText.text.toString()

    /**
     * Registers this view as the fragment's result target; the contact button then picks a contact
     * directly when READ_CONTACTS is granted, or asks the fragment to request it.
     */
    fun setContactCallbacks(contactPickerFragment: ContactPickerFragment) {
        contactPickerFragment.numberEditTextCallbacks = this
        contactListener = contactPickerFragment
        binding.contactButton.setOnClickListener {
            if (contactPickerFragment.hasPermission(Manifest.permission.READ_CONTACTS)) {
                contactListener?.pickContact()
            } else {
                contactListener?.requestReadContactsPermission()
            }
        }
    }

    /**
     * Gives false until validateNumber has run at least once.
     */
    fun isValid(): Boolean = validityMutable.value ?: false

    fun getValidityLiveData(): LiveData<Boolean> = validity

    /**
     * Unlike setCountryPickerEnable, the arrow follows pickerEnable separately, so the picker can
     * be disabled while still showing its arrow.
     */
    fun setEnabledState(
        enabled: Boolean,
        pickerEnable: Boolean,
    ) {
        binding.phoneEditText.isEnabled = enabled
        binding.countryPicker.isEnabled = enabled
        binding.countryPicker.setCcpClickable(enabled)
        binding.countryPicker.showArrow(pickerEnable)
        if (enabled) {
            binding.phoneEditText.setDrawables(
                end = Pair(R.drawable.endIconDefault, null),
            )
        } else {
            binding.phoneEditText.setDrawables(end = null)
        }
    }

    fun hideContactButton() {
        gone(binding.contactButton)
    }

    fun setCountryForNameCode(code: String) {
        binding.countryPicker.setCountryForNameCode(code)
    }

    fun setCountryNameChangeListener(countryNameChanged: (String) -> Unit) {
        this.countryNameChangeListener = countryNameChanged
    }

    fun setCountryPickerEnable(enable: Boolean) {
        binding.countryPicker.isEnabled = enable
        binding.countryPicker.setCcpClickable(enable)
    }

    fun setEditTextEnable(enable: Boolean) {
        binding.phoneEditText.isEnabled = enable
        // Focus is dropped so FocusHighlightListener puts back the default end icon before the
        // icon is set here.
        binding.phoneEditText.clearFocus()
        if (!enable) {
            binding.phoneEditText.setDrawables(end = null)
        } else {
            binding.phoneEditText.setDrawables(end = Pair(R.drawable.endIconDefault, null))
        }
    }

    fun setErrorMessage(@StringRes errorMessage: Int) {
        this.onErrorNumberMessage = errorMessage
    }

    /**
     * Empty text is ignored; otherwise the field is re-bound to the picker, filled, and the cursor
     * moved to the end.
     */
    fun setText(text: String) {
        if (text.isNotEmpty()) {
            binding.countryPicker.registerCarrierNumberEditText(binding.phoneEditText)
            binding.phoneEditText.setText(text)
            binding.phoneEditText.setSelection(binding.phoneEditText.text?.length ?: 0)
        }
    }
}
