package app.lifecycle.creation

import app.lifecycle.creation.CreationExtras.Key

/**
 * Mutable version of [CreationExtras], starting with a copy of [initialExtras].
 */
public class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras) :
    CreationExtras() {
    init {
        // Entries are copied once here, so later changes to initialExtras do not show up in this
        // instance.
        extras.putAll(initialExtras.extras)
    }

    /** Associates the given [key] with [t]. */
    public operator fun <T> set(key: Key<T>, t: T) {
        extras[key] = t
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        // Unchecked cast. The value's type relies on set pairing each key with a value of its
        // type.
        return extras[key] as T?
    }
}
