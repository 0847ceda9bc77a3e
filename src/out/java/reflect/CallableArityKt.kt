/*
 * Gives a Caller's arity as the count of its parameter types.
 */
package reflect

import kotlin.reflect.jvm.internal.calls.Caller

internal val Caller<*>.arity: Int get() = parameterTypes.size
