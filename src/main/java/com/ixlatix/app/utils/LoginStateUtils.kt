/*
 * Keeps a per-user login flag in the key-value cache under "LIT_IS_USER_LOGIN_" plus the encrypted
 * user id. setUserLoggedIn encrypts the raw id itself, while isUserLoggedIn takes an already
 * encrypted id. Both must build the same key for a read to see a write.
 */
package com.ixlatix.app.utils

import app.context.AppContext
import app.log.AppLog as TagLogger

/**
 * User Session Manager
 * 
 * 统一管理用户登录会话信息的单例类。
 */
object LoginStateUtils {

    
    @JvmStatic
    fun isUserLoggedIn(currentUserIdEncrypted: String?): Boolean {
        try {
            val sp = CacheManager.getKeyValueCache()
            // A null id gives a key ending in the text "null".
            val key = "LIT_IS_USER_LOGIN_$currentUserIdEncrypted"
            
            // 优先读取保存的快照
            if (sp.contains(key)) {
                return sp.getBoolean(key, false)
            }
            
            // 否则根据当前 token 判断并保存
            val loggedIn = AppSession.hasUserToken()
            sp.putBoolean(key, loggedIn)
            return loggedIn
        } catch (e: Exception) {
            e.printStackTrace()
            TagLogger.withTag("AppUserSessionManager").error(e,"")
            // If the cache fails, the result is the live token state and nothing is saved.
            return AppSession.hasUserToken()
        }
    }
    
    /**
     * 设置用户登录状态
     * @param currentUserId 当前用户ID
     * @param isLogin 是否已登录
     */
    @JvmStatic
    fun setUserLoggedIn(currentUserId: String?, isLogin: Boolean) {
        try {
            val encryptedId = SecureStorage.encryptValue(AppContext.getContext(), currentUserId)
            val key = "LIT_IS_USER_LOGIN_$encryptedId"
            val sp = CacheManager.getKeyValueCache()
            sp.putBoolean(key, isLogin)
        } catch (e: Exception) {
            e.printStackTrace()
            TagLogger.withTag("AppUserSessionManager").error(e,"")
        }
    }
}
