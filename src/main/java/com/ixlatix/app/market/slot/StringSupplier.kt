/*
 * Functional interface supplying a String on demand, usable as a lambda.
 */
package com.ixlatix.app.market.slot

internal fun interface StringSupplier {
    fun get(): String
}
