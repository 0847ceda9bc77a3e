package com.ixlatix.mvp.model.api.paths

/**
 * User-related API path constants
 */
object UserApiString {
    /** Remove spot/swap punishment after captcha verification */
    const val USERS_REMOVE_SUBMIT_VERIFY = "/ucenter/api/captcha/remove_spot_swap_punish"

    /** Android app version */
    const val APP_APP_ANDROID_VERSION = "/app/app/android/version"

    /** Site information: users info */
    const val USERS_INFO = "/app/platform/site_info/users_info"

    /** Get device information */
    const val UCENTER_API_DEVICE_INFO = "/ucenter/api/device_info"

    /** Bind device */
    const val UCENTER_API_BIND_DEVICE = "/ucenter/api/bind_device"

    /** Unbind device */
    const val UCENTER_API_UNBIND_DEVICE = "/ucenter/api/unbind_device"

    /** Query common device list */
    const val UCENTER_API_COMMON_DEVICE_QUERY = "/ucenter/api/common_device/query"

    /** Remove device from common list */
    const val UCENTER_API_COMMON_DEVICE_REMOVE = "/ucenter/api/common_device/remove"

    /**
     * Get login history
     */
    const val UCENTER_API_LOGIN_HISTORY = "/ucenter/api/login/history"

    /**
     * Get source information
     */
    const val UCENTER_API_ORIGIN_INFO = "/ucenter/api/origin_info"

    /**
     * Logout
     */
    const val UCENTER_API_LOGOUT = "/ucenter/api/logout"

    /**
     * Log out all sessions
     */
    const val UCENTER_API_LOGOUT_ALL_BY_OFFLINE = "/ucenter/api/logout_all_by_offline"


    /**
     * VIP level configuration
     */
    const val UCENTER_API_CONFIG_VIP_LEVEL_CONFIG = "/ucenter/api/config/vip_level_config"

    /**
     * Account deletion record
     */
    const val UCENTER_API_ACCOUNT_DELETION_RECORD = "/ucenter/api/account_deletion_record"

    /**
     * Query account cancellation application records
     */
    const val UCENTER_API_ACCOUNT_DELETION_RECORD_QUERY = "/ucenter/api/account_deletion_record/query"

    /**
     * Reject an account cancellation request
     */
    const val UCENTER_API_ACCOUNT_DELETION_RECORD_REJECT = "/ucenter/api/account_deletion_record/reject"

    /** Send SMS verification code */
    const val UCENTER_API_CODE_SEND_SMS_CODE = "/ucenter/api/code/send_sms_code"

    /** 发送语音验证码 */
    const val UCENTER_API_CODE_SEND_VOICE_CODE = "/ucenter/api/code/send_voice_code"

    /** 获取极验 V4 验证 token */
    const val UCENTER_API_CODE_GEETEST_V4_TOKEN = "/ucenter/api/code/geetest_v4_token"

    /** Send email verification code */
    const val UCENTER_API_CODE_SEND_MAIL_CODE = "/ucenter/api/code/send_mail_code"

    /** Query effective nicknames */
    const val UCENTER_API_NICKNAME_QUERY_EFFECTIVE = "/ucenter/api/nickname/query_effective"

    /**  绑定谷歌验证 v2 */
    const val UCENTER_API_GOOGLE_AUTH_BIND_V2 = "/ucenter/api/google_auth/bind_v2"

    /**  获取谷歌二次认证信息 */
    const val UCENTER_API_GOOGLE_AUTH_INFO = "/ucenter/api/google_auth/info"

    /**  谷歌二次认证 解绑 v2 */
    const val UCENTER_API_GOOGLE_AUTH_UNBIND_V2 = "/ucenter/api/google_auth/unbind_v2"

    /** Submit senior KYC (Aliyun) */
    const val UCENTER_API_KYC_SENIOR_COMMIT_ALIYUN = "/ucenter/api/kyc_senior/commit/aliyun"

    /**  user info */
    const val UCENTER_API_USER_INFO = "/ucenter/api/user_info"

    /**
     * 查询用户交易手续费
     */
    const val USER_ASSET_TRADE_FEE = "/platform/member/trade_fee/get"

    /**
     * Risk check limit
     */
    const val USER_RISK_CHECK_LIMIT = "/ucenter/api/risk_check/limit"

    /** Sub-account simple list */
    const val UCENTER_API_SUB_ACCOUNT_SIMPLE_LIST = "/ucenter/api/sub_account/simple_mormal_all"

    /**  KYC submission */
    const val UCENTER_API_KYC_JUNIOR_COMMIT = "/ucenter/api/kyc_junior/commit"

    /** KYC submission - A */
    const val UCENTER_API_KYC_JUNIOR_COMMIT_A = "/ucenter/api/kyc_junior/commit/a"

    /** KYC submission - B */
    const val UCENTER_API_KYC_JUNIOR_COMMIT_B = "/ucenter/api/kyc_junior/commit/b"

    /** KYC - upload identity file */
    const val UCENTER_API_KYC_JUNIOR_UPLOAD_IDENTITY_FILE = "/ucenter/api/kyc_junior/upload_identity_file"

    /** KYC - upload photo file */
    const val UCENTER_API_KYC_JUNIOR_UPLOAD_PHOTO_FILE = "/ucenter/api/kyc_junior/upload_photo_file"

    /** Bind email */
    const val UCENTER_API_EMAIL_BIND = "/ucenter/api/email/bind"

    /** Modify email */
    const val UCENTER_API_EMAIL_MODIFY = "/ucenter/api/email/modify"

    /** Bind mobile */
    const val UCENTER_API_MOBILE_BIND = "/ucenter/api/mobile/bind"

    /** Modify mobile */
    const val UCENTER_API_MOBILE_MODIFY = "/ucenter/api/mobile/modify"

    /** Change password */
    const val UCENTER_API_PASSWORD_CHANGE = "/ucenter/api/password/change_v3"

    /** Password reset - check account */
    const val UCENTER_API_PASSWORD_RESET_CHECK_ACCOUNT = "/ucenter/api/password/reset_check_account"

    /** Password reset - check code */
    const val UCENTER_API_PASSWORD_RESET_CHECK_CODE = "/ucenter/api/password/reset_check_code"

    /** Password reset v2 */
    const val UCENTER_API_PASSWORD_RESET_V2 = "/ucenter/api/password/reset_v2"

    /** 声明所在国家不受限制 */
    const val UCENTER_API_COUNTRY_DECLARE_NOT_LIMITED = "/ucenter/api/country/declare_not_limited"

    /** 查询事件通知方式设置 */
    const val UCENTER_API_NOTIFY_SWITCH_CONFIG = "/ucenter/api/notify_switch/config"

    /** 设置通知语言 */
    const val UCENTER_API_NOTIFY_LANGUAGE = "/ucenter/api/notify_language"

    /** 查询通知语言 */
    const val UCENTER_API_CONFIG_NOTIFY_LANGUAGE = "/ucenter/api/config/notify_language"

    /** 查询安全验证方式 */
    const val UCENTER_API_SECURE_METHODS = "/ucenter/api/secure/methods"

    /** 启用防钓鱼码 */
    const val UCENTER_API_PHISHING_CODE_SET = "/ucenter/api/phishing_code/set"

    /** 查询防钓鱼码 */
    const val UCENTER_API_PHISHING_CODE_GET = "/ucenter/api/phishing_code/get"

    /** 登录接口 v2 */
    const val UCENTER_API_LOGIN = "/ucenter/api/login_v2"

    /** 移动登录 Validation (Account + Password) */
    const val UCENTER_API_LOGIN_VALIDATION = "/ucenter/api/login/validation"

    /** 移动登录二次认证 */
    const val UCENTER_API_LOGIN_SECOND_AUTH = "/ucenter/api/login/second_auth"

    /** PassKey login */
    const val UCENTER_API_PASSKEY_AUTH = "/ucenter/api/login/passkey_auth"

    /** three party login - binding account */
    const val UCENTER_API_THIRDPARTY_BIND_LOGIN = "/ucenter/api/thirdparty/bind/login"

    /** three party login - register and bind - submit */
    const val UCENTER_API_THIRDPARTY_BIND_REGISTER_SUBMIT = "/ucenter/api/thirdparty/bind/register_submit"

    /** three party login - register and bind */
    const val UCENTER_API_THIRDPARTY_BIND_REGISTER = "/ucenter/api/thirdparty/bind/register"

    /** Telegram third-party authentication */
    const val UCENTER_API_THIRDPARTY_TELEGRAM_AUTH = "/ucenter/api/thirdparty/telegram/auth"

    /** Secondary authentication of third-party platforms */
    const val UCENTER_API_THIRDPARTY_SECOND_AUTH = "/ucenter/api/thirdparty/second_auth"

    /** Third party binding list */
    const val UCENTER_API_THIRDPARTY_ALL_BIND_LIST = "/ucenter/api/thirdparty/all_bind_list"

    /** Third party unbind */
    const val UCENTER_API_THIRDPARTY_UNBIND = "/ucenter/api/thirdparty/unbind"

    /** Google three party login */
    const val UCENTER_API_THIRDPARTY_GOOGLE_AUTH = "/ucenter/api/thirdparty/google/auth_v3"

    /** QRCode login - confirm */
    const val UCENTER_API_QRCODE_CONFIRM = "/ucenter/api/qrcode/confirm"

    /** QRCode - Scan */
    const val UCENTER_API_QRCODE_SCAN = "/ucenter/api/qrcode/scan"

    /** Registration - Verify if registration is allowed */
    const val UCENTER_API_REGISTER_CHECK = "/ucenter/api/register_check"

    /** Security check */
    const val UCENTER_API_SECURE_CHECK = "/ucenter/api/secure/check"

    /** Registration - Submit */
    const val UCENTER_API_REGISTER_SUBMIT = "/ucenter/api/register_submit"

    /** 注册接口 v2 */
    const val UCENTER_API_REGISTER_V2 = "/ucenter/api/register_v2"

    /** Query country by IP */
    const val UCENTER_API_COUNTRY_BY_IP = "/ucenter/api/country/by_ip"


    /** Get transfer currency information */
    const val PLATFORM_ASSET_COMMON_CURRENCIES = "/platform/asset/common/currencies"

    /** System balances */
    const val PLATFORM_ASSET_SYS_BALANCES = "/platform/asset/sys_balances"

    /** Fund transfer */
    const val PLATFORM_ASSET_TRANSFER = "/platform/asset/transfer"

    /** Transfer history */
    const val PLATFORM_ASSET_TRANSFER_HISTORY = "/platform/asset/transfer_history"

    /** Price notification */
    const val PLATFORM_PRICE_NOTIFY = "/platform/price_notify"

    /** Price notification list - V2 */
    const val PLATFORM_PRICE_NOTIFY_LIST_V2 = "/platform/price_notify/list/v2"

    /** Price alert settings (add/modify) - V2 */
    const val PLATFORM_PRICE_NOTIFY_SAVE_V2 = "/platform/price_notify/save/v2"

    /** Cash rate */
    const val USER_ASSET_CASHRATE = "/user/asset/cashrate"

    /** Query user assets */
    const val USER_ASSET_QUERY = "/user/asset/query"

    /** 品种行情 */
    const val PLATFORM_SPOT_MARKET_QUOTATION = "/platform/spot/market/quotation"

    /** Spot currency balances */
    const val PLATFORM_SPOT_ASSET_CURRENCY_BALANCES = "/platform/spot/asset/currency/balances"

    /** 获取验证码配置 */
    const val UCENTER_API_CAPTCHA_CONFIG = "/ucenter/api/captcha/config"


    /** 用户 禁用白名单 */
    const val PLATFORM_WITHDRAW_WHITE_LIST_DISABLE = "/platform/withdraw/white_list/disable"

    /** 用户 启用白名单 */
    const val PLATFORM_WITHDRAW_WHITE_LIST_ENABLE = "/platform/withdraw/white_list/enable"

    /** 获取用户新手奖励中心活动 */
    const val NEWUSER_REWARD_CENTER_ACTIVITIES = "/api/operateactivity/newuser_reward_center/mini_activity"

    /** 获取挖矿活动配置 */
    const val OPERATE_ACTIVITY_MINER_POOL_LIST_BY_CURRENCY = "/operateactivity/miner_pool/list_by_currency"

    /** Self freeze account */
    const val API_PLATFORM_MEMBER_FREEZE_SELF_FREEZE = "/app/platform/member/freeze/self_freeze"

    /** 公告类型 */
    const val UCENTER_API_STATION_LETTER_TYPES = "/ucenter/api/station_letter/types_with_all"

    /** 公共配置-通用数据字典（数字） */
    const val COMMON_GAME_DIGITS = "/common/game/digits"

    /** 我的公告 -- 未读的消息数量 */
    const val UCENTER_API_STATION_LETTER_UNREAD_COUNT = "/ucenter/api/station_letter/unread_count"

    /** 在登录前通过公共接口拿到公告列表 */
    const val UCENTER_API_STATION_LETTER_PUBLIC_HOME = "/ucenter/api/station_letter_public/home"

    /** 我的公告 -- 分页列表 */
    const val UCENTER_API_STATION_LETTER_PUBLIC_PAGE = "/ucenter/api/station_letter/page"

    /** 读取公告 */
    const val UCENTER_API_STATION_LETTER_READ = "/ucenter/api/station_letter/read"

    /** 我的公告 -- 全部已读 */
    const val UCENTER_API_STATION_LETTER_READ_ALL = "/ucenter/api/station_letter/read_all"

    /** 用户设备 */
    const val USER_DEVICE = "/user/device"

    /** 更新用户自定义快捷链接 */
    const val UCENTER_API_QUICK_LINK_CUSTOM_UPDATE = "/ucenter/api/quick_link/custom/update"

    /** 检查是否已开通合约账户 */
    const val CONTRACT_V1_ACCOUNT_EXIST = "/ucenter/api/swap/account/exist"

    /** 创建合约账户 */
    const val CONTRACT_V1_ACCOUNT_CREATE = "/ucenter/api/swap/account/create"

    /**佣金信息*/
    const val COMMISSION_INFO = "/commission/info"

    /**验证码上报*/
    const val UCENTER_API_CAPTCHA_REPORT = "/ucenter/api/captcha/report"

    /**获取 base64 验证码*/
    const val USER_CAPTCHA_BASE64 = "/user/captcha/base64"

    /** 安全验证遗失 检查是否可提交*/
    const val UCENTER_API_SECURITY_LOST_CHECK = "/ucenter/api/security_lost/check"

    /** 安全验证遗失 提交 */
    const val UCENTER_API_SECURITY_LOST_SUBMIT = "/ucenter/api/security_lost/submit"

    /** 安全验证遗失 上传验证照片 */
    const val UCENTER_API_SECURITY_LOST_UPLOAD_VERIFICATION_PHOTO = "/ucenter/api/security_lost/upload_verification_photo"

    /** 安全验证遗失 上传验证视频 */
    const val UCENTER_API_SECURITY_LOST_UPLOAD_VERIFICATION_VIDEO = "/ucenter/api/security_lost/upload_verification_video"

    /** 安全验证遗失 查询处理中的申请 */
    const val UCENTER_API_SECURITY_LOST_QUERY_PROCESSING = "/ucenter/api/security_lost/query_processing"


}
