/*
 * Enumerates failure categories, each with a label string identical to its constant's name.
 */
package com.zalmeza.android.fpjs_pro_internal

internal enum class ErrorKind(val label: String) {
    DNS("DNS"),
    CONNECT("CONNECT"),
    TLS("TLS"),
    WRITE("WRITE"),
    READ("READ"),
    HTTP_STATUS("HTTP_STATUS"),
    INTERNAL("INTERNAL"),
    TIMEOUT_CONFIG("TIMEOUT_CONFIG")
}
