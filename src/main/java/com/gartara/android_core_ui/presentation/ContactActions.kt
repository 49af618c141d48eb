package com.gartara.android_core_ui.presentation

/**
 * What a phone number field asks of its screen: open the contact picker, or ask for the contacts
 * permission first.
 */
interface ContactActions {
    fun pickContact()
    fun requestReadContactsPermission()
}
