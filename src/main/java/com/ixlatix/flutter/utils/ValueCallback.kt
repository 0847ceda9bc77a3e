/*
 * Callback that receives a single value of type B through accept.
 */
package com.ixlatix.flutter.utils

interface ValueCallback<B> {
    fun accept(value: B)
}
