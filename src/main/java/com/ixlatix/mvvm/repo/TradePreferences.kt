/*
 * Stores trade screen preferences in the CacheManager key-value cache and mirrors three string
 * values in MutableStateFlows held by a singleton. Each flow is filled from the cache on first
 * access. After that, the getters read the in-memory value, and the two symbol getters fall back
 * to the caller's default when the value is empty. The setters update the flow and write to the
 * cache only when the value changes, while setSfTabKeyState updates only the flow. The two boolean
 * flags are not mirrored and go straight to the cache on every call.
 */
package com.ixlatix.mvvm.repo

import android.text.TextUtils
import com.ixlatix.app.utils.CacheManager
import kotlinx.coroutines.flow.MutableStateFlow

/**
 *  @Description: 交易操作偏好设置
 */
class TradePreferences private constructor() {


    companion object {
        /**
         * 单例初始化，使用延迟加载
         *
         * @return TradePreferences的单例实例
         */
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TradePreferences()
        }

        /**
         * JvmStatic lets Java code call TradePreferences.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): TradePreferences {
            return lazyInstance
        }

    }

    /**
     * Read from the cache the first time it is used; a missing key gives an empty string, which
     * getCoinExchangeSymbol treats as unset.
     */
    private val coinExchangeSymbol: MutableStateFlow<String> by lazy {
        MutableStateFlow(
            CacheManager.getKeyValueCache().getString(
                "COIN_EXCHANGE_LAST_SYMBOL",
                ""
            )
        )
    }

    /**
     * Also starts as an empty string when the key is missing, and getLastCoinFutureSymbol then
     * falls back to its default.
     */
    private val lastCoinFutureSymbol: MutableStateFlow<String> by lazy {
        MutableStateFlow(
            CacheManager.getKeyValueCache().getString("LAST_COIN_FUTURE_SYMBOL", "")
        )
    }

    // 合约当前选项卡
    private val sfTabKey: MutableStateFlow<String> by lazy {
        // Unlike the symbol flows, an empty value here is returned as is by getSfTabKey, with no
        // default.
        MutableStateFlow(
            CacheManager.getKeyValueCache().getString(
                "SF_FUTURES_CURRENT_TAB_KEY_NEW",
                "",
            )
        )
    }

    /**
     * 获取币币交易最近的交易对，为空时返回 [defaultValue]
     *
     * @param defaultValue 默认交易对
     */
    fun getCoinExchangeSymbol(defaultValue: String): String {
        // Example: with nothing stored, getCoinExchangeSymbol("BTC_USDT") returns "BTC_USDT", and
        // that default is not saved.
        if (coinExchangeSymbol.value.isEmpty()) {
            return defaultValue
        }
        return coinExchangeSymbol.value
    }

    /**
     * 获取合约当前选项卡
     */
    fun getSfTabKey(): String {
        return sfTabKey.value
    }

    /**
     * get last coin future symbol default [defaultValue]
     *
     * @param defaultValue 默认交易对
     */
    fun getLastCoinFutureSymbol(defaultValue: String): String {
        if (lastCoinFutureSymbol.value.isEmpty()) {
            return defaultValue
        }
        return lastCoinFutureSymbol.value
    }

    /**
     * get screenshot share user enable
     */
    fun isScreenshotShareEnabled(): Boolean {
        // Returns true until setScreenshotShareEnabled has written a value.
        return CacheManager.getKeyValueCache().getBoolean("SCREENSHOT_SHARE_USER_ENABLE", true)
    }

    /**
     * 合约交易面板步进器是否启用
     */
    fun isSfStepperEnabled(): Boolean {
        // Returns false until setSfStepperEnabled has written a value.
        return CacheManager.getKeyValueCache()
            .getBoolean("sf_trade_panel_stepper_enabled", false)
    }

    /** 保存币币交易最近的交易对
     *
     * @param symbol     SYMBOL
     */
    fun setCoinExchangeSymbol(symbol: String) {
        // Empty symbols are ignored, so a blank value never replaces the stored one; an equal
        // symbol skips both the flow update and the cache write.
        if (!TextUtils.isEmpty(symbol)) {
            if (symbol != this.coinExchangeSymbol.value) {
                this.coinExchangeSymbol.value = symbol
                CacheManager.getKeyValueCache()
                    .putString("COIN_EXCHANGE_LAST_SYMBOL", symbol)
            }
        }
    }


    /**
     * 保存合约当前选项卡
     *
     * @param tabKey 选项卡
     */
    fun setSfTabKey(tabKey: String) {
        val last = this.sfTabKey.value
        // Unlike the symbol setters, there is no empty check here, so an empty tab key is stored.
        if (tabKey == last) return
        this.sfTabKey.value = tabKey
        CacheManager.getKeyValueCache()
            .putString("SF_FUTURES_CURRENT_TAB_KEY_NEW", tabKey)

    }

    /** 保存最近的合约交易对
     *
     * @param symbol     SYMBOL
     */
    fun setLastCoinFutureSymbol(symbol: String) {
        // Follows the same empty and equality rules as setCoinExchangeSymbol.
        if (!TextUtils.isEmpty(symbol)) {
            if (symbol != this.lastCoinFutureSymbol.value) {
                this.lastCoinFutureSymbol.value = symbol
                CacheManager.getKeyValueCache()
                    .putString("LAST_COIN_FUTURE_SYMBOL", symbol)
            }
        }
    }

    fun setScreenshotShareEnabled(enable: Boolean) {
        CacheManager.getKeyValueCache()
            .putBoolean("SCREENSHOT_SHARE_USER_ENABLE", enable)
    }



    /** 设置合约交易面板步进器是否启用
     *
     * @param enabled ENABLED
     */
    fun setSfStepperEnabled(enabled: Boolean) {
        CacheManager.getKeyValueCache()
            .putBoolean("sf_trade_panel_stepper_enabled", enabled)

    }


    /** 仅更新合约当前选项卡，不保存
     */
    fun setSfTabKeyState(tabKey: String) {
        // Only the flow changes, and the cache keeps the key last saved by setSfTabKey. A later
        // setSfTabKey with this same key then returns at its equality check and never writes the
        // key to the cache.
        this.sfTabKey.value = tabKey
    }
}
