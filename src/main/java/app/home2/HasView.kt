/*
 * Lets a type expose the Android View it holds through getView().
 */
package app.home2

import android.view.View

interface HasView {
    fun getView(): View
}
