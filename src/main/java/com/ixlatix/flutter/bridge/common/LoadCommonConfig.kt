/*
 * Answers a Flutter call with the cached CommonConfigure.json contents. The file is read on the
 * caller's coroutine context, and the reply is sent on the main thread.
 */
package com.ixlatix.flutter.bridge.common

import app.context.AppContext
import localconfig.ConfigFiles
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCommonConfig(result: MethodChannel.Result) {
    val cacheDirectory = AppContext.getApp().cacheDir
    val config = ConfigFiles.readCacheFile(cacheDirectory, "CommonConfigure.json")

    withContext(Dispatchers.Main) {
        result.success(config)
    }
}
