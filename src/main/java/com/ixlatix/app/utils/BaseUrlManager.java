package com.ixlatix.app.utils;

import android.text.TextUtils;

import com.ixlatix.app.domainmanager.DomainPingManager;
import com.ixlatix.mvp.model.api.Api;

import app.util.PreferenceStore;

/**
 * Chooses the domain that Api sends requests to. In DEBUG_MODE the test config's base URL is
 * used; otherwise the link the user picked in the link list, then the best pinged host, then the
 * config's base URL for the current country.
 */
public class BaseUrlManager {
    private static final String KEY_SELECTED = "SELECTED_LINK_BASE_URL";
    private static final BaseUrlManager INSTANCE = new BaseUrlManager();

    public static BaseUrlManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        applyDefaultDomain();
    }

    public void loadCache() {
        if (!Api.DEBUG_MODE && AppSession.hasSelectedLinkBaseUrl()) {
            Api.setAppDomain(getSelectedBaseUrl());
        }
    }

    public void refresh() {
        if (!Api.DEBUG_MODE) {
            updateAppDomain(false);
        }
    }

    public void check() {
        validateSelectedBaseUrl();
    }

    public void sync() {
        initNetwork();
    }

    public void applyDefaultDomain() {
        if (Api.DEBUG_MODE) {
            TestConfigManager.getInstance().applyBaseUrl();
            return;
        }
        String baseUrl = AppConfigs.getBaseUrl();
        if (!TextUtils.isEmpty(baseUrl)) {
            Api.setAppDomain(baseUrl);
        }
    }

    public void initNetwork() {
        if (Api.DEBUG_MODE) {
            TestConfigManager.getInstance().applyBaseUrl();
        } else {
            updateAppDomain(false);
        }
    }

    /**
     * The user's pick wins unless force is set; then the best pinged host, then the default.
     */
    public static void updateAppDomain(boolean force) {
        String domain = null;
        if (!force && AppSession.hasSelectedLinkBaseUrl()) {
            domain = getSelectedBaseUrl();
        }
        if (TextUtils.isEmpty(domain)) {
            domain = DomainPingManager.INSTANCE.getCurrentHost();
        }
        if (TextUtils.isEmpty(domain)) {
            domain = AppConfigs.getBaseUrl();
        }
        if (!TextUtils.isEmpty(domain)) {
            Api.setAppDomain(domain);
        }
    }

    /** A picked link that the config no longer lists is dropped. */
    public void validateSelectedBaseUrl() {
        String selected = getSelectedBaseUrl();
        if (!TextUtils.isEmpty(selected) && !AppConfigs.getBackupHostList().contains(selected)) {
            clearSelectedBaseUrl();
        }
    }

    public void checkBaseUrlOnHttpError(String exceptionInfo) {
        if (!Api.DEBUG_MODE && !TextUtils.isEmpty(exceptionInfo)) {
            updateAppDomain(true);
        }
    }

    public void clearSelectedBaseUrl() {
        PreferenceStore.remove(AppSession.getAppContext(), KEY_SELECTED);
    }

    private static String getSelectedBaseUrl() {
        return PreferenceStore.getString(AppSession.getAppContext(), KEY_SELECTED);
    }
}
