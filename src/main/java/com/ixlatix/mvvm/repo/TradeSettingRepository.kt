package com.ixlatix.mvvm.repo

/**
 * Trade panel settings that the settings page changes; the values are kept by TradePreferences.
 */
class TradeSettingRepository private constructor() {

    fun isTradeInputStepperEnabled(): Boolean = TradePreferences.getInstance().isSfStepperEnabled()

    fun setTradeInputStepperEnabled(enabled: Boolean) {
        TradePreferences.getInstance().setSfStepperEnabled(enabled)
    }

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TradeSettingRepository() }

        @JvmStatic
        fun getInstance(): TradeSettingRepository = lazyInstance
    }
}
