/*
 * A shared no-op (String) -> Unit, reached through one companion instance.
 */
package com.gartara.android_core_ui.presentation.views

internal class EmptyCountryCallback : (String) -> Unit {
    override fun invoke(isoCode: String) {}

    companion object {
        val instance = EmptyCountryCallback()
    }
}
