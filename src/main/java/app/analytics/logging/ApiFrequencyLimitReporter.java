/*
 * When the common config enables API frequency limit analysis, sends the given text as an INFO
 * diagnostic entry marked successful through LogReporter's flush path and echoes it to the app
 * log. Otherwise it does nothing.
 */
package app.analytics.logging;

import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.utils.AppConfigs;

import app.analytics.core.LogPool;
import app.log.AppLog;

public class ApiFrequencyLimitReporter {

    public static void report(String info) {
        if (!AppConfigs.getCommonConfig().isApiFrequencyLimitAnalyzeEnable()) {
            return;
        }
        LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.DIAGNOSTIC, SourceType.API_FREQUENCY_LIMIT);
        logInfo.setSuccess(true);
        logInfo.setLevel(Level.INFO);
        logInfo.setInfo(info);
        LogReporter.getInstance().flush(logInfo);
        AppLog.info("ApiFrequencyLimitAnalyzeHelper info : " + info);
    }
}
