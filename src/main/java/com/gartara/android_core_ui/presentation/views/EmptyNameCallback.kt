/*
 * Shared no-op default for the country-name change listener.
 */
package com.gartara.android_core_ui.presentation.views

internal class EmptyNameCallback : (String) -> Unit {
    override fun invoke(name: String) {}

    companion object {
        val instance = EmptyNameCallback()
    }
}
