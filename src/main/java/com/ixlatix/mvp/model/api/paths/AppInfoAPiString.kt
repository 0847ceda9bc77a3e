package com.ixlatix.mvp.model.api.paths

/**
 * app信息上报 相关API
 */
object AppInfoAPiString {

    // 上报版本信息
    const val API_CUSTOMER_MONITOR_DEVICE_INFO_SUBMISSION = "/api/customer/monitor/device_info/submission"
    // 上报文件信息
    const val API_CUSTOMER_MONITOR_DEVICE_INFO_JOB = "/api/customer/monitor/device_info/job"

}
