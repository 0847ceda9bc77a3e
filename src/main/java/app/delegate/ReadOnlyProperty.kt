/*
 * Contract for delegates that supply a property's value through getValue.
 */
package app.delegate

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T, out V> {

    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
