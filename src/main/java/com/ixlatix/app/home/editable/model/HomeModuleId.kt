/*
 * Lists the known home module ids. fromId delegates parsing to HomeModuleIdParser and returns null
 * for unrecognized text.
 */
package com.ixlatix.app.home.editable.model

import androidx.annotation.Keep
import app.home2.HomeModuleIdParser

/**
 * 首页模块 ID。
 */
@Keep
enum class HomeModuleId {
    HOME_REWARDS,
    HOME_ASSETS,
    HOME_FEATURES,
    MARKET_TRENDS,
    HOME_BANNER,
    RANKING,
    FEAR_GREED,
    HOT_SECTOR,
    ADD_TILE,
    ANNOUNCEMENT,
    HOME_TIP,
    PROXY_BOARD,
    ;

    companion object {
        /**
         * 解析字符串为 [HomeModuleId]；无法识别时返回 `null`，调用方决定兜底行为。
         */
        fun fromId(id: String?): HomeModuleId? = HomeModuleIdParser.parse(id)
    }

}
