package app.lifecycle.creation

import androidx.lifecycle.ViewModel

/**
 * ViewModelInitializer instances can be used as parameters in [InitializerViewModelFactory]
 * to specify how to create a ViewModel based on the provided [CreationExtras]. Each
 * ViewModelInitializer corresponds to one specific ViewModel class.
 *
 * @property viewModelClass the Class of the ViewModel to be constructed in the initializer
 * @property initializer the function that constructs an instance of the ViewModel
 * corresponding to [viewModelClass]
 */
public class ViewModelInitializer<T : ViewModel>(
    public val viewModelClass: Class<T>,
    public val initializer: (extras: CreationExtras) -> T
)
