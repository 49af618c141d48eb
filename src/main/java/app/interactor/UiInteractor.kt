/*
 * Declares one setup step that takes an Android Context and returns nothing.
 */
package app.interactor

import android.content.Context

interface UiInteractor {
    fun setup(context: Context)
}
