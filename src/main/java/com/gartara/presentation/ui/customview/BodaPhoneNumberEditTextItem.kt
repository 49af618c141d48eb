/*
 * Wraps a phone-number text field and countryCodePicker, and reports through
 * correctNumberObservable whether the entered number counts as correct, showing an invalid-number
 * error one second after a failed check. The first non-empty input, typed or passed to setText,
 * hands the field to the picker and registers a picker validity listener, after which the one-shot
 * first-text subscription is disposed. Each validity result goes through updateErrorState, which
 * cancels any pending error before scheduling a new one. When the flag in phoneNumberState is set,
 * a valid number must also differ from the stored full number. XML attributes and public setters
 * control enabled state, start icon, label and helper text.
 */
package com.gartara.presentation.ui.customview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.navigation.clearError
import app.navigation.hide
import app.navigation.setInputFocusAction
import app.navigation.setTextInputStyle
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ResourceIdsPrimary
import app.res.StyleableRes
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.view_boda_phone_number_edit_text_item.view.*
import com.jakewharton.rxbinding3.widget.textChanges

class BodaPhoneNumberEditTextItem(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * A PublishSubject keeps no value, so correctNumberObservable prepends false and each new
     * subscriber starts from "not correct" before live results.
     */
    private val correctNumberSubject = PublishSubject.create<Boolean>()
    private var isNumberValid: Boolean = false
    /**
     * First item selects the compare-with-stored-number path in onPhoneValidityChanged, second is
     * the stored full number with plus; by default results are published as they are.
     */
    private var phoneNumberState: Pair<Boolean, String> = false to ""
    private var textChangeSubscription: Disposable? = null
    private var errorTimer: Disposable? = null

    val correctNumberObservable
        get() =
            correctNumberSubject.startWith(false)

    /**
     * Inflation has to come first, because setStyle and the listeners use the inflated child
     * views.
     */
    init {
        View.inflate(context, LayoutIds.view_boda_phone_number_edit_text_item, this)
        setStyle(attributeSet)
        setupInputListeners()
        initEmptyHook()
    }


    private fun initEmptyHook() {
    }


    @SuppressLint("CheckResult")
    private fun setupInputListeners() {
        // skipInitialValue drops the text emitted at subscription, so only later edits reach
        // onFirstTextEntered; the Disposable is kept so that handler can remove itself.
        textChangeSubscription = etPhoneNumber.textChanges().skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onFirstTextEntered(it) })

        // Every edit re-runs the error check using the picker's w() result, independently of the
        // picker validity listener.
        etPhoneNumber.textChanges().skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onTextChangedValidity(it) })
        etPhoneNumber.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(view, hasFocus) }

        // When the input focus action fires while the field has focus, its text is cleared; post
        // defers the change until the current event finishes.
        etPhoneNumber.setInputFocusAction(action = {
            if (etPhoneNumber.hasFocus()) etPhoneNumber.post {
                etPhoneNumber.setText("")
            }
        })
    }

    private fun onTextChangedValidity(it: CharSequence?) {
        updateErrorState(countryCodePicker.w())
    }

    private fun onFirstTextEntered(state: CharSequence) {
        // Only non-empty text acts: typing "7" gives length 1, so the picker gets the field, the
        // validity listener is registered and this subscription is disposed; empty text leaves it
        // waiting.
        when {
            (state.length > 0) -> {
                countryCodePicker.G(etPhoneNumber)
                listenToPhoneValidity()
                textChangeSubscription?.dispose()
            }
        }
    }

    private fun onFocusChanged(v: View?, hasFocus: Boolean) {
        // Posted so the icon swap runs after the focus change has been handled.
        etPhoneNumber.post {
            updateHintForFocus(hasFocus)
        }
    }

    private fun updateHintForFocus(hasFocus: Boolean) {
        if (hasFocus) etPhoneNumber.setTextInputStyle(ic_start_icon = DrawableIds.ic_start_focused to null) else
            etPhoneNumber.setTextInputStyle(ic_start_icon = DrawableIds.ic_start_default to null)
    }

    private fun listenToPhoneValidity() {
        countryCodePicker.setPhoneNumberValidityChangeListener {
            onPhoneValidityChanged(it)
        }
    }

    private fun onPhoneValidityChanged(it: Boolean) {
        // Chooses between comparing against the stored number and publishing the picker's result
        // unchanged.
        if (phoneNumberState.first) {
            validatePhoneNumber(it)
        } else {
            publishValidity(it)
        }
    }

    /**
     * Error display, the subject and isNumberValid all receive the same value.
     */
    private fun publishValidity(it: Boolean) {
        updateErrorState(it)
        correctNumberSubject.onNext(it)
        isNumberValid = it
    }

    // A valid number only counts when it differs from the stored one
    private fun validatePhoneNumber(it: Boolean) {
        var phoneNumber = phoneNumberState.second
        updateErrorState(it)
        var correctNumberMessage: Boolean =
            if (it) !isSameNumber(phoneNumber) else false
        // An unchanged number is never reported as correct, but its error state is cleared with
        // true so no invalid-number message appears; for example a valid number equal to the
        // stored one emits false with no error, and a different valid number emits true.
        when {
            (isSameNumber(phoneNumber)) -> {
                correctNumberMessage = false
                updateErrorState(true)
            }
        }
        correctNumberSubject.onNext(correctNumberMessage)
        isNumberValid = correctNumberMessage
    }

    /**
     * Cancelling the pending timer and clearing the error first means quick edits restart the
     * one-second delay instead of stacking; invalid at 0 s then valid at 0.5 s shows no error.
     */
    private fun updateErrorState(it: Boolean) {
        errorTimer?.dispose()
        etPhoneNumberContainer.error = null
        if (!it) {
            // The timer waits off the main thread, and its completion is moved back to the main
            // thread because setting the error touches views.
            errorTimer = Completable.timer(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        showInvalidNumberError()
                    },
                    {
                        ignoreError(it)
                    }
                )
        }
    }


    private fun showInvalidNumberError() {
        etPhoneNumberContainer?.error = resources.getString(ResourceIdsPrimary.error_invalid_phone_number)
    }

    /**
     * Exact string comparison of the picker's current full number with plus against the stored
     * value.
     */
    private fun isSameNumber(oldFullPhoneNumber: String): Boolean {
        val newPhoneNumber = fullNumberWithPlus
        return (oldFullPhoneNumber == newPhoneNumber)
    }

    fun setCountryForNameCode(nameCode: String) {
        countryCodePicker.setCountryForNameCode(nameCode)
    }

    fun setCountryPickerEnable(isEnabled: Boolean) {
        countryCodePicker.setEnabled(isEnabled)
        countryCodePicker.setCcpClickable(isEnabled)
    }

    fun setEditTextEnable(isEnabled: Boolean) {
        etPhoneNumber.setEnabled(isEnabled)
        // Clearing focus keeps the focused icon from staying; a disabled field shows no start
        // icon.
        etPhoneNumber.clearFocus()
        if (!isEnabled) etPhoneNumber.setTextInputStyle(ic_start_icon = null) else etPhoneNumber.setTextInputStyle(ic_start_icon = DrawableIds.ic_start_default to null)
    }

    private fun setStyle(attrs: AttributeSet?) {
        attrs?.let {
            // Defaults: picker and text field enabled, helper text shown, label hidden when
            // missing or empty; recycle returns the TypedArray once all values are read.
            context.obtainStyledAttributes(it, StyleableRes.BodaPhoneNumberEditTextItem).apply {
                val isPickerEnabled = getBoolean(StyleableRes.BodaPhoneNumberEditTextItem_countryPickerEnabled, true)
                val isEditTextEnabled = getBoolean(StyleableRes.BodaPhoneNumberEditTextItem_editTextEnabled, true)
                val shouldHideNumbers = getBoolean(StyleableRes.BodaPhoneNumberEditTextItem_hideHelperText, false)
                val labelText = getString(StyleableRes.BodaPhoneNumberEditTextItem_labelText)
                setCountryPickerEnable(isPickerEnabled)
                countryCodePicker.I(isPickerEnabled)
                setEditTextEnable(isEditTextEnabled)
                val shouldHideLabelText = (labelText.isNullOrEmpty())
                tvPopulate.let {
                    if (shouldHideLabelText) hide(it) else it.text = labelText
                }
                if (shouldHideNumbers) hideHelperText()
                recycle()
            }
        }
    }


    fun hideHelperText() {
        hide(tvHelper)
    }

    private fun ignoreError(it: Throwable?) {
    }


    /**
     * enableCountryCodePicker defaults to false, so it is passed as false to countryCodePicker.I
     * unless given; enabling also clears any shown error and sets the enabled icon.
     */
    fun applyEnabledState(enabled: Boolean, enableCountryCodePicker: Boolean = false) {
        etPhoneNumber.isEnabled = enabled
        countryCodePicker.isEnabled = enabled
        countryCodePicker.setCcpClickable(enabled)
        countryCodePicker.I(enableCountryCodePicker)
        if (enabled){
            etPhoneNumberContainer.clearError()
            etPhoneNumber.setTextInputStyle(ic_start_icon = DrawableIds.ic_start_enabled to null)
        }else{
            etPhoneNumber.setTextInputStyle(ic_start_icon = null)
        }
    }

    /**
     * These getters read from the picker or field on each call, so they reflect the current state.
     */
    val fullPhoneNumber: String
        get() {
            return countryCodePicker.fullNumber
        }
    val fullNumberWithPlus: String
        get() {
            return countryCodePicker.fullNumberWithPlus
        }

    val countryCode: String
        get() {
            return countryCodePicker.selectedCountryCode
        }

    val countryCodeWithPlus: String
        get() {
            return countryCodePicker.selectedCountryCodeWithPlus
        }

    val countryISOCode: String
        get() {
            return countryCodePicker.selectedCountryNameCode
        }

    val phoneNumberWithoutCountryCode: String
        get() {
            return etPhoneNumber.text.toString()
        }

    /**
     * An empty string changes nothing; non-empty text disposes the first-text subscription before
     * setting text, so onFirstTextEntered cannot handle it a second time.
     */
    fun setText(number: String) {
        val textLength = number.length
        val hasValidText = textLength > 0

        if (hasValidText) {
            textChangeSubscription?.dispose()
            countryCodePicker.G(etPhoneNumber)
            etPhoneNumber.setText(number)
            // Moves the cursor to the end of the inserted number.
            etPhoneNumber.setSelection(etPhoneNumber.text?.length ?: 0)
            listenToPhoneValidity()
        }
    }


    /**
     * Null clears the error at once, while a resource id is shown through post, after work already
     * queued on the field.
     */
    fun setError(error: Int?) {
        if (error == null) etPhoneNumberContainer.error = null
        else etPhoneNumber.post { showErrorResource(error) }
    }

    private fun showErrorResource(error: Int) {
        etPhoneNumberContainer.error = resources.getString(error)
    }
}
