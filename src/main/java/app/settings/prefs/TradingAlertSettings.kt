/*
 * Exposes trading notification switches as properties stored directly in the key-value cache with
 * no in-memory copy, so each read and write goes to CacheManager. Every switch reads as on until
 * something is stored, except isSoundEnabled, which reads as off.
 */
package app.settings.prefs

import com.ixlatix.app.utils.CacheManager

object TradingAlertSettings {

    /**
     * The getter and setter repeat the same key string, so changing one without the other would
     * read a value that is never written.
     */
    var isLiqAlertEnabled: Boolean
        get() = CacheManager.getKeyValueCache().getBoolean("sf_trading_liq_alert_switch_state", true)
        set(value) {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_liq_alert_switch_state", value)
        }

    /**
     * Uses its own key, separate from isLiqAlertEnabled, so the two liquidation switches are
     * stored and toggled independently.
     */
    var isLiqNoticeEnabled: Boolean
        get() = CacheManager.getKeyValueCache().getBoolean("sf_trading_liq_notice_switch_state", true)
        set(value) {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_liq_notice_switch_state", value)
        }

    var isOrderCancelledEnabled: Boolean
        get() = CacheManager.getKeyValueCache().getBoolean("sf_trading_order_cancelled_switch_state", true)
        set(value) {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_order_cancelled_switch_state", value)
        }

    var isOrderFilledEnabled: Boolean
        get() = CacheManager.getKeyValueCache().getBoolean("sf_trading_order_filled_switch_state", true)
        set(value) {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_order_filled_switch_state", value)
        }

    var isTpslOrderEnabled: Boolean
        get() = CacheManager.getKeyValueCache().getBoolean("sf_trading_tpsl_order_switch_state", true)
        set(value) {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_tpsl_order_switch_state", value)
        }

    /**
     * Defaults to false, unlike the other switches, so it stays off until true is stored.
     */
    var isSoundEnabled: Boolean
        get() = CacheManager.getKeyValueCache().getBoolean("sf_trading_sound_switch_state", false)
        set(value) {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_sound_switch_state", value)
        }

    var isTrailingStopOrderEnabled: Boolean
        get() = CacheManager.getKeyValueCache().getBoolean("sf_trading_trailing_stop_order_switch_state", true)
        set(value) {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_trailing_stop_order_switch_state", value)
        }

    var isTriggerOrderEnabled: Boolean
        get() = CacheManager.getKeyValueCache().getBoolean("sf_trading_trigger_order_switch_state", true)
        set(value) {
            CacheManager.getKeyValueCache().putBoolean("sf_trading_trigger_order_switch_state", value)
        }
}
