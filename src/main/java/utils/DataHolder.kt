package utils

/**
 * The one-shot state holder under the name the selection screen imports it by.
 */
typealias DataHolder<T> = holder.DataHolder<T>
