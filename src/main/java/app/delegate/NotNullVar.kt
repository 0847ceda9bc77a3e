/*
 * Stores a delegated property's value and throws on reads until a non-null value has been set.
 */
package app.delegate

import kotlin.reflect.KProperty

internal class NotNullVar<T> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    /**
     * Null marks the unset state, so a null stored when T is nullable still makes reads throw.
     */
    public override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            this.value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

    override fun toString(): String =
            "NotNullProperty(" + (if (value != null) "value=$value" else "value not initialized yet") + ")"
}
