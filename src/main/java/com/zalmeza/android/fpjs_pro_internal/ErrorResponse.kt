package com.zalmeza.android.fpjs_pro_internal

/**
 * A server reply as the HTTP call left it: the body bytes, the HTTP status code and the failure
 * that ended the call; any of them may be missing. Subclasses parse the body into T.
 */
internal abstract class ErrorResponse<T>(val bytes: ByteArray?, val code: Int?, val cause: Throwable?)
