package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context

/**
 * Never returns null; a failure can only surface as an exception.
 */
internal class ContentResolverProvider(private val context: Context) : () -> ContentResolver {
    override fun invoke(): ContentResolver {
        return resolve()
    }

    fun resolve(): ContentResolver {
        return context.contentResolver
    }
}
