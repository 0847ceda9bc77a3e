/*
 * Shared base of AppLocalizedConfig, AppOriginalConfig and AppUrlConfig, giving each a fileVersion
 * that is 0 unless set.
 */
package com.ixlatix.appconfig.data;

import androidx.annotation.Keep;

@Keep
public class S3BaseConfig {

    /**
     * 下发服务器文件版本
     */
    public long fileVersion;

}
