package com.ixlatix.mvp.model.api.paths

/**
 * 风控引擎API
 */
object DolosApiString {

    /**
     * 获取业务侧配置信息接口
     */
    const val CONFIG_REQUEST_URL_PATH = "/ucgateway/device_api/dolos/config"
    /**
     * 获取全部业务侧配置信息接口
     */
    const val CONFIG_ALL_REQUEST_URL_PATH = "/ucgateway/device_api/dolos/all_biz_config"
    /**
     * 风控数据上报接口
     */
    const val REPORT_URL_PATH = "/ucgateway/device_api/dolos/report"
}
