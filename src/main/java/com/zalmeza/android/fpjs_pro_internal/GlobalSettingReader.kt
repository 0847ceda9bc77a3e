/*
 * Reads one global device setting through the holder's content resolver each time it is invoked,
 * and returns null when that setting is not set.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.provider.Settings

internal class GlobalSettingReader(
    private val deviceSettingsHolder: DeviceSettingsHolder,
): () -> String? {

    override fun invoke(): String? {
        return Settings.Global.getString(
            deviceSettingsHolder.contentResolver,
            settingKey,
        )
    }

    private val settingKey get() = Strings.GlobalSettingKey.value

}
