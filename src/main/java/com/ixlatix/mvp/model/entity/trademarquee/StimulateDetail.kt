package com.ixlatix.mvp.model.entity.trademarquee

import androidx.annotation.Keep

/**
 * appUrl, h5State and h5Url have no defaults. isOpenForType is false if either string is null or
 * empty; targetType "SPOT_X" matches type "SPOT".
 */
@Keep
data class StimulateDetail(
    val activityType: String? = "", // string
    val appState: Int? = 0, // integer
    val appUrl: String?, // string
    val h5State: Int?, // integer
    val h5Url: String?, // string
    val id: Int? = 0, // integer
    val state: Int? = 0, // integer
    val targetType: String? = "", // string
    val url: String? = "", // string
    val valueJson: String? = "" // string
) {
    /**
     * appState == 1 表示 App 端活动开关开启；其余为关闭。
     */
    fun isOpen(): Boolean = appState == 1

    /**
     *  targetType 前缀与所传[type]相同，表示匹配成功
     * */
    fun isOpenForType(type: String?): Boolean = type.isNullOrEmpty()
        .not() && targetType.isNullOrEmpty().not() && targetType!!.startsWith(type!!)
}
