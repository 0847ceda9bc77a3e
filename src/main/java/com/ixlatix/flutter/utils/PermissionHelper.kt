package com.ixlatix.flutter.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import app.util.PermissionRequester

/**
 * 权限请求工具类
 */
object PermissionHelper {
    /**
     * 根据 permissions 分发权限请求，返回授权结果到回调
     *
     * @param permissions 权限类型标识，仅 "camera" 与 "photo" 会发起请求，其余忽略
     * @param activity 宿主 Activity
     * @param callback 权限结果回调（true=已授权，false=拒绝/错误）
     */
    fun requestPermission(
        permissions: String,
        activity: Activity,
        callback: ValueCallback<Boolean>
    ) {
        // Any value other than "camera" or "photo" returns without ever invoking callback.
        when (permissions) {
            "camera" -> requestCameraPermission(activity, callback)
            "photo"  -> requestPhotoPermission(activity, callback)
        }
    }

    // ─── 相机 ────────────────────────────────────────────

    /**
     * 处理 "camera" 请求：发起权限请求后回调
     *
     * @param activity Activity 上下文
     * @param callback 权限结果回调（已授权回调 true，否则 false）
     */
    private fun requestCameraPermission(activity: Activity, callback: ValueCallback<Boolean>) =
        PermissionRequester.request(
            object : PermissionRequester.PermissionCallback {
                // activity must be a FragmentActivity; otherwise the cast below throws before any
                // request is made.
                override fun onGranted() { callback.accept(true) }
                // Request errors also report false through onPermissionError, so callers cannot
                // tell an error from a denial.
                override fun onDenied() { callback.accept(false) }
            },
            RxPermissions(activity as FragmentActivity),
            RxErrorHandler.builder().with(activity).responseErrorListener { context, e ->
                onPermissionError(callback, context, e)
            }.build()
        )

    // ─── 相册 ────────────────────────────────────────────

    /**
     * 处理 "photo" 请求：发起权限请求后回调
     *
     * @param activity Activity 上下文
     * @param callback 权限结果回调（已授权回调 true，否则 false）
     */
    private fun requestPhotoPermission(activity: Activity, callback: ValueCallback<Boolean>) =
        PermissionRequester.request(
            object : PermissionRequester.PermissionCallback {
                // Same wiring as the camera path, including the FragmentActivity requirement and
                // errors reported as false.
                override fun onGranted() { callback.accept(true) }
                override fun onDenied() { callback.accept(false) }
            },
            RxPermissions(activity as FragmentActivity),
            RxErrorHandler.builder().with(activity).responseErrorListener { context, e ->
                onPermissionError(callback, context, e)
            }.build()
        )

    // ─── 错误处理 ────────────────────────────────────────────

    /**
     * 权限请求发生异常时回调 false
     *
     * @param callback 权限结果回调
     * @param context 上下文
     * @param e 异常信息
     */
    private fun onPermissionError(callback: ValueCallback<Boolean>, context: Context, e: Throwable) { callback.accept(false) }
}
