/*
 * Replies true as soon as the server answers a set-notify-switch request, without reading the
 * body. A failure is logged and sent back as error code 999 with the message.
 */
package com.ixlatix.flutter.bridge.biz.setting

import android.util.Log

import com.ixlatix.mvp.model.entity.BaseJson

import io.flutter.plugin.common.MethodChannel

class SetNotifySwitchObserver(private val result: MethodChannel.Result) :
    io.reactivex.observers.DisposableObserver<BaseJson<String>>() {
    override fun onComplete() {
    }

    override fun onNext(t: BaseJson<String>) {
        Log.e("magic", "设置通知开关成功")
        result.success(true)
    }

    override fun onError(e: Throwable) {
        Log.e("magic", "设置通知开关失败")
        result.error("999", e.message, 999)

    }

}
