/*
 * Process-wide reporter that stamps each log entry with shared device, app and session data and
 * hands it to a log sender. getInstance creates the single instance lazily. init must run first,
 * because until it installs the sender, enqueue, send and flush drop every entry silently. All
 * three entry points apply the same offline filter and the same fill step, and differ only in
 * which sender method receives the entry. The fill mutates the passed entry in place and passes
 * that same object on.
 */
package app.analytics.logging;

import android.content.Context;
import android.os.SystemClock;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.BuildTypeProvider;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.HttpHelper;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UserSession;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.sensorsdata.analytics.android.sdk.util.SensorsDataUtils;

import app.analytics.sink.AliLogSender;
import app.analytics.sink.LogSender;
import app.context.AppContext;
import app.theme.ThemeManager;

public class LogReporter {

    private static LogReporter instance;
    /**
     * Null until init runs; each init call replaces it with a new sender.
     */
    private LogSender sink;
    /**
     * Default source of per-send values, read on every fill so language, theme, IP and user
     * reflect the moment of sending.
     */
    private final DeviceInfoProvider provider = new DeviceInfoProvider() {
        /**
         * 获取版本号
         */
        @Override
        public String getVersion() {
            return TextUtil.getAppVersion();
        }

        /**
         * 获取构建版本号
         */
        @Override
        public String getDeviceId() {
            // Returns the app version code as text; fillInfo stores it as the build version.
            return String.valueOf(TextUtil.getVersionCode());
        }

        /**
         * 获取uptime
         */
        @Override
        public long getUptime() {
            // Milliseconds of uptime since the start uptime the app recorded, e.g. uptime 90,000
            // with start 30,000 gives 60,000.
            return SystemClock.uptimeMillis() - MyApplication.getApp().getStartUptime();
        }

        @Override
        public String getSysLanguage() {
            return CacheUtils.getSystemLanguage();
        }

        @Override
        public String getCarrier() {
            return SensorsDataUtils.getOperator(AppContext.getContext());
        }

        @Override
        public String getAppLanguage() {
            return CacheUtils.getCurrentLanguage(AppContext.getContext());
        }

        @Override
        public String getIp() {
            return AppSession.getIpAddress();
        }

        @Override
        public String getSessionId() {
            // Joins the device UUID to the app start time with a dash, so runs on one device get
            // different ids when their start times differ.
            return DeviceUtils.getDeviceUuid(MyApplication.getApp()) + "-" + MyApplication.getApp().getStartTime();
        }

        @Override
        public String getTheme() {
            return ThemeManager.isApplicationDarkMode(AppContext.getContext()) ? "Dark" : "Light";
        }

        @Override
        public String getUid() {
            // When no user is signed in, this yields an empty string rather than null.
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            if (userInfo != null) {
                return userInfo.getDigitalId();
            }
            return "";
        }
    };

    /**
     * Applies only while offline: drops network analysis entries and delay or CDN monitor entries.
     * Every other entry passes, and while online nothing is dropped.
     */
    private boolean shouldSkip(LogInfo log) {
        //无网络时过滤掉网络请求相关的打点
        return !HttpHelper.isNetworkAvailable(AppSession.getAppContext()) &&
                (log.getTopic() == TopicType.NETWORK_ANALYSIS || log.getSource() == SourceType.DELAY_MONITOR
                        || log.getSource() == SourceType.CDN_MONITOR);
    }

    /**
     * Same filter and fill as send and flush, but routed to the sender's bury-point method.
     */
    public void enqueue(LogInfo log) {
        if (sink == null) {
            return;
        }
        // 检查是否需要跳过日志（无网络环境）
        if (shouldSkip(log)) return;
        sink.sendBuryPointLog(fillCommonInfo(AppContext.getContext(), log));
    }

    public void send(LogInfo log) {
        if (sink == null) {
            return;
        }
        if (shouldSkip(log)) return;
        sink.sendCustomLog(fillCommonInfo(AppContext.getContext(), log));
    }

    public void flush(LogInfo log) {
        if (sink == null) {
            return;
        }
        // 检查是否需要跳过日志（无网络环境）
        if (shouldSkip(log)) return;
        sink.sendLog(fillCommonInfo(AppContext.getContext(), log));
    }

    /**
     * 设备信息提供者接口
     */
    public interface DeviceInfoProvider {
        /**
         * 获取系统语言
         *
         * @return 系统语言
         */
        String getSysLanguage();

        /**
         * 获取运营商
         *
         * @return 运营商
         */
        String getCarrier();

        /**
         * 获取版本号
         *
         * @return 版本号
         */
        String getVersion();

        /**
         * 获取应用语言
         *
         * @return 应用语言
         */
        String getAppLanguage();

        /**
         * 获取构建版本号
         *
         * @return 构建版本号
         */
        String getDeviceId();

        /**
         * 获取应用运行时长
         *
         * @return 应用运行时长（毫秒）
         */
        long getUptime();

        /**
         * 获取IP地址
         *
         * @return IP地址
         */
        String getIp();

        /**
         * 获取会话ID
         *
         * @return 会话ID
         */
        String getSessionId();

        /**
         * 获取当前主题
         *
         * @return 主题名称
         */
        String getTheme();

        /**
         * 获取用户ID
         *
         * @return 用户ID
         */
        String getUid();
    }

    /**
     * 填充公共信息
     * 使用默认设备信息
     *
     * @param context  上下文
     * @param logEntry 日志信息
     * @return 填充后的日志信息
     */
    private LogInfo fillCommonInfo(Context context, LogInfo logEntry) {
        return fillInfo(context, logEntry, provider);
    }

    /**
     * 填充信息
     * 使用自定义设备信息提供者
     *
     * @param context  上下文
     * @param logEntry 日志信息
     * @param provider 设备信息提供者
     * @return 填充后的日志信息
     */
    private LogInfo fillInfo(Context context, LogInfo logEntry, DeviceInfoProvider provider) {

        // Overwrites any values the caller set for these common fields, so callers need not set
        // them; channel and platform are fixed strings.
        logEntry.setChannel("official");

        //设定环境
        logEntry.setEnv(BuildTypeProvider.INSTANCE.getBuildType());

        //设置 客户端唯一标识uuid
        logEntry.setUuid(DeviceUtils.getDeviceUuid(context));

        //设备信息
        logEntry.setDevice(DeviceUtils.getBrand() + " " + DeviceUtils.getModel());

        //设备类型
        logEntry.setPlatform("Android");

        //设备系统版本
        logEntry.setDeviceVersion("Android" + DeviceUtils.getReleaseVersion());

        //运营商
        logEntry.setCarrier(provider.getCarrier());

        //版本号
        logEntry.setVersion(provider.getVersion());

        //系统语言
        logEntry.setSysLanguage(provider.getSysLanguage());

        //应用语言
        logEntry.setAppLanguage(provider.getAppLanguage());

        //IP地址
        logEntry.setIp(provider.getIp());

        //用户唯一标识
        logEntry.setUid(provider.getUid());

        //session id
        logEntry.setSessionId(provider.getSessionId());

        logEntry.setBuildVersion(String.valueOf(128000));

        logEntry.setAppDuration(provider.getUptime());

        logEntry.setAppTheme(provider.getTheme());

        // Replaces the build version set just above, so the entry carries the version code from
        // the provider.
        logEntry.setBuildVersion(provider.getDeviceId());

        // Send time in epoch milliseconds, taken at fill time rather than when the entry was
        // created.
        logEntry.setTimestamp(System.currentTimeMillis());

        return logEntry;
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized LogReporter getInstance() {
        if (instance == null) {
            instance = new LogReporter();
        }
        return instance;
    }

    private LogReporter() {
    }


    /**
     * Must run before any entry is kept; the new sender is told to flush right away.
     */
    public void init(Context context) {
        sink = new AliLogSender(context);
        sink.flush();
    }

}
