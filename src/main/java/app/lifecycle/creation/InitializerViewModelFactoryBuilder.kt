package app.lifecycle.creation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Builder class for [InitializerViewModelFactory]. Add [ViewModelInitializer] for each
 * ViewModel class that needs to be used with the built factory.
 */
public class InitializerViewModelFactoryBuilder {
    /**
     * Kept in insertion order. For a class added twice, the last added initializer supplies the
     * ViewModel.
     */
    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    /**
     * Add a [ViewModelInitializer] as a part of [InitializerViewModelFactory] you're creating.
     *
     * @param clazz the [KClass] of the model you're constructing.
     * @param initializer lambda creating a ViewModel from [CreationExtras].
     */
    public fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: (extras: CreationExtras) -> T
    ) {
        // Stores the Java Class, because the factory compares it with the Class passed to create.
        initializers.add(ViewModelInitializer(clazz.java, initializer))
    }

    /**
     * @return a new instance of an [InitializerViewModelFactory] that uses all previously added
     * [ViewModelInitializer]s
     */
    public fun build(): ViewModelProvider.Factory =
        InitializerViewModelFactory(*initializers.toTypedArray())
}
