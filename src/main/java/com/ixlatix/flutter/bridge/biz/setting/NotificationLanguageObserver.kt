/*
 * Receives the user's current notification language, stores it on the shared entity and continues
 * with SettingBridge.loadNotificationLanguage. API errors go to result with their code, message
 * and string form.
 */
package com.ixlatix.flutter.bridge.biz.setting

import android.text.TextUtils

import com.ixlatix.mvp.model.entity.account.NotificationLanguageEntity
import com.ixlatix.mvvm.net.exception.ApiException

import io.flutter.plugin.common.MethodChannel

import app.net.observer.ApiErrorSubscriber

class NotificationLanguageObserver(
    private val entity: NotificationLanguageEntity,
    private val result: MethodChannel.Result,
) : ApiErrorSubscriber<String>() {
    override fun onApiError(e: ApiException) {
        result.error(
            e.errorCode.toString(),
            e.errorMsg, e.toString()
        )
    }

    override fun onComplete() {
    }

    override fun onNext(t: String) {
        // An empty or null reply falls back to "en-US" before the config list is loaded.
        val tmpLanguage = if (TextUtils.isEmpty(t)) "en-US" else t
        entity.currLanguage = tmpLanguage
        SettingBridge.loadNotificationLanguage(entity, result)
    }

}
