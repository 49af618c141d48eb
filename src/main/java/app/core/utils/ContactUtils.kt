/*
 * Reads contact fields from the current row of a contacts Cursor and looks up a contact's phone
 * number by its id.
 */
package app.core.utils

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract

fun Cursor.hasPhoneNumber(): Boolean {
    // The flag is read as an int, and any value above zero counts as true.
    return getInt(getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0
}

fun Cursor.getContactId(): String? {
    return getString(getColumnIndex(ContactsContract.Contacts._ID))
}

fun Cursor.getDisplayName(): String? {
    return getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
}

fun ContentResolver.getPhoneNumber(id: String): String? {
    var phoneNumber: String? = null
    // The id is bound as a selection argument. Only the first matching row's NUMBER is returned.
    // The result is null when the cursor is null or has no rows, and a non-null cursor is closed
    // before returning.
    val phones: Cursor? = query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        null,
        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
        arrayOf(id),
        null
    )
    phones?.let {
        if (it.moveToFirst()) {
            phoneNumber = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        }
        it.close()
    }
    return phoneNumber
}
