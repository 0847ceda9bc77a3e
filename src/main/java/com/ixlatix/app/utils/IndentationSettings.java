/*
 * Holds one process-wide indentation switch. It combines a fixed support flag from the common
 * config with a per-user on/off value, which is kept in the key-value cache under a key that ends
 * with the last login uid. setIndentationEnabled and the user_token_changed event both update the
 * in-memory value and post the recreate-all-activity event on the default EventBus.
 */
package com.ixlatix.app.utils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public final class IndentationSettings {

    private static final IndentationSettings instance = new IndentationSettings();
    private final boolean supportIndentation;
    private boolean indentationEnabled;

    private IndentationSettings() {
        // This must be assigned before loadUserSetting runs, because that method reads
        // getSupportIndentation; when support is off, the loaded value is forced to false.
        supportIndentation = AppConfigs.getCommonConfig().isSupportIndentation();
        indentationEnabled = loadUserSetting();
        if (getSupportIndentation()) {
            // Only supported builds listen for user_token_changed; unsupported builds keep the
            // false value loaded above.
            EventBus.getDefault().register(this);
        }
    }

    public static IndentationSettings getInstance() {
        return instance;
    }

    private String getUserSettingKey() {
        return "INDENT0_USER_SETTING_" + UserConfigManager.getLastLoginUid();
    }

    private boolean loadUserSetting() {
        return CacheManager.getKeyValueCache().getBoolean(getUserSettingKey(), false) && getSupportIndentation();
    }

    public boolean getNewTagEnabled() {
        return CacheManager.getKeyValueCache().getBoolean("INDENT0_USER_SETTING_NEW_TAG", true);
    }

    public void setNewTagEnabled(boolean enabled) {
        CacheManager.getKeyValueCache().putBoolean("INDENT0_USER_SETTING_NEW_TAG", enabled);
    }

    public boolean getSupportIndentation() {
        return supportIndentation;
    }

    public boolean getIndentationEnabled() {
        return indentationEnabled;
    }

    public boolean setIndentationEnabled(boolean enabled) {
        if (!getSupportIndentation())
            return false;
        // Returns true only when the value actually changes; passing the current value neither
        // writes nor posts.
        if (enabled != this.indentationEnabled) {
            CacheManager.getKeyValueCache().putBoolean(getUserSettingKey(), enabled);
            this.indentationEnabled = enabled;
            EventBus.getDefault().post(Boolean.TRUE, "com.ixlatix.mvp.ui.fragment.AccountFragment_RECREATE_ALL_ACTIVITY");
            return true;
        }
        return false;
    }

    @Subscriber(tag = "user_token_changed")
    public void userTokenChangedEvent(String token) {
        // The key is rebuilt from the new last login uid, so each user reads their own stored
        // flag.
        this.indentationEnabled = loadUserSetting();
        EventBus.getDefault().post(Boolean.TRUE, "com.ixlatix.mvp.ui.fragment.AccountFragment_RECREATE_ALL_ACTIVITY");
    }
}
