/*
 * A property delegate that gives a fragment a contact-picker launcher and reports the chosen
 * contact as a name and phone number. It follows the same lifecycle pattern as
 * PermissionResultDelegate: onCreate registers a PickContact launcher and onDestroy clears it.
 * getValue hands the launcher out cast to R. When the picker returns a URI, readContact queries it
 * for the contact id and display name, then looks up a phone number through the resolver.
 * onFailure is called when the picker is cancelled or when no phone number can be read. Otherwise
 * onContactPicked receives the name and number.
 */
package com.gartara.android_core_ui.extensions

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.utils.contactId
import app.core.utils.getDisplayName
import app.core.utils.getPhoneNumber
import app.core.utils.hasPhoneNumber
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PickContactDelegate<R : ActivityResultLauncher<Void?>>(

    private val fragment: Fragment,
    private val onContactPicked: (name: String, phoneNumber: String) -> Unit,
    private val onFailure: () -> Unit

) : ReadOnlyProperty<Fragment, R> {

    private var launcher: ActivityResultLauncher<Void?>? = null

    // Reads the display name and phone number of the picked contact
    private fun readContact(uri: Uri): Pair<String, String>? {

        // The context is null once the fragment is detached, and the null then flows through
        // resolver and cursor to the final return null.
        val resolver: ContentResolver? = fragment.context?.contentResolver

        val contactCursor: Cursor? = resolver?.query(uri, null, null, null, null)

        if (contactCursor != null) {

            // moveToFirst is false for an empty cursor, so a URI that matches no row ends in the
            // close below.
            if (contactCursor.moveToFirst() && contactCursor.hasPhoneNumber()) {

                val contactId: String = contactCursor.contactId

                // A missing display name becomes "", so a contact with a number but no name is
                // still reported, for example as ("", "555 0100").
                val name: String = contactCursor.getDisplayName().orEmpty()

                val phone: String? = resolver?.getPhoneNumber(
                    id =
                    contactId
                )

                // The cursor is closed before the phone check so that it is released whether or
                // not a number was found.
                contactCursor.close()

                if (phone == null)

                    return null


                return name to phone
            }

            // Closes the cursor on the empty or no-phone path, which skips the block above.
            contactCursor.close()
        }

        return null
    }


    init {

        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {

                launcher = fragment
                    .registerForActivityResult(
                        ActivityResultContracts.PickContact(),
                        object : ActivityResultCallback<Uri?> {

                            // PickContact delivers a null URI when the user backs out of the
                            // picker without choosing.
                            override fun onActivityResult(
                                result: Uri?
                            ) =

                                when (result) {

                                    null -> onFailure()

                                    else -> readContact(
                                        uri =
                                        result
                                    ).run {
                                        // this is the Pair? from readContact; null sends the
                                        // failure path and a pair is unpacked into name and
                                        // number.
                                        when (this) {
                                            null ->
                                                onFailure()

                                            else ->
                                                onContactPicked(
                                                    first, second
                                                )
                                        }
                                    }

                                }
                        }
                    )
            }

            override fun onDestroy(owner: LifecycleOwner) {
                launcher = null
            }
        }

        )
    }


    /**
     * Throws IllegalStateException outside the window between onCreate and onDestroy.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): R =
        (launcher ?: throw IllegalStateException("Couldn't initialize property")) as R
}
