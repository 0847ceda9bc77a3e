/*
 * Forwards error creation to the given ErrorFactory and always supplies IdentityStringFunction as
 * the last argument, so callers never pass one.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.lanmelix.android.Error

object ErrorFactoryHolder {
    fun createError(builder: ErrorFactory, header: String, detail: String, errorCode: String) : Error {
        return builder.createError(header, detail, errorCode, IdentityStringFunction)
    }
}
