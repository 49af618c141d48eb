package app.lifecycle.creation

/**
 * CreationExtras provides additional information to the [ViewModelProvider.Factory] to create
 * a ViewModel.
 */
public abstract class CreationExtras internal constructor() {
    /**
     * Shared by subclasses. MutableCreationExtras copies this map from its initial extras, and
     * EmptyCreationExtras leaves it empty.
     */
    internal val extras: MutableMap<Key<*>, Any?> = mutableMapOf()

    /**
     * Key for indexing elements of CreationExtras. [T] is the type of the element associated
     * with the key.
     */
    public interface Key<T>

    /**
     * Returns the element associated with the given [key]. Returns null if there is no
     * element associated with the given [key].
     */
    public abstract operator fun <T> get(key: Key<T>): T?

    /** Empty [CreationExtras]: [get] always returns null. */
    public object EmptyCreationExtras : CreationExtras() {
        override fun <T> get(key: Key<T>): T? {
            return null
        }
    }
}
