/*
 * Holds the per-screen switches that decide whether a feature is shown through Flutter, with one
 * master switch gating them all. Constructor defaults for several flags are read from
 * AppConfigs.getCommonConfig() each time an instance is built without those arguments, so the
 * values reflect the config at construction, not later. Each query method returns the master
 * switch ANDed with its own flag, so callers should ask through these methods rather than read the
 * raw fields. The var flags can be reassigned after construction and change later answers.
 */
package com.ixlatix.flutter.model

import androidx.annotation.Keep
import com.ixlatix.app.utils.AppConfigs

/**
 * Kept from removal and renaming by code shrinking; as a data class, equals and copy compare and
 * carry every constructor flag, including those whose defaults came from config.
 */
@Keep
data class FlutterABModel(val defaultValue:Boolean = true,
                          val flutterEnable:Boolean = defaultValue,//总开关
                          val changeLanguage:Boolean = false,//客户端切换语言
                          val setting:Boolean = AppConfigs.getCommonConfig().isEnableFlutterUserPreferenceSetting(),//首选项设置
                          val notice:Boolean = false,//公告
                          val contractNotification:Boolean = false,//合约通知
                          val rateSetting:Boolean = false,//费率设置
                          val antiPhishingCode:Boolean = false,//防钓鱼码设置
                          val loginRecords:Boolean = false,//登录记录
                          val thirdPartyAccount:Boolean = false,//第三方账户
                          val deviceManagement:Boolean = false,//设备管理
                          val forgetPassword:Boolean = false,//忘记密码
                          val loginPassword:Boolean = false,//修改登录密码
                          val accountManagement:Boolean = false,//账户管理
                          val internalTransfer:Boolean = AppConfigs.getCommonConfig().isEnableFlutterWithdrawSetting(),//account和subaccount之间的划转
                          var loginRegister:Boolean = AppConfigs.getCommonConfig().isEnableFlutterLoginRegister(),//登录-注册页面
                          var assetTransfer:Boolean = AppConfigs.getCommonConfig().isOpenFlutterTransfer(), //资产-划转页面
                          var assetAddAddress:Boolean = AppConfigs.getCommonConfig().isEnableFlutterWithdrawSetting(),//资产-提币--添加地址
                          var enableSpotAssetsDetail:Boolean = AppConfigs.getCommonConfig().isOpenFlutterAssetSpotDetailPage(),//资产-现货资产列表-详情
                          val enableFlutterGift:Boolean = AppConfigs.getCommonConfig().isEnableFlutterGift(), //新用户注册-礼金页面
                          val enableAssetFuturesDetail:Boolean = AppConfigs.getCommonConfig().isEnableAssetFuturesDetailPage(), //资产-合约资产列表-详情
                          val enableSecurityCenter:Boolean = AppConfigs.getCommonConfig().isEnableFlutterSecurityCenter(), //安全中心
                          val enableCopyTrades:Boolean = AppConfigs.getCommonConfig().isEnableFlutterCopyTrades(), //Copy Trades
                          val enableInternalNews:Boolean = AppConfigs.getCommonConfig().isEnableFlutterInternalNews(), //内部新闻
                          ){

    // Always off, independent of the flags
    fun loginRegisterEnable():Boolean{
        return false
    }

    // Depends on the mutable loginRegister, so an assignment to it after construction changes the
    // result on the next call.
    fun loginEnable():Boolean{
        return flutterEnable && loginRegister
    }

    // Example: flutterEnable false with assetTransfer true yields false; only both true yields
    // true.
    fun assetTransferEnable():Boolean {
        return flutterEnable && assetTransfer
    }

    fun changeLanguageEnable():Boolean {
        return flutterEnable && changeLanguage
    }

    // setting defaults from config, unlike notice and most neighbouring flags that default to
    // false, so this can be on without any argument passed.
    fun settingEnable(): Boolean {
        return flutterEnable && setting
    }

    fun noticeEnable(): Boolean {
       return flutterEnable && notice
    }

    fun antiPhishingCodeEnable(): Boolean {
        return flutterEnable && antiPhishingCode
    }

    fun loginRecordsEnable(): Boolean {
        return flutterEnable && loginRecords
    }

    fun thirdPartyAccountEnable(): Boolean {
        return flutterEnable && thirdPartyAccount
    }

    fun deviceManagementEnable(): Boolean {
        return flutterEnable && deviceManagement
    }

    fun forgetPasswordEnable(): Boolean {
        return flutterEnable && forgetPassword
    }

    fun loginPasswordEnable(): Boolean {
        return flutterEnable && loginPassword
    }

    fun managementAccountEnable(): Boolean {
        return flutterEnable && accountManagement
    }

    fun contractNotificationEnable(): Boolean {
        return flutterEnable && contractNotification
    }

    // internalTransfer and assetAddAddress default from the same config getter, so both start
    // equal unless passed explicitly.
    fun internalTransferEnable(): Boolean{
        return flutterEnable && internalTransfer
    }


    fun rateSettingEnable(): Boolean {
        return flutterEnable && rateSetting
    }

    // Calling this with parentheses returns the gated value, while reading the same-named property
    // without them returns the raw flag that ignores flutterEnable.
    fun enableSpotAssetsDetail(): Boolean {
        return flutterEnable && enableSpotAssetsDetail
    }

    fun enableFlutterGift(): Boolean {
        return flutterEnable && enableFlutterGift
    }


    fun enableAssetFuturesDetail(): Boolean {
        return flutterEnable && enableAssetFuturesDetail
    }

    fun enableSecurityCenter(): Boolean {
        return flutterEnable && enableSecurityCenter
    }

    fun enableCopyTrades(): Boolean {
        return flutterEnable && enableCopyTrades
    }


    // Same pattern as the others: false whenever flutterEnable is false, even if
    // enableInternalNews was set true.
    fun enableInternalNews(): Boolean {
        return flutterEnable && enableInternalNews
    }
}
