/*
 * Opens a URL in whatever app handles ACTION_VIEW and reports bad input to the analytics log under
 * the caller's scene.
 */
package com.ixlatix.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;

import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;

public class UrlOpener {

    private static void reportUrlError(SourceType scene, String key, Exception ex) {
        LogInfo info = LogPool.INSTANCE.obtain(TopicType.URL_ERROR, scene);
        info.setKey(key);
        info.setLevel(Level.ERROR);
        info.setSuccess(false);
        // Without an exception, the URL itself becomes the message.
        info.setInfo("参数异常:" + (ex != null ? ex.getMessage() : key));
        LogReporter.getInstance().flush(info);
    }
    
    public static void openUrl(Context context, String url, SourceType scene) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            Uri uri = Uri.parse(url);
            
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                uri = Uri.parse("http://" + url);
                reportUrlError(scene, url, null);
            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception exception) {
            exception.printStackTrace();
            reportUrlError(scene, url, exception);
        }
    }
}
