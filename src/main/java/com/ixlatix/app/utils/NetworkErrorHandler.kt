/*
 * Decides how network failures are shown and reported: a message dialog on an IView, or a toast on
 * a View. showNetworkErrorIfNeeded returns false for a null view or for an HttpException whose
 * body parses; otherwise it shows the generic network-failed dialog and returns true.
 * shouldReportError returns false in four cases: while HttpForbiddenServerErrorActivity is
 * showing, for codes 88001, 420 and 401, and for code 500 with the message "Maintenanceing".
 */
package com.ixlatix.app.utils

import android.view.View
import com.jess.arms.mvp.IView
import com.ixlatix.app.HttpForbiddenServerErrorActivity
import retrofit2.HttpException
import toast.ToastHelper
import toast3.IconActionToastStyle

/**
 * 网络错误处理工具类
 */
object NetworkErrorHandler {

    /**
     * 显示网络错误提示
     * @param throwable 网络异常
     * @return 已显示提示返回 true；视图为空或异常可解析时返回 false
     */
    @JvmStatic
    fun showNetworkErrorIfNeeded(throwable: Throwable?, baseView: IView?): Boolean {
        if (baseView == null) return false


        // Any other throwable, including null, gives a null result and so leads to the dialog.
        val result = (throwable as? HttpException)?.let {
            HttpErrorParser.parseResultJson(it)
        }
        result?.let {
            return false
        }
        baseView.showMessageDialog(getString("ob_common_network_failed_issues"))
        return true
    }

    /**
     * 基于 errorCode + msg 判定维护状态
     */
    private fun isMaintenance(errorCode: Int, msg: String?): Boolean {
        return errorCode == 500 && "Maintenanceing" == msg
    }


    /**
     * 显示网络错误提示
     *
     * @param containerView 父窗口视图
     * @param msg 错误消息
     */
    @JvmStatic
    fun showNetworkErrorSnackbar(containerView: View?, msg: String?) {
        if (containerView == null) {
            return
        }
        val style = IconActionToastStyle()
        // A null or empty msg falls back to the generic network-failed text.
        ToastHelper.showWith(msg?.takeIf { it.isNotEmpty() } ?: getString("ob_common_network_failed_issues"), containerView, 5000, style)
    }

    /**
     * 判断是否为网络不可用错误
     */
    @JvmStatic
    fun isNetworkUnavailable(errorCode: Int): Boolean {
        return errorCode == -1
    }

    /**
     * 是否需要上报错误码和错误文本编码
     */
    fun shouldReportError(errorCode: Int, msg: String?): Boolean {
        return if (HttpForbiddenServerErrorActivity.isShowing) {
            false
        } else if (errorCode == 88001 || errorCode == 420 || errorCode == 401) {
            false
        } else {
            !isMaintenance(errorCode, msg)
        }
    }
}
