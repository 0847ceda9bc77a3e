package com.ixlatix.app.utils

/**
 * 延迟日志工具对象
 */
object LazyLogger {

    /**
     * 日志输出，当前为空实现，不会执行 [logFunc]
     * @param logFunc 日志构造函数
     */
    @JvmStatic
    fun log(logFunc: () -> Unit) {
    }
}
