/*
 * Provides the UserManager system service to callers holding a SafeWithTimeoutProContext.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.Context
import android.os.UserManager
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext

internal class UserManagerProvider(private val context: Context) : (SafeWithTimeoutProContext) -> UserManager? {
    override fun invoke(p1: SafeWithTimeoutProContext): UserManager? {
        return provide(p1)
    }

    fun provide(context: SafeWithTimeoutProContext): UserManager? {
        // The nullable cast passes a null service through but throws if the service is some other
        // type.
        return this.context.getSystemService(Context.USER_SERVICE) as UserManager?
    }
}
