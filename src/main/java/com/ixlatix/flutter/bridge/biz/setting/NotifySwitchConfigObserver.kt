/*
 * Replies to Flutter with the notify switch config. Only the data field of the response is
 * serialized to a JSON string with Gson, so the wrapper is not sent. On failure it logs and
 * replies with error code 999 and the exception message.
 */
package com.ixlatix.flutter.bridge.biz.setting

import android.util.Log

import com.google.gson.Gson
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.account.SpotOrFuturesNotifyConfigEntity

import io.flutter.plugin.common.MethodChannel

class NotifySwitchConfigObserver(private val result: MethodChannel.Result) :
    io.reactivex.observers.DisposableObserver<BaseJson<SpotOrFuturesNotifyConfigEntity>>() {
    override fun onComplete() {
    }

    override fun onNext(t: BaseJson<SpotOrFuturesNotifyConfigEntity>) {
        Log.e("magic", "获取通知开关成功")
        val jsonData = Gson().toJson(t.data)
        result.success(jsonData)
    }

    override fun onError(e: Throwable) {
        Log.e("magic", "获取通知开关失败")
        result.error("999", e.message, 999)
    }

}
