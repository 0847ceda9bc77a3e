package com.ixlatix.app.utils

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest

/**
 * Google One Tap Sign-In 帮助类
 * 
 * 当前为空实现：One Tap 始终视为不可用，启动时直接执行兜底逻辑。
 */
class OneTapSignInHelper(context: Context) {
    
    /**
     * available is a separate flag; isAvailable ignores it and never reads it.
     */
    companion object SignInAvailability {
        @JvmField
        var available: Boolean = false

        /**
         * 检查 One Tap SDK 是否可用（始终返回 false）
         */
        @JvmStatic
        fun isAvailable(context: Context): Boolean {
            // Always false, so launchOrFallback always runs the fallback and never uses the
            // launcher.
            return false
        }
    }
    
    /**
     * 连接（空实现）
     */
    fun connect() {
        // No-op
    }
    
    /**
     * 断开连接（空实现）
     */
    fun disconnect() {
        // No-op
    }
    
    /**
     * 登出（空实现）
     */
    fun signOut() {
        // No-op
    }
    
    /**
     * 启动 One Tap 界面或执行 fallback 逻辑
     * 
     * @param signInLauncher One Tap 启动器
     * @param fallback 兜底逻辑（当 One Tap 不可用时执行）
     */
    fun launchOrFallback(signInLauncher: ActivityResultLauncher<IntentSenderRequest>, fallback: Runnable) {
        // 直接执行 fallback
        fallback.run()
    }
}
