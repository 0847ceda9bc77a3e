/*
 * Passes the data of the fetched notification language config to
 * SettingBridge.replyNotificationLanguageConfig, which builds the reply and sends it. A failed
 * request replies with error code 999 and the exception message.
 */
package com.ixlatix.flutter.bridge.biz.setting

import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.account.NotificationLanguageEntity

import io.flutter.plugin.common.MethodChannel

class NotificationLanguageConfigObserver(
    private val entity: NotificationLanguageEntity,
    private val result: MethodChannel.Result,
) : io.reactivex.observers.DisposableObserver<BaseJson<Map<String, String>>>() {
    override fun onComplete() {
    }

    override fun onNext(t: BaseJson<Map<String, String>>) {
        val currLanguageMap = t.data
        SettingBridge.replyNotificationLanguageConfig(currLanguageMap, entity, result)

    }

    override fun onError(e: Throwable) {
        result.error("999", e.message, 999)
    }
}
