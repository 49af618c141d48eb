/*
 * Adds operator setValue to the read delegate, so var properties can delegate writes too.
 */
package observable

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T, V> : ReadOnlyProperty<T, V> {
    override fun getValue( thisRef: T, property: KProperty<*> ): V
    operator fun setValue( thisRef: T, property: KProperty<*>, value: V)
}
