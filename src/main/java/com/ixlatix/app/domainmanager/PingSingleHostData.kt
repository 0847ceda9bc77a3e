package com.ixlatix.app.domainmanager

/**
 * 单独一个域名的ping结果
 */
data class PingSingleHostData(
    // 域名
    val host:String,
    // 耗时
    val delay:Long,
    // 请求异常 err为null表示请求成功
    val err:String?
)
