/*
 * Hands out the held context's content resolver through two function shapes, a no-argument call
 * and one taking a SafeWithTimeoutProContext, and both return that same resolver.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.content.Context
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class ContentResolverProvider(private val context: Context) : () -> ContentResolver, (SafeWithTimeoutProContext) -> ContentResolver {
    override fun invoke(): ContentResolver {
        return resolve()
    }

    fun resolve(): ContentResolver {
        return context.contentResolver
    }

    override fun invoke(p1: SafeWithTimeoutProContext): ContentResolver {
        return provide(p1)
    }

    /**
     * The argument is ignored: it shadows the field, so this.context reaches the constructor's
     * context.
     */
    fun provide(context: SafeWithTimeoutProContext): ContentResolver {
        return this.context.contentResolver
    }
}
