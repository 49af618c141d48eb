package observable

import kotlin.reflect.KProperty

/**
 * The value is kept here, and subclasses veto or react to changes through the two hooks.
 */
internal abstract class ObservableProperty<V>(
    initialValue: V
) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    override fun getValue(thisRef: Any?, property: KProperty<*>): V  = value

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: V
    ) {
        // The old value is captured first, so both hooks get the value from before this set.
        val oldValue = this.value
        // A false result keeps the old value and also skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // The value is stored before afterChange runs, so a read inside the callback already sees
        // the new value.
        this.value = value
        afterChange(property, oldValue, value)
    }

    /**
     * The callback which is called before a change to the property value is attempted.
     * The value of the property hasn't been changed yet, when this callback is invoked.
     * If the callback returns `true` the value of the property is being set to the new value,
     * and if the callback returns `false` the new value is discarded and the property remains its old value.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    /**
     * The callback which is called after the change of the property is made. The value of the property
     * has already been changed when this callback is invoked.
     */
    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {}
}
