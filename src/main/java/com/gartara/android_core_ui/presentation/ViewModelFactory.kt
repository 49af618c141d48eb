/*
 * Lookup uses the exact class as the key, so an unregistered class, even a subclass of a
 * registered one, makes create throw.
 */
package com.gartara.android_core_ui.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds each view model from the provider registered for its class.
 */
class ViewModelFactory @Inject constructor(
    private val viewModels: Map<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = viewModels[modelClass]
            ?: throw IllegalArgumentException("No view model registered for ${modelClass.name}")
        // T is erased, so this cast checks nothing here; a mismatched provider fails only where
        // the caller uses the result.
        return provider.get() as T
    }
}
