/*
 * Holds one analytics log record as a flat set of mutable properties with no behaviour of its own:
 * text fields are nullable strings, two flags are plain Booleans defaulting to false, one flag is
 * a nullable Boolean and three timing fields are Longs starting at 0. @Keep stops code shrinking
 * from removing or renaming the class and its members.
 */
package com.ixlatix.app.analytics.alilog

import androidx.annotation.Keep

/**
 * 日志数据实体 - New
 */
@Keep
class AnalyticsLogDataNew {
    var accountType: String? = null
    var chainName: String? = null
    var values: String? = null
    var popupName: String? = null
    var tabName: String? = null
    var email: String? = null
    var notes: String? = null
    var name: String? = null
    var event: String? = null
    var sence: String? = null
    var senceName: String? = null
    var activityId: String? = null
    var phoneNumber: String? = null

    var index: String? = null
    var buttonName: String? = null
    var login: String? = null
    var countryNumber: String? = null
    var title: String? = null
    var subTitle: String? = null
    var tradingPair: String? = null
    var type: String? = null
    var itemName: String? = null
    var tradeType: String? = null
    var item: String? = null
    var address: String? = null
    var menu: String? = null
    var coinName: String? = null
    var subName: String? = null
    var value: String? = null
    /**
     * Nullable, so it has three states (unset, true, false), unlike isSuccess and isEnable.
     */
    var isSelected: Boolean? = null
    var inputText: String? = null
    var referrerName: String? = null
    var chain: String? = null
    var items: String? = null
    var typeName: String? = null
    var customInfo: String? = null

    var id: String? = null
    var countryCode: String? = null
    var popupId: String? = null
    var identifier: String? = null
    var url: String? = null

    /**
     * Defaults to false, so a record whose outcome is never set reads as a failure.
     */
    var isSuccess: Boolean = false
    var failReason: String? = null
    var failCode: String? = null
    var segmentName: String? = null
    var state: String? = null
    var codeNumber: String? = null
    var codeType: String? = null
    var menus: String? = null
    var serviceType: String? = null
    var method: String? = null
    var symbol: String? = null
    var token: String? = null
    var platform: String? = null

    // 时间相关
    var beginTimestamp: Long = 0L
    /**
     * Stays 0 until a caller sets it.
     */
    var endTimestamp: Long = 0L
    /**
     * Nothing in this class derives the duration from beginTimestamp and endTimestamp, so a caller
     * must set it.
     */
    var eventDuration: Long = 0L

    var eventName: String? = null
    var pageName: String? = null
    var isEnable: Boolean = false
}
