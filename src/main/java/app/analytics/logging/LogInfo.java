/*
 * Holds one analytics log entry: the fields a caller sets, plus the device and session data
 * LogReporter fills in before sending. Entries are reused through an object pool, so reset clears
 * them back to defaults. They implement Delayed so a delay queue can hold each one until its tts
 * time passes. The two-argument constructor stamps the display time and sets tts five seconds
 * ahead. Level and success are linked: getLevel reports ERROR for any entry that isSuccess says
 * failed, and PAGE_VIEW entries always count as successful.
 */
package app.analytics.logging;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.TextUtil;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import app.analytics.core.ObjectPool;

public class LogInfo implements Delayed, ObjectPool.Poolable<LogInfo> {

    public static final int WARNING_THRESHOLD = 5; //慢请求 警惕 速度到达5秒 打印日志
    /**
     * Seconds the two-argument constructor adds to the creation time to form tts, so a new entry
     * is not due until five seconds later.
     */
    public static final int DELAY_TIME = 5;//日志收集延迟时长


    private String version;//版本号
    private String buildVersion;//构建版本
    private TopicType topic; //log topic
    private SourceType source;// log source
    private String time;//时间
    private Level level = Level.INFO;//日志等级：info,warning或error
    private String channel;//渠道
    private String platform;//设备类型
    private String device;//设备型号
    private String deviceVersion;//设备系统版本
    private String carrier;//运营商名称
    private String domain;//域名
    private String env;//环境
    private String uuid;//客户端唯一标识uuid
    private String key;//key值
    private String key1;
    private String info;// 日志信息
    private String uid;//用户id
    private boolean isSuccess;//是否成功
    /**
     * Epoch milliseconds at which the entry becomes due; getDelay and compareTo read the number,
     * while getTts returns it as formatted text.
     */
    private long tts;//多余字段，日志排序缓存用
    private String ip;
    private String digital;
    private String area;

    private String appLanguage;//App语言
    private String sysLanguage;//系统语言
    private String sessionId;//session id
    private long timestamp;//客户端提交时间
    private long appDuration; //应用运行时长，不是启动时间
    private String appTheme;

    private ResponseCallback postResponse;

    /**
     * 构建日志时间
     */
    public static String buildLogTime() {
        // Formats the current wall-clock time in the Asia/Shanghai zone, so the time field does
        // not depend on the device's own zone.
        return DateUtils.formatDateTimeSecondsInZone(System.currentTimeMillis(), "Asia/Shanghai");
    }

    /**
     * With tts five seconds after creation, a fresh entry reports about 5000 for MILLISECONDS. An
     * entry from the no-argument constructor has tts 0, and one after reset has tts -1, so both
     * are due at once.
     */
    @Override
    public long getDelay(TimeUnit unit) {
        // Time left until tts, in the unit asked for; zero or negative means the entry is due.
        return unit.convert(tts - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed o) {
        // Casts without a check, so the queue must hold only LogInfo entries. Orders by tts
        // ascending; equal tts values give -1 from either side, e.g. 1000 against 1000.
        LogInfo that = (LogInfo) o;
        return this.tts - that.tts <= 0 ? -1 : 1;
    }

    public LogInfo setAppDuration(long appDuration) {
        this.appDuration = appDuration;
        return this;
    }

    public long getAppDuration() {
        return appDuration;
    }

    public String getAppLanguage() {
        return this.appLanguage;
    }


    public String getAppTheme() {
        return this.appTheme;
    }

    public String getArea() {
        return area;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getChannel() {
        return channel;
    }

    public String getDevice() {
        return device;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDigital() {
        return digital;
    }

    public String getDomain() {
        return domain;
    }

    public String getEnv() {
        return env;
    }

    public String getInfo() {
        return info;
    }

    public String getIp() {
        return ip;
    }

    public String getKey() {
        return key;
    }

    public String getKey1() {
        return key1;
    }

    /**
     * A failed entry reads as ERROR whatever level was set, e.g. setLevel(WARNING) with
     * setSuccess(false) gives ERROR. Otherwise it returns the stored level, INFO by default.
     */
    public Level getLevel() {
        if (!isSuccess()) {
            return Level.ERROR;
        }
        return level;
    }

    public String getPlatform() {
        return platform;
    }

    public ResponseCallback getPostResponse() {
        return postResponse;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SourceType getSource() {
        return source;
    }

    public String getSysLanguage() {
        return sysLanguage;
    }

    public String getTime() {
        return time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public TopicType getTopic() {
        return topic;
    }

    public String getTts() {
        return DateUtils.formatDateTimeDashSeconds(tts);
    }

    public String getUid() {
        return uid;
    }

    public String getUuid() {
        return uuid;
    }

    public String getVersion() {
        return version;
    }

    public boolean isSuccess() {
        // PAGE_VIEW entries count as successful even when setSuccess was never called, which also
        // keeps getLevel from turning them into ERROR.
        if (topic == TopicType.PAGE_VIEW) {
            return true;
        }
        return isSuccess;
    }

    public void setAppLanguage(String appLanguage) {

        this.appLanguage = appLanguage;
    }


    public void setAppTheme(String appTheme) {
        this.appTheme = appTheme;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBuildVersion(String buildVersion) {
        this.buildVersion = buildVersion;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setDigital(String digital) {
        this.digital = digital;
    }

    public void setDomain(String domain) {
        // A value starting with http is reduced through TextUtil.getHostSafely; null, empty and
        // all other values are stored unchanged.
        if (!TextUtils.isEmpty(domain) && (domain.startsWith("http") || domain.startsWith("https"))) {
            domain = TextUtil.getHostSafely(domain);
        }
        this.domain = domain;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPostResponse(ResponseCallback postResponse) {
        this.postResponse = postResponse;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setSource(SourceType source) {
        this.source = source;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setSysLanguage(String sysLanguage) {
        this.sysLanguage = sysLanguage;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTopic(TopicType topic) {
        this.topic = topic;
    }

    public void setTts(long tts) {
        this.tts = tts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only a subset of fields for debugging; device, session and time fields are left
        // out.
        return "LogInfoBean{" +
                "topic=" + topic +
                ", source=" + source +
                ", level=" + level +
                ", domain='" + domain + '\'' +
                ", platform='" + platform + '\'' +
                ", key='" + key + '\'' +
                ", key1='" + key1 + '\'' +
                ", area='" + area + '\'' +
                ", info='" + info + '\'' +
                ", isSuccess=" + isSuccess +
                '}';
    }

    @Override
    public void reset(@NonNull LogInfo poolable) {
        poolable.version = null;
        poolable.buildVersion = null;
        poolable.topic = null;
        poolable.source = null;
        poolable.level = Level.INFO;
        poolable.carrier = null;
        poolable.channel = null;
        poolable.device = null;
        poolable.deviceVersion = null;
        poolable.domain = null;
        poolable.platform = null;
        poolable.time = null;
        poolable.env = null;
        poolable.uuid = null;
        poolable.key = null;
        poolable.info = null;
        poolable.uid = null;
        poolable.ip = null;
        poolable.isSuccess = false;
        poolable.tts = -1;
        poolable.digital = null;
        poolable.sysLanguage = null;
        poolable.appLanguage = null;
        poolable.key1 = null;
        poolable.area = null;
        poolable.sessionId = null;
        poolable.timestamp = -1;
        poolable.appDuration = 0;
        poolable.appTheme = null;
    }

    /**
     * Stamps the display time and sets tts to now plus DELAY_TIME seconds, e.g. creation at
     * 1,000,000 ms gives tts 1,005,000.
     */
    public LogInfo(TopicType topic, SourceType source) {
        this.topic = topic;
        this.source = source;
        this.time = buildLogTime();
        this.tts = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(DELAY_TIME);
    }

    /**
     * Leaves time null, level INFO and tts 0, so an entry built this way is due immediately for a
     * delay queue.
     */
    public LogInfo() {

    }

}
