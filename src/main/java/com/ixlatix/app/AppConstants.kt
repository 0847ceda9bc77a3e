package com.ixlatix.app

object AppConstants {
    /** The stored language, the same preference that CacheUtils.getCurrentLanguage reads. */
    const val KEY_LANGUAGE = PrefKeys.languageSettingKey
}
