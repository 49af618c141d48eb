package app.lifecycle.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Set of typed factories that are used to construct multiple ViewModel implementations.
 *
 * Represents a set of ViewModelInitializers that creates a view model
 * for a given class if the class matches during the [create] call.
 *
 * View model initializers are added to this factory via its constructor.
 * ViewModelInitializer instances consist of view model class and an initializer
 * lambda. If the class later passed to the [create] is equal to that provided
 * view model class, the lambda will be executed.
 */
public class InitializerViewModelFactory(
    private vararg val initializers: ViewModelInitializer<*>,
) : ViewModelProvider.Factory {

    /**
     * Creates a new instance of the given `Class`.
     *
     * Every initializer whose class equals [modelClass] is run; the result of the last one is used.
     *
     * @param modelClass a `Class` whose instance is requested
     * @param extras an additional information for ViewModel creation
     *
     * @return a created ViewModel
     * @throws IllegalArgumentException if no ViewModelInitializer with matching ViewModel class
     * produced a ViewModel
     */
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // Stays null unless some initializer's class equals modelClass exactly. Subclasses and
        // superclasses do not match.
        var viewModel: T? = null

        @Suppress("UNCHECKED_CAST")
        initializers.forEach {
            if (it.viewModelClass == modelClass) {
                // Every matching initializer runs, and each later match overwrites the earlier
                // result, so the last one wins.
                viewModel = it.initializer.invoke(extras) as? T
            }
        }

        // Throws IllegalArgumentException naming the class when no initializer supplied a
        // ViewModel.
        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
