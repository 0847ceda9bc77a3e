package com.zalmeza.android.fpjs_pro_internal

/**
 * Thrown where a native read gives no usable value; its results report ErrorKind.ErrorSpecific.
 */
internal class UnusableValueException : Exception()

/**
 * A request was given a zero or negative timeout.
 */
internal class TimeoutConfigException : Exception()
