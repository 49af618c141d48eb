/*
 * Read side of a property delegate: operator getValue serves `by` reads.
 */
package observable

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {
    operator fun getValue(
        thisRef: T,
        property: KProperty<*>
    ) : V
}
