/*
 * Holds a test configuration that is read from PreferenceStore when the singleton is first created
 * and is not reloaded afterwards. getConfig exposes it, and applyBaseUrl pushes its base URL into
 * Api as the app domain when both the config and the URL are present.
 */
package com.ixlatix.app.utils;

import android.text.TextUtils;

import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.TestConfigEntity;

import app.util.PreferenceStore;

import app.log.AppLog;

/**
 * 测试配置管理类
 */
public class TestConfigManager {

    private static volatile TestConfigManager instance;

    /**
     * Null when nothing is stored under the preference key, so every reader of getConfig must
     * handle that case.
     */
    private volatile TestConfigEntity config;

    private TestConfigManager() {
        config = PreferenceStore.getObject(AppSession.getAppContext(), "SF_OBJECT_TEST_CONFIG_ENTITY", TestConfigEntity.class);
        if (config != null) {
            AppLog.tag("TestConfigController").log(config.toString());
        }
    }

    public static TestConfigManager getInstance() {
        if (instance == null) {
            synchronized (TestConfigManager.class) {
                if (instance == null) {
                    instance = new TestConfigManager();
                }
            }
        }
        return instance;
    }

    public TestConfigEntity getConfig() {
        return config;
    }

    public void applyBaseUrl() {
        if (config == null) {
            return;
        }
        String baseUrl = config.getBaseUrl();
        // A null or empty base URL leaves Api's domain as it was.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        Api.setAppDomain(baseUrl);
        AppLog.tag("TestConfigController").log("baseUrl = " + config.getBaseUrl());
    }
}
