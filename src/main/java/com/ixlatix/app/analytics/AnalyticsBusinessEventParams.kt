/*
 * Holds one analytics event's business fields as flat nullable properties and turns them into two
 * outgoing forms. fromArguments builds an instance from a String, Map, JSONObject or any other
 * object by going through JSON and Gson, so JSON keys must match the field names exactly, and any
 * failure yields null. applyParamsToCustomData copies the fields onto an AnalyticsLogDataNew and
 * fills defaults for some nulls. toFirebaseCustomLogBundle writes every field as a string entry
 * keyed by its own name. applyExtraParamsToCustomLog separately stamps area and time onto a
 * LogInfo.
 */
package com.ixlatix.app.analytics

import android.os.Bundle
import androidx.annotation.Keep
import app.analytics.logging.LogInfo
import com.google.gson.Gson
import com.ixlatix.app.analytics.alilog.AnalyticsLogDataNew
import com.ixlatix.app.utils.AppSession
import org.json.JSONObject

/**
 * Unified business parameter model for analytics.
 */
@Keep
class AnalyticsBusinessEventParams {
    @JvmField
    var eventName: String? = null // Event name / 事件名称

    @JvmField
    var pageName: String? = null

    @JvmField
    var referrerName: String? = null

    @JvmField
    var activityId: String? = null

    @JvmField
    var id: String? = null

    @JvmField
    var identifier: String? = null

    @JvmField
    var token: String? = null

    @JvmField
    var coinName: String? = null // Currency name / 货币名称

    @JvmField
    var tradingPair: String? = null // Currency pairs / 币对

    @JvmField
    var email: String? = null // Email address / 邮箱地址

    @JvmField
    var countryNumber: String? = null // Country number / 国家号码

    @JvmField
    var countryCode: String? = null // Country code / 国家代码

    @JvmField
    var phoneNumber: String? = null // Mobile phone number / 手机号码

    @JvmField
    var address: String? = null // Address / 地址

    @JvmField
    var chain: String? = null

    @JvmField
    var chainName: String? = null // Chain name / 链名称

    @JvmField
    var url: String? = null

    @JvmField
    var itemName: String? = null

    @JvmField
    var type: String? = null

    @JvmField
    var typeName: String? = null // Type name / 类型名称

    /**
     * The JSON key and the Bundle key use this exact spelling, so renaming the field alone would
     * stop values from arriving through fromArguments.
     */
    @JvmField
    var sence: String? = null

    @JvmField
    var senceName: String? = null // Scene name / 场景名称

    @JvmField
    var accountType: String? = null // Account type / 账户类型

    @JvmField
    var segmentName: String? = null

    @JvmField
    var tabName: String? = null

    @JvmField
    var popupId: String? = null // Pop-up window ID / 弹窗ID

    @JvmField
    var popupName: String? = null // Pop-up window name / 弹窗名称

    @JvmField
    var buttonName: String? = null // Button Name / 按钮 名称

    /**
     * Null means unset; applyParamsToCustomData sends 0L for it, and toFirebaseCustomLogBundle
     * sends a null string.
     */
    @JvmField
    var eventDuration: Long? = null // Event duration / 事件持续时间

    /**
     * Unlike isEnable and isSuccess, a null here is copied into the custom data unchanged.
     */
    @JvmField
    var isSelected: Boolean? = null // Choose or not / 是否选中

    @JvmField
    var state: String? = null // Status value / 状态值

    @JvmField
    var isEnable: Boolean? = null

    @JvmField
    var inputText: String? = null // Input text / 输入框文字

    @JvmField
    var serviceType: String? = null

    @JvmField
    var codeNumber: String? = null

    @JvmField
    var codeType: String? = null

    @JvmField
    var method: String? = null

    @JvmField
    var isSuccess: Boolean? = null // Is it successful / 是否成功

    @JvmField
    var failReason: String? = null // Failure reason / 失败原因

    @JvmField
    var failCode: String? = null // Failure code / 失败code

    @JvmField
    var notes: String? = null // Note / 备注

    @JvmField
    var beginTimestamp: Long? = null // Start time timestamp / 开始时间时间戳

    @JvmField
    var endTimestamp: Long? = null // End time timestamp / 结束时间时间戳

    @JvmField
    var index: String? = null

    @JvmField
    var login: String? = null

    @JvmField
    var symbol: String? = null

    @JvmField
    var value: String? = null

    @JvmField
    var values: String? = null

    @JvmField
    var name: String? = null

    @JvmField
    var subName: String? = null

    @JvmField
    var title: String? = null // Title / 标题

    @JvmField
    var subTitle: String? = null

    @JvmField
    var tradeType: String? = null // Transaction type / 交易种类

    @JvmField
    var platform: String? = null // Platform name / 平台名字

    @JvmField
    var menu: String? = null

    @JvmField
    var menus: String? = null

    @JvmField
    var item: String? = null

    @JvmField
    var items: String? = null

    @JvmField
    var customInfo: String? = null

    /**
     * Reads none of this object's fields; it only sets the area to AppSession's localized language
     * name and the time to LogInfo.buildLogTime().
     */
    fun applyExtraParamsToCustomLog(customLogInfo: LogInfo) {
        customLogInfo.setArea(AppSession.getLocalizedLanguageName())
        customLogInfo.setTime(LogInfo.buildLogTime())
    }

    /**
     * Copies each field one for one, with event taken from event_id. eventDuration, beginTimestamp
     * and endTimestamp fall back to 0L, and isEnable and isSuccess fall back to false, so on the
     * target an unset value looks the same as a real zero or false.
     */
    fun applyParamsToCustomData(
        event_id: String,
        customLogData: AnalyticsLogDataNew
    ) {
        customLogData.event = event_id
        customLogData.eventName = eventName
        customLogData.pageName = pageName
        customLogData.referrerName = referrerName
        customLogData.activityId = activityId
        customLogData.id = id
        customLogData.identifier = identifier
        customLogData.token = token
        customLogData.coinName = coinName
        customLogData.tradingPair = tradingPair
        customLogData.email = email
        customLogData.countryNumber = countryNumber
        customLogData.countryCode = countryCode
        customLogData.phoneNumber = phoneNumber
        customLogData.address = address
        customLogData.chain = chain
        customLogData.chainName = chainName
        customLogData.url = url
        customLogData.itemName = itemName
        customLogData.type = type
        customLogData.typeName = typeName
        customLogData.sence = sence
        customLogData.senceName = senceName
        customLogData.accountType = accountType
        customLogData.segmentName = segmentName
        customLogData.tabName = tabName
        customLogData.popupId = popupId
        customLogData.popupName = popupName
        customLogData.buttonName = buttonName
        // Example: a null eventDuration gives 0L, and 1500 stays 1500.
        customLogData.eventDuration = if (eventDuration != null) eventDuration!! else 0L
        customLogData.isSelected = isSelected
        customLogData.state = state
        customLogData.isEnable = if (isEnable != null) isEnable!! else false
        customLogData.inputText = inputText
        customLogData.serviceType = serviceType
        customLogData.codeNumber = codeNumber
        customLogData.codeType = codeType
        customLogData.method = method
        customLogData.isSuccess = if (isSuccess != null) isSuccess!! else false
        customLogData.failReason = failReason
        customLogData.failCode = failCode
        customLogData.notes = notes
        customLogData.beginTimestamp = if (beginTimestamp != null) beginTimestamp!! else 0L
        customLogData.endTimestamp = if (endTimestamp != null) endTimestamp!! else 0L
        customLogData.index = index
        customLogData.login = login
        customLogData.symbol = symbol
        customLogData.value = value
        customLogData.values = values
        customLogData.name = name
        customLogData.subName = subName
        customLogData.title = title
        customLogData.subTitle = subTitle
        customLogData.tradeType = tradeType
        customLogData.platform = platform
        customLogData.menu = menu
        customLogData.menus = menus
        customLogData.item = item
        customLogData.items = items
        customLogData.customInfo = customInfo
    }

    /**
     * Every value is added with putString, so numbers and flags become text and nulls stay null
     * instead of taking defaults. Example: eventDuration 1500 becomes "1500", isSelected false
     * becomes "false", and an unset isEnable stays null.
     */
    fun toFirebaseCustomLogBundle(event_id: String?): Bundle {
        val bundle = Bundle()
        bundle.putString("event", event_id)
        bundle.putString("eventName", eventName)
        bundle.putString("pageName", pageName)
        bundle.putString("referrerName", referrerName)
        bundle.putString("activityId", activityId)
        bundle.putString("id", id)
        bundle.putString("identifier", identifier)
        bundle.putString("token", token)
        bundle.putString("coinName", coinName)
        bundle.putString("tradingPair", tradingPair)
        bundle.putString("email", email)
        bundle.putString("countryNumber", countryNumber)
        bundle.putString("countryCode", countryCode)
        bundle.putString("phoneNumber", phoneNumber)
        bundle.putString("address", address)
        bundle.putString("chain", chain)
        bundle.putString("chainName", chainName)
        bundle.putString("url", url)
        bundle.putString("itemName", itemName)
        bundle.putString("type", type)
        bundle.putString("typeName", typeName)
        bundle.putString("sence", sence)
        bundle.putString("senceName", senceName)
        bundle.putString("accountType", accountType)
        bundle.putString("segmentName", segmentName)
        bundle.putString("tabName", tabName)
        bundle.putString("popupId", popupId)
        bundle.putString("popupName", popupName)
        bundle.putString("buttonName", buttonName)
        bundle.putString("eventDuration", if (eventDuration == null) null else eventDuration.toString())
        bundle.putString("isSelected", if (isSelected == null) null else isSelected.toString())
        bundle.putString("state", state)
        bundle.putString("isEnable", if (isEnable == null) null else isEnable.toString())
        bundle.putString("inputText", inputText)
        bundle.putString("serviceType", serviceType)
        bundle.putString("codeNumber", codeNumber)
        bundle.putString("codeType", codeType)
        bundle.putString("method", method)
        bundle.putString("isSuccess", if (isSuccess == null) null else isSuccess.toString())
        bundle.putString("failReason", failReason)
        bundle.putString("failCode", failCode)
        bundle.putString("notes", notes)
        bundle.putString(
            "beginTimestamp",
            if (beginTimestamp == null) null else beginTimestamp.toString()
        )
        bundle.putString(
            "endTimestamp",
            if (endTimestamp == null) null else endTimestamp.toString()
        )
        bundle.putString("index", index)
        bundle.putString("login", login)
        bundle.putString("symbol", symbol)
        bundle.putString("value", value)
        bundle.putString("values", values)
        bundle.putString("name", name)
        bundle.putString("subName", subName)
        bundle.putString("title", title)
        bundle.putString("subTitle", subTitle)
        bundle.putString("tradeType", tradeType)
        bundle.putString("platform", platform)
        bundle.putString("menu", menu)
        bundle.putString("menus", menus)
        bundle.putString("item", item)
        bundle.putString("items", items)
        bundle.putString("customInfo", customInfo)
        return bundle
    }

    companion object {
        /**
         * One shared Gson instance both serializes the arguments and parses them back.
         */
        private val gson = Gson()
        /**
         * A String is taken to be JSON already and is passed through unchanged. A JSONObject gives
         * its own text through toString rather than being reflected over by Gson. Anything else
         * goes through Gson, and if that throws, the result is the empty string.
         */
        private fun toJsonString(arguments: Any?): String {
            return when (arguments) {
                is String -> {
                    arguments
                }

                is Map<*, *> -> {
                    gson.toJson(arguments)
                }

                is JSONObject -> {
                    arguments.toString()
                }

                else -> {
                    try {
                        gson.toJson(arguments)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                }
            }
        }

        /**
         * Null input returns null at once. Otherwise Gson maps JSON keys onto the fields of the
         * same name, skips unknown keys and leaves missing ones null. Malformed JSON or a wrongly
         * typed value throws inside the try and gives null. Example: mapOf("eventName" to "click",
         * "eventDuration" to 1500) yields eventName "click" and eventDuration 1500L.
         */
        fun fromArguments(arguments: Any?): AnalyticsBusinessEventParams? {
            if (arguments == null) return null
            return try {
                val json = toJsonString(arguments)
                gson.fromJson(
                    json,
                    AnalyticsBusinessEventParams::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
