/*
 * Handles the downloaded language pack for a switch that SettingBridge.setLanguage starts. An
 * empty pack gets an error reply and changes nothing. Otherwise the pack is cached under
 * newLanguageCode and the language is applied through SettingBridge.applyLanguage. Cached texts
 * are then refreshed, the locale is set with the pack, the change is broadcast through
 * SettingBridge.onLanguageChanged, and result gets 1001. A failed request replies with code 999
 * and the exception message.
 */
package com.ixlatix.flutter.bridge.biz.setting

import com.ixlatix.app.utils.CacheUtils
import com.ixlatix.app.utils.ResourceStrings

import io.flutter.plugin.common.MethodChannel

import java.util.HashMap

class LanguageMapObserver(
    private val newLanguageCode: String,
    private val newLanguage: String,
    private val result: MethodChannel.Result
) : io.reactivex.observers.DisposableObserver<HashMap<String, String>>() {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        result.error("999", e.message, 999)
    }

    override fun onNext(data: HashMap<String, String>) {

        // 判断下载到的语言包是否为空
        val empty = data.isEmpty()

        // 语言包为空时不做处理
        if (empty) {
            result.error("999", "Empty language pack", 999)
            return
        }

        // 保存语言包
        ResourceStrings.getInstance().cacheLanguage(newLanguageCode, data)

        // 重新设置语言
        SettingBridge.applyLanguage(newLanguage)

        // 刷新缓存
        CacheUtils.initRefreshTexts()

        ResourceStrings.getInstance().setLocale(
            newLanguage,
            data
        )

        SettingBridge.onLanguageChanged(newLanguage)

        result.success(1001)
    }
}
