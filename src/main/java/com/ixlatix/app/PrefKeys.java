package com.ixlatix.app;

/**
 * Names of the values that the app keeps in its preferences and key-value store.
 */
public class PrefKeys {
    public static final String languageSettingKey = "sf_language_setting";
    public static final String countryEntityKey = "sf_country_entity";
    public static final String COUNTRY_ENTITY = countryEntityKey;
    public static final String userInfoKey = "sf_user_info";
    public static final String hideSmallCurrencySwitchKey = "sf_hide_small_currency_switch";
    // Turned off again when the user switches account.
    public static final String RESET_ON_SWITCH_KEY = hideSmallCurrencySwitchKey;
    // Whether amounts are hidden: written under assetSwitchKey, read as the context flag.
    public static final String assetSwitchKey = "sf_asset_switch";
    public static final String contextFlagKey = assetSwitchKey;
    public static final String homeAssetSwitchKey = "sf_home_asset_switch";
    public static final String cacheFlagKey = "sf_cache_flag";
    public static final String gestureSwitchKey = "sf_gesture_switch";
    public static final String gesturePwdKey = "sf_gesture_pwd";
    public static final String isForceUpdateVersionKey = "sf_is_force_update_version";
    public static final String currencyRateInfoKey = "sf_currency_rate_info";
    public static final String searchCurrencyEntitysKey = "sf_search_currency_entitys";
    public static final String storedValueKey = "sf_stored_value";
    public static final String legacyStoredValueKey = "sf_legacy_stored_value";
    public static final String guideAgreementSwitchKey = "sf_guide_agreement_switch";
}
