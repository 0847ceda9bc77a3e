package com.zalmeza.android.fpjs_pro_internal

/**
 * Thrown where a signal cannot be read on this device, such as when the native library is not
 * loaded; its results report ErrorKind.Network2.
 */
internal class SignalUnavailableException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/**
 * A network failure; its results report ErrorKind.Network2 as well.
 */
internal class NetworkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
