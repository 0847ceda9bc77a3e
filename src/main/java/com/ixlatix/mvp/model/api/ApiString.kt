/*
 * Holds string constants for building request URLs: keys naming each API service, version
 * segments, path fragments and URL suffixes. None are computed, so callers join them into full
 * addresses themselves.
 */
package com.ixlatix.mvp.model.api

object ApiString {
    const val MAIN_API_KEY = "main"
    const val WEB_API_API_KEY = "api"
    const val USER_CENTER_API_KEY = "UCenter"
    const val SWAP_API_KEY = "swap"
    const val OTC_API_KEY = "otc"
    const val CHAT_API_KEY = "chat"
    const val P2P_API_KEY = "p2p"

    const val DEX = "api-dex"

    /**
     * Version segments begin with a slash so they can be appended directly after a base path.
     */
    const val MAIN_API_VERSION = ""
    const val SWAP_API_VERSION = "/v1"
    const val OTC_API_VERSION = "/v2"

    const val PATH_API = "/api"
    const val PATH_CLIENT_APP = "/app"
    const val PATH_CODE_I18N = "/code/ixlatix-i18n"
    const val PATH_CODE_APP = "/code-app"
    const val PATH_COMMON_PING = "/common/ping"
    const val PATH_CHAT_MODE = "/chat"
    const val PATH_CONTRACT_MODE = "/contract"
    const val PATH_OTC_MODE = "/otc"
    const val PATH_CONTRACT_PING = "contract/ping"

    const val SHARE_DOWNLOAD_URL_SUFFIX = "/mobileApp"

    /**
     * The %s is a String.format placeholder filled with the invite code.
     */
    const val SHARE_REBATE_URL_SUFFIX = "/register?inviteCode=%s"
    const val SEPARATOR ="/"

    const val TELEGRAM_WEB_PATH = "/static-pages/telegram-auth-app.html"

    // 替换域名
    const val REPLACE_DOMAIN = "{domain}"

    const val FILE_DOWNLOAD_PART_PATH = "/app/platform/file/download"
}
