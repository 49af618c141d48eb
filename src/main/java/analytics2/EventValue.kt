/*
 * Wraps one value or a list; resolve returns the single value when non-null, otherwise the list.
 */
package analytics2

class EventValue<T>(private val value: T? = null, private val values: List<T>? = null) {
    fun resolve(): Any? =
        value ?: values
}
