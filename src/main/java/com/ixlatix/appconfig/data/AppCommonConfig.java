/*
 * Holds the app-wide remote configuration as a bean that Gson fills by field name or by the key
 * given in @SerializedName. Field initializers set the values used for keys the JSON leaves out,
 * and many getters add a second layer of fallbacks. The getters follow a few patterns: plain
 * accessors; boolean switches backed by an EnableConfig that read as on when the object is
 * missing; getters that build a fresh default object on every call; and getters that build a
 * default once and store it in the field, so later calls return that same instance.
 * getHomeRankOrderConfig picks a home rank layout from a versioned list by comparing dotted
 * version strings, falling back to a seven-entry layout assembled by the private static rank
 * builders. getPushConfig picks a regional push entry by host and falls back to a built-in entry.
 */
package com.ixlatix.appconfig.data;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@Keep
public class AppCommonConfig extends S3BaseConfig {
    /**
     * An initial value like this true only applies when the instance is made through the
     * no-argument constructor, which Gson uses when one is available. A key present in the JSON
     * then overwrites it, and a field with no initializer stays at false, 0 or null when its key
     * is absent.
     */
    private boolean otcNoteTips = true;
    private boolean inputNumLimit;
    /**
     * Read only through isSupportIndentation(), which treats a null object, as when the key is
     * absent, as enabled.
     */
    private EnableConfig isSupportIndentation;
    private boolean showCornerMark;
    private boolean cornerMarkDisappearAfterClick;
    private boolean joinCommunityVisible;
    private boolean internalMsgVisible = true;
    /**
     * Falls back to 15 when the key is absent. Nothing in this class checks the range of this
     * value or of any other numeric limit.
     */
    private int maxAccountLimit = 15;
    private boolean showUserCenterSecurityTips = true;
    private boolean enableAutoTrack = true;
    private boolean perfEnable = false;                   //是否收集性能的埋点
    private boolean apmEnable = false;
    private boolean futuresPageMemoryLogEnable = false;
    private boolean fixBundleEnable = false;
    private List<String> supportMailSuffixList;           //支持的邮箱后缀
    private UrlEnableConfig noviceGuide;          //新手指南
    private UrlEnableConfig invitationRebate;    //邀请返佣
    /**
     * JSON key copyTrade. getCopyTrade() replaces a null here with a new enabled entry each time
     * it is called.
     */
    @SerializedName("copyTrade")
    private UrlEnableConfig mCopyTrade;
    /**
     * JSON key vip. getVip() substitutes an enabled entry whose url is /vip when this is null.
     */
    @SerializedName("vip")
    private UrlEnableConfig mVip;
    private List<String> joinCommunityBlacklist;
    /**
     * Public, so it can also be reached directly, without the null check that
     * getGeetestDomainByCountry applies.
     */
    public Map<String, GeetestDomainDto> geetestDomain;
    /**
     * The raw list as deserialized. getStockMarkets() returns a filtered copy of it, or four
     * built-in tabs when it is null.
     */
    private List<String> futuresTradeStockMarkets;
    private List<String> contractSupportSecondSymbols;
    private List<QuantityIndentSymbols> quantityIndentSymbols;
    private Map<String, String> helpCenterEmailUrlLocalize;
    private HeaderConfig headerConfig;
    private Map<String, Boolean> useErrorFile;
    private Map<String, List<String>> langChangeNotiList;
    private boolean isAsyncUpdateDepth = true;
    private RecommendFavoriteCoins recommendFavoriteCoins;
    private boolean isAnrLogOpen = false;
    /**
     * These long settings have no initializer, so each reads 0 when its key is missing. Their
     * getters pass the stored value through with no unit conversion and no lower bound.
     */
    private long advSeperate;
    private long anrThresholdMills;
    private long sampleIntervalMills;
    private long selfTestFastInterval;
    private long selfTestSlowInterval;
    private long apmSlowMethodThreshold;
    private long pingpongTimeoutBaseThrethod;
    private long slowMsgThresholdMills;
    private List<LoganTaskBean> appLogTasks;
    private boolean isLetterNoticeEnable = false;
    private boolean hideOBDeduction = true;
    private boolean hideReward = false;
    private boolean openRecapV3 = false;
    private PushConfig jpushConfig;
    /**
     * JSON key littleExchange. It is read only through the private getLittleExchangeConfig(),
     * which substitutes a disabled entry with coin USDT.
     */
    @SerializedName("littleExchange")
    private LittleExchangeConfig mLittleExchangeConfig;
    /**
     * Boxed on purpose, so that a missing key leaves null and isPasskeysEnable() can treat that as
     * true. A primitive boolean would default to false instead.
     */
    @SerializedName("passkeysEnable")
    private Boolean mPasskeysEnable;
    /**
     * Public field mapped from the key enableZeroMakerFee. It stays false when the key is absent
     * and has no accessor here.
     */
    @SerializedName("enableZeroMakerFee")
    public boolean isEnableZeroMakerFee = false;
    public boolean isEnableMemoryOpt = true;
    private boolean isOpenScreenshotShareV2 = true;
    public boolean isScreenShotOpenBelowApi34 = true;
    public ApmConfig apm_android;
    public ApmMetricConfig newApm;
    private List<String> complianceLimitList;
    private List<String> complianceLimitLanguageList;
    private ComplianceLimitListV2Config complianceLimitListV2;
    /**
     * Starts at -1 and is returned unchanged by getNotificationPushSetting(). No other value is
     * given meaning in this class.
     */
    private int notificationPushSetting = -1;
    private int systemRiskWarningSwitch = 0;// 值为0则不开启，值为1则系统风险提示开启
    private boolean isOpenUserLog = false;
    private int otcH5UrlVersion;
    private String otcH5Url;
    private String otcH5UrlV2;
    private String otcOrderHistoryList;
    private String telegramLoginHost;
    private String rewardCenterUrlPath;
    private String otcPaymentSetting;
    private String otcAdvancedKycH5Url;
    private String otcH5OrderDetailUrl;
    private ThirdPlatformSupportConfig thirdLoginConfig;
    /**
     * The integer limits from here down keep these starting values unless the JSON overrides them.
     * Their getters return them without clamping.
     */
    private int maxCouponsPageCount = 50;
    private int homeRankLimit = 6;
    private int rankListRequestMax = 50;
    private int homeAnnouncementLimit = 6;
    private List<String> quickWithdrawCanChoosePerAmountLimits;
    private int assetsNotificationLimit = 3;
    private List<String> userCenterFeaturesGroups;
    private int popWindowBeyondTime;
    private boolean isShowEstLiqPrice = true;
    /**
     * Kept as a String, so it is handed back verbatim rather than parsed. It starts as "10000".
     */
    private String quickWithdrawPerDayMaxLimit = "10000";
    /**
     * A boxed Long that starts at 604800. getFingerPrintInterval() unboxes it and multiplies it by
     * 1000, so the field must hold a value whenever that getter runs.
     */
    private Long fingerPrintInterval = 604800L;
    private int estLiqPriceInputDelay = 300;
    private List<String> diagnoseUserList;
    /**
     * Only null triggers the built-in pattern in getEmailRegularExpression(). Any other string,
     * empty included, is returned as stored.
     */
    private String emailRegularExpression;
    private int interceptorLargeThreshold = 10;
    private boolean showLogoTextOnShare = true;
    private String assetSearchHotCurrency;
    private EnableConfig enableWebsocketGzip;
    public List<String> screenshotDirs;
    public List<String> screenshotFileNameKeywords;
    private boolean isShowFiatInAssetOverview = false;
    private boolean disableScanNonWhitelist = false;
    private boolean enableDisplaySecurityCenterPage = false;
    private boolean isOpenSumsub = true;
    private int liquidationAlertFrequency = 5;
    private int contractMaxLeverage = 200;
    /**
     * JSON key reportHomeCorner. The initializer calls an instance method during construction,
     * giving a three-entry list that stays in place unless the JSON carries the key.
     */
    @SerializedName("reportHomeCorner")
    private List<String> reportHomeFeatureCornerList = getDefaultReportHomeFeatureCornerList();
    private String recCoins;
    /**
     * Kept as a hyphen-separated string. Nothing in this class splits or validates it.
     */
    private String assetSpotExportConfig = "9-30-365";
    private int assetStatementExportConfig = 90;
    private EnableConfig enableAssetFuturesDetailPage;
    private String noviceEventDefaultLink;
    private boolean assetForceNotZeroCutted = true;
    private boolean showSpotUpDownAlert = false;
    private String orderExportFileDuration;
    private Map<String, NetworkTipsConfig> networkTipsConfig;
    /**
     * Public with a starting value of 1 and no accessor in this class.
     */
    public int featuresGifLoopCount = 1;
    private GlobalHomePopupConfig globalHomePopupConfig;
    private EnableConfig enableAssetSpotDetailPage;
    private boolean isOpenDuplicateRequestInterceptor = false;
    private int fundBillMaximumTimeLimit = 60;
    /**
     * Public, with a 20000 default and no accessor here.
     */
    public long domainPingIntervalMs = 20000;
    private EnableConfig enableJumpToRewardInRegistered;
    @SerializedName("hotSearchTip")
    private HotSearchTips hotSearchTips;
    /**
     * Public with a default of 7. positionDuration on the next line works the same way, with 180.
     */
    public long passkeyGuideDuring = 7;
    public long positionDuration = 180;
    private boolean apiFrequencyLimitAnalyzeEnable = false;
    private boolean disableContractAffordAssetDetail = false;
    private boolean viewCacheEnabled = false;
    @SerializedName("appScorePopup")
    private AppScorePopupConfig appScorePopupConfig;
    public boolean isChangeHttpLogInterceptor = true;
    public boolean isMaintenanceEnable = true;
    private boolean enableFlutterWithdrawSetting = true;
    private boolean enableLittleAssetsExchangePage = true;
    private EnableConfig enableFlutterLoginRegister;
    private EnableConfig enableFlutterSecurityCenter;
    private boolean mlKitScanEnabled = true;
    private EnableConfig enableFlutterTransferPage;
    private EnableConfig enableFlutterCopyTrades;
    private EnableConfig enableFlutterGift;
    private EnableConfig enableFlutterInternalNews;
    private EnableConfig enableFlutterUserPreferenceSetting;
    private EnableConfig enableNativeNewsDetail;
    private EnableConfig enableFingerPrintV2;
    private boolean oaf;
    /**
     * JSON key kycJuniorEnable. It stays false unless the key is present and is read via
     * getKycJuniorEnable().
     */
    @SerializedName("kycJuniorEnable")
    private boolean mKycJuniorEnable = false;
    private EnableConfig enableNewsInKline;
    private EnableConfig fearGreedIndexHomeCardEnable;
    private EnableConfig enableQuickOrder;
    /**
     * JSON key checkNotificationPermission. The getter returns a new default built with true and 5
     * whenever this is null.
     */
    @SerializedName("checkNotificationPermission")
    private CheckNotificationPermissionConfig mCheckNotificationPermissionConfig;
    private EnableConfig enableTapTradingPage;
    /**
     * Public. Reading the field directly skips the null-as-enabled rule that
     * homeCustomLayoutEnable() applies.
     */
    public EnableConfig homeCustomLayoutEnable;
    /**
     * JSON key beginnerBenefits. getBeginnerBenefits() never returns null: it builds a new enabled
     * EnableConfig when this is missing.
     */
    @SerializedName("beginnerBenefits")
    private EnableConfig mBeginnerBenefits;
    /**
     * JSON key homeRankConfig. getHomeRankOrderConfig() walks it in stored order and returns the
     * first entry whose version is not above the app version. The list therefore has to run from
     * newest to oldest if the closest match is to win.
     */
    @SerializedName("homeRankConfig")
    private List<HomeRankConfigVersion> mHomeRankConfigVersionList;

    /**
     * Builds a brand-new fallback push entry on every call, with a fixed host, port 3000 and a
     * report URL. Changes a caller makes to the returned object do not carry over to later calls.
     */
    private PushConfig.PushBasic createDefaultPushEntity() {
        PushConfig.PushBasic push = new PushConfig.PushBasic();
        push.setDefaultPushConnHost("jpush.exchange.example");
        push.setDefaultPushConnPort(3000);
        push.setDefaultPushReportURL("https://jpush.exchange.example:18843");
        return push;
    }

    public boolean isOtcNoteTips() {
        return otcNoteTips;
    }

    public void setOtcNoteTips(boolean otcNoteTips) {
        this.otcNoteTips = otcNoteTips;
    }

    public boolean isInputNumLimit() {
        return inputNumLimit;
    }

    /**
     * An absent switch object means on; only an object whose isEnable is false turns the feature
     * off. Every boolean getter below that reads an EnableConfig field follows this same rule.
     */
    public boolean isSupportIndentation() {
        return isSupportIndentation == null || isSupportIndentation.isEnable;
    }

    public boolean isEnableAutoTrack() {
        return enableAutoTrack;
    }

    public void setEnableAutoTrack(boolean enableAutoTrack) {
        this.enableAutoTrack = enableAutoTrack;
    }

    public void setInputNumLimit(boolean inputNumLimit) {
        this.inputNumLimit = inputNumLimit;
    }

    public boolean isShowCornerMark() {
        return showCornerMark;
    }

    public void setShowCornerMark(boolean showCornerMark) {
        this.showCornerMark = showCornerMark;
    }

    public boolean isCornerMarkDisappearAfterClick() {
        return cornerMarkDisappearAfterClick;
    }

    public void setCornerMarkDisappearAfterClick(boolean cornerMarkDisappearAfterClick) {
        this.cornerMarkDisappearAfterClick = cornerMarkDisappearAfterClick;
    }

    public boolean isJoinCommunityVisible() {
        return joinCommunityVisible;
    }

    public void setJoinCommunityVisible(boolean joinCommunityVisible) {
        this.joinCommunityVisible = joinCommunityVisible;
    }

    public boolean isInternalMsgVisible() {
        return internalMsgVisible;
    }

    public void setInternalMsgVisible(boolean internalMsgVisible) {
        this.internalMsgVisible = internalMsgVisible;
    }

    public int getMaxAccountLimit() {
        return maxAccountLimit;
    }

    public void setMaxAccountLimit(int maxAccountLimit) {
        this.maxAccountLimit = maxAccountLimit;
    }

    public boolean isShowUserCenterSecurityTips() {
        return showUserCenterSecurityTips;
    }

    public void setShowUserCenterSecurityTips(boolean showUserCenterSecurityTips) {
        this.showUserCenterSecurityTips = showUserCenterSecurityTips;
    }

    public List<String> getSupportMailSuffixList() {
        return supportMailSuffixList;
    }

    public void setSupportMailSuffixList(List<String> supportMailSuffixList) {
        this.supportMailSuffixList = supportMailSuffixList;
    }

    public void setNoviceGuide(UrlEnableConfig noviceGuide) {
        this.noviceGuide = noviceGuide;
    }

    public void setInvitationRebate(UrlEnableConfig invitationRebate) {
        this.invitationRebate = invitationRebate;
    }

    /**
     * A missing config yields a new entry on each call, built as disabled with url /invite. By
     * contrast, the fallbacks in getCopyTrade() and getVip() are built as enabled.
     */
    public UrlEnableConfig getInvitationRebate() {
        if (invitationRebate != null) {
            return invitationRebate;
        } else {
            UrlEnableConfig urlEnableConfig = new UrlEnableConfig(false);
            urlEnableConfig.url = "/invite";
            return urlEnableConfig;
        }
    }

    public void setJoinCommunityBlacklist(List<String> joinCommunityBlacklist) {
        this.joinCommunityBlacklist = joinCommunityBlacklist;
    }

    public List<String> getJoinCommunityBlacklist() {
        return joinCommunityBlacklist;
    }

    public long getAdvSeperate() {
        return advSeperate;
    }

    public void setAdvSeperate(long advSeperate) {
        this.advSeperate = advSeperate;
    }

    public boolean isFixBundleEnable() {
        return fixBundleEnable;
    }

    public void setFixBundleEnable(boolean fixBundleEnable) {
        this.fixBundleEnable = fixBundleEnable;
    }

    public boolean isPerfEnable() {
        return perfEnable;
    }

    public void setPerfEnable(boolean perfEnable) {
        this.perfEnable = perfEnable;
    }

    public boolean isApmEnable() {
        return apmEnable;
    }

    public void setApmEnable(boolean apmEnable) {
        this.apmEnable = apmEnable;
    }

    public boolean isAsyncUpdateDepth() {
        return isAsyncUpdateDepth;
    }

    public void setAsyncUpdateDepth(boolean isAsyncUpdateDepth) {
        this.isAsyncUpdateDepth = isAsyncUpdateDepth;
    }

    public boolean isFuturesPageMemoryLogEnable() {
        return futuresPageMemoryLogEnable;
    }

    public void setFuturesPageMemoryLogEnable(boolean futuresPageMemoryLogEnable) {
        this.futuresPageMemoryLogEnable = futuresPageMemoryLogEnable;
    }

    /**
     * A null list gives a fresh four-tab default. Otherwise it returns a new list with the null
     * entries dropped and the order kept, so [A, null, B] gives [A, B]. An empty list comes back
     * empty and does not fall back to the default. The stored list is never handed out, so callers
     * may change the result freely.
     */
    public List<String> getStockMarkets() {
        if (futuresTradeStockMarkets == null) {
            return getDefaultFuturesTradeCategoryTabs();
        }
        List<String> validStockMarkets = new ArrayList<>();
        for (String category : futuresTradeStockMarkets) {
            if (category != null) {
                validStockMarkets.add(category);
            }
        }
        return validStockMarkets;
    }
    /**
     * Stores the list as given. Null entries in it are filtered out only when it is read back
     * through getStockMarkets().
     */
    public void setStockMarkets(List<String> stockMarkets) {
        this.futuresTradeStockMarkets = stockMarkets;
    }

    public List<String> getDiagnoseUserList() {
        return diagnoseUserList;
    }

    public void setDiagnoseUserList(List<String> diagnoseUserList) {
        this.diagnoseUserList = diagnoseUserList;
    }

    public List<String> getContractSupportSecondSymbols() {
        return contractSupportSecondSymbols;
    }

    public void setQuantityIndentSymbols(List<QuantityIndentSymbols> quantityIndentSymbols) {
        this.quantityIndentSymbols = quantityIndentSymbols;
    }

    public List<QuantityIndentSymbols> getQuantityIndentSymbols () {
        return quantityIndentSymbols;
    }

    public Map<String, String> getHelpCenterEmailUrlLocalize() {
        return helpCenterEmailUrlLocalize;
    }

    public void setHelpCenterEmailUrlLocalize(Map<String, String> helpCenterEmailUrlLocalize) {
        this.helpCenterEmailUrlLocalize = helpCenterEmailUrlLocalize;
    }

    /**
     * Both exchange getters go through getLittleExchangeConfig(). With no littleExchange key they
     * therefore report false and "USDT", and each call builds a new fallback object.
     */
    public Boolean getExchangeCoinEnable() {
        return getLittleExchangeConfig().getEnable();
    }
    public String getExchangeCoin() {
        return getLittleExchangeConfig().getCoinName();
    }

    public HeaderConfig getHeaderConfig() {
        return headerConfig;
    }

    public void setHeaderConfig(HeaderConfig headerConfig) {
        this.headerConfig = headerConfig;
    }

    public void setUseErrorFile(Map<String, Boolean> useErrorFile) {
        this.useErrorFile = useErrorFile;
    }

    public Map<String, Boolean> getUseErrorFile() {
        return useErrorFile;
    }

    public Map<String, List<String>> getLangChangeNotiList() {
        return langChangeNotiList;
    }

    public boolean isAnrLogOpen() {
        return isAnrLogOpen;
    }

    public void setAnrLogOpen(boolean anrLogOpen) {
        isAnrLogOpen = anrLogOpen;
    }

    public long getAnrThresholdMills() {
        return anrThresholdMills;
    }

    public void setAnrThresholdMills(long anrThresholdMills) {
        this.anrThresholdMills = anrThresholdMills;
    }

    public long getSampleIntervalMills() {
        return sampleIntervalMills;
    }

    public void setSampleIntervalMills(long sampleIntervalMills) {
        this.sampleIntervalMills = sampleIntervalMills;
    }

    public long getSelfTestFastInterval() {
        return selfTestFastInterval;
    }

    public void setSelfTestFastInterval(long selfTestFastInterval) {
        this.selfTestFastInterval = selfTestFastInterval;
    }

    public long getSelfTestSlowInterval() {
        return selfTestSlowInterval;
    }

    public void setSelfTestSlowInterval(long selfTestSlowInterval) {
        this.selfTestSlowInterval = selfTestSlowInterval;
    }

    public long getApmSlowMethodThreshold() {
        return apmSlowMethodThreshold;
    }

    public void setApmSlowMethodThreshold(long apmSlowMethodThreshold) {
        this.apmSlowMethodThreshold = apmSlowMethodThreshold;
    }

    public long getSlowMsgThresholdMills() {
        return slowMsgThresholdMills;
    }

    public void setSlowMsgThresholdMills(long slowMsgThresholdMills) {
        this.slowMsgThresholdMills = slowMsgThresholdMills;
    }

    public List<LoganTaskBean> getAppLogTasks() {
        return appLogTasks;
    }

    public void setAppLogTasks(List<LoganTaskBean> appLogTasks) {
        this.appLogTasks = appLogTasks;
    }

    public long getPingpongTimeoutBaseThrethod() {
        return pingpongTimeoutBaseThrethod;
    }

    public void setPingpongTimeoutBaseThrethod(long pingpongTimeoutBaseThrethod) {
        this.pingpongTimeoutBaseThrethod = pingpongTimeoutBaseThrethod;
    }

    public boolean isLetterNoticeEnable() {
        return isLetterNoticeEnable;
    }

    public void setLetterNoticeEnable(boolean letterNoticeEnable) {
        isLetterNoticeEnable = letterNoticeEnable;
    }

    public boolean isHideOBDeduction() {
        return hideOBDeduction;
    }

    public boolean isHideReward() {
        return hideReward;
    }

    public boolean isEnableRecapV3() {
        return openRecapV3;
    }

    public void setOpenRecapV3(boolean isOpen) {
        this.openRecapV3 = isOpen;
    }

    public void setHideOBDeduction(boolean isHideOBDeduction) {
        this.hideOBDeduction = isHideOBDeduction;
    }

    public void setHideReward(boolean isHideReward) {
        this.hideReward = isHideReward;
    }

    public void setJpushConfig(PushConfig pushConfig) {
        this.jpushConfig = pushConfig;
    }

    public PushConfig getJpushConfig() {
        return jpushConfig;
    }

    /**
     * Starts from the en entry and switches to cn only when host equals "CN" in any letter case;
     * any other host, or null, keeps en. If the chosen entry is null it returns the built-in
     * default and never tries the other region. For example, host "cn" with cn null and en present
     * still yields the default, not en. A null jpushConfig also yields the default.
     */
    public PushConfig.PushBasic getPushConfig(String host) {
        if (jpushConfig == null) {
            return createDefaultPushEntity();
        }
        PushConfig.PushBasic basic = jpushConfig.getEn();
        if ("CN".equalsIgnoreCase(host)) {
            basic = jpushConfig.getCn();
        }
        if (basic != null) {
            return basic;
        }
        return createDefaultPushEntity();
    }

    /**
     * A null from a missing passkeysEnable key reads as true, so passkeys stay on unless the JSON
     * sends false explicitly.
     */
    public boolean isPasskeysEnable() {
        return mPasskeysEnable != null ? mPasskeysEnable : true;
    }

    public boolean isShowFiatInAssetOverview() {
        return isShowFiatInAssetOverview;
    }

    public void setShowFiatInAssetOverview(boolean showFiatInAssetOverview) {
        isShowFiatInAssetOverview = showFiatInAssetOverview;
    }

    public boolean isDisableScanNonWhitelist() {
        return disableScanNonWhitelist;
    }

    public void setDisableScanNonWhitelist(boolean disableScanNonWhitelist) {
        this.disableScanNonWhitelist = disableScanNonWhitelist;
    }

    public boolean isEnableDisplaySecurityCenterPage() {
        return enableDisplaySecurityCenterPage;
    }

    public void setEnableDisplaySecurityCenterPage(boolean enableDisplaySecurityCenterPage) {
        this.enableDisplaySecurityCenterPage = enableDisplaySecurityCenterPage;
    }

    public boolean isOpenSumsub() {
        return isOpenSumsub;
    }

    public int getLiquidationAlertFrequency() {
        return liquidationAlertFrequency;
    }

    public void setLiquidationAlertFrequency(int liquidationAlertFrequency) {
        this.liquidationAlertFrequency = liquidationAlertFrequency;
    }

    public int getContractMaxLeverage() {
        return contractMaxLeverage;
    }

    public void setContractMaxLeverage(int contractMaxLeverage) {
        this.contractMaxLeverage = contractMaxLeverage;
    }

    public boolean isOpenScreenshotShare() {
        return isOpenScreenshotShareV2;
    }

    public void setOpenScreenshotShare(boolean openScreenshotShare) {
        isOpenScreenshotShareV2 = openScreenshotShare;
    }

    public List<String> getComplianceLimitList() {
        return complianceLimitList;
    }

    /**
     * A missing list yields the immutable one-element list from Collections.singletonList, which
     * throws UnsupportedOperationException if a caller adds to it. A list that came from the JSON
     * is returned as stored.
     */
    public List<String> getComplianceLimitLanguageList() {
        return complianceLimitLanguageList == null ? Collections.singletonList("fa-IR") : complianceLimitLanguageList;
    }

    public ComplianceLimitListV2Config getComplianceLimitListV2() {
        return complianceLimitListV2;
    }

    public void setComplianceLimitList(List<String> complianceLimitList) {
        this.complianceLimitList = complianceLimitList;
    }

    public int getNotificationPushSetting() {
        return notificationPushSetting;
    }

    public void setNotificationPushSetting(int mNotificationPushSetting) {
        this.notificationPushSetting = mNotificationPushSetting;
    }

    /**
     * Only the exact value 1 turns this on; 0, 2 and -1 all read as off.
     */
    public boolean isOpenSystemRiskWarningSwitch() {
        return systemRiskWarningSwitch == 1;
    }

    public boolean isOpenUserLog() {
        return isOpenUserLog;
    }

    public void setOpenUserLog(boolean isOpenUserLog) {
        this.isOpenUserLog = isOpenUserLog;
    }

    public String getOtcH5Url() {
        return otcH5Url;
    }

    public void setOtcH5Url(String otcH5Url) {
        this.otcH5Url = otcH5Url;
    }

    public void setOtcH5UrlV2(String otcH5UrlV2) {
        this.otcH5UrlV2 = otcH5UrlV2;
    }

    public String getOtcOrderHistoryList() {
        return otcOrderHistoryList;
    }

    public void setOtcOrderHistoryList(String otcOrderHistoryList) {
        this.otcOrderHistoryList = otcOrderHistoryList;
    }

    public String getOtcH5UrlV2() {
        return otcH5UrlV2;
    }

    public String getRewardCenterUrlPath() {
        return rewardCenterUrlPath;
    }

    public void setRewardCenterUrlPath(String rewardCenterUrlPath) {
        this.rewardCenterUrlPath = rewardCenterUrlPath;
    }

    public int getOtcH5UrlVersion() {
        return otcH5UrlVersion;
    }

    public void setOtcH5UrlVersion(int otcH5UrlVersion) {
        this.otcH5UrlVersion = otcH5UrlVersion;
    }

    public String getTelegramLoginHost() {
        return telegramLoginHost;
    }

    public String getOtcPaymentSetting() {
        return otcPaymentSetting;
    }

    public void setOtcPaymentSetting(String otcPaymentSetting) {
        this.otcPaymentSetting = otcPaymentSetting;
    }

    public String getOtcAdvancedKycH5Url() {
        return otcAdvancedKycH5Url;
    }

    public void setOtcAdvancedKycH5Url(String otcAdvancedKycH5Url) {
        this.otcAdvancedKycH5Url = otcAdvancedKycH5Url;
    }

    public String getOtcH5OrderDetailUrl() {
        return otcH5OrderDetailUrl;
    }

    public void setOtcH5OrderDetailUrl(String otcH5OrderDetailUrl) {
        this.otcH5OrderDetailUrl = otcH5OrderDetailUrl;
    }

    /**
     * Creates a default ThirdPlatformSupportConfig on first use and stores it in the field. Later
     * calls, and any changes made to it, therefore share that one instance.
     */
    public ThirdPlatformSupportConfig getThirdLoginConfig() {
        if (thirdLoginConfig == null) {
            thirdLoginConfig = new ThirdPlatformSupportConfig();
        }
        return thirdLoginConfig;
    }

    public int getMaxCouponsPageCount() {
        return maxCouponsPageCount;
    }

    public void setMaxCouponsPageCount(int maxCouponsPageCount) {
        this.maxCouponsPageCount = maxCouponsPageCount;
    }

    public int getHomeRankLimit() {
        return homeRankLimit;
    }

    /**
     * Builds a parent rank at the given index holding two child entries at indices 0 and 1, one
     * tagged ob_spot and one ob_contract. Every call makes new objects, so a default layout
     * changed by one caller does not leak into later builds.
     */
    @NonNull
    private static HomeRankOrderInfo getNewRank(int index) {
        ArrayList<HomeRankOrderInfo> subRanks = new ArrayList<>();
        subRanks.add(new HomeRankOrderInfo("new_spot", true, 0, "ob_spot", "", "", 6, false));
        subRanks.add(new HomeRankOrderInfo("new_futures", true, 1, "ob_contract", "", "", 6, false));
        return new HomeRankOrderInfo("new_rank", true, index, "ob_home_newcoins", "new", "", 6, false, false, subRanks);
    }

    /**
     * Has the same two-child shape as getNewRank. Its futures child uses the nine-argument
     * constructor with an extra true, as do the second children in getDecrease, getTradFi and
     * get24HAmount. getNewRank and getHotRank use eight arguments for both of their children.
     */
    @NonNull
    private static HomeRankOrderInfo getIncrease(int index) {
        ArrayList<HomeRankOrderInfo> subRanks = new ArrayList<>();
        subRanks.add(new HomeRankOrderInfo("increase_spot", true, 0, "ob_spot", "", "", 6, false));
        subRanks.add(new HomeRankOrderInfo("increase_futures", true, 1, "ob_contract", "", "", 6, false, true));
        return new HomeRankOrderInfo("increase_rank", true, index, "", "", "", 6, false, false, subRanks);
    }

    @NonNull
    private static HomeRankOrderInfo getDecrease(int index) {
        ArrayList<HomeRankOrderInfo> subRanks = new ArrayList<>();
        subRanks.add(new HomeRankOrderInfo("decrease_spot", true, 0, "ob_spot", "", "", 6, false));
        subRanks.add(new HomeRankOrderInfo("decrease_futures", true, 1, "ob_contract", "", "", 6, false, true));
        return new HomeRankOrderInfo("decrease_rank", true, index, "", "", "", 6, false, false, subRanks);
    }

    @NonNull
    private static HomeRankOrderInfo getTradFi(int index) {
        ArrayList<HomeRankOrderInfo> subRanks = new ArrayList<>();
        subRanks.add(new HomeRankOrderInfo("trad_fi_spot", true, 0, "ob_spot", "", "", 6, false));
        subRanks.add(new HomeRankOrderInfo("trad_fi_contract", true, 1, "ob_contract", "", "", 6, false, true));
        return new HomeRankOrderInfo("trad_fi_rank", true, index, "", "", "", 6, false, false, subRanks);
    }

    @NonNull
    private static HomeRankOrderInfo getHotRank(int index) {
        ArrayList<HomeRankOrderInfo> subRanks = new ArrayList<>();
        subRanks.add(new HomeRankOrderInfo("hot_spot", true, 0, "ob_spot", "", "", 6, false));
        subRanks.add(new HomeRankOrderInfo("hot_contract", true, 1, "ob_contract", "", "", 6, false));
        return new HomeRankOrderInfo("hot_rank", true, index, "ob_home_hot_rank", "", "", 6, false, false, subRanks);
    }

    @NonNull
    private static HomeRankOrderInfo get24HAmount(int index) {
        ArrayList<HomeRankOrderInfo> subRankInfoList = new ArrayList<>();
        subRankInfoList.add(new HomeRankOrderInfo("24h_amount_spot", true, 0, "ob_spot", "", "", 6, false));
        subRankInfoList.add(new HomeRankOrderInfo("24h_amount_futures", true, 1, "ob_contract", "", "", 6, false, true));
        return new HomeRankOrderInfo("24h_amount", true, index, "", "", "", 6, false, false, subRankInfoList);
    }

    /**
     * The three children use the seven-argument constructor and take indices 1, 2 and 3 rather
     * than starting at 0. The parent passes true in the eighth position, where every other parent
     * builder passes false.
     */
    @NonNull
    private static HomeRankOrderInfo getFavoriteRank(int index) {
        ArrayList<HomeRankOrderInfo> favoriteRankList = new ArrayList<>();
        favoriteRankList.add(new HomeRankOrderInfo("favorite_all", true, 1, "ob_common_all", "", "", 6));
        favoriteRankList.add(new HomeRankOrderInfo("favorite_spot", true, 2, "ob_common_spot_trade", "", "", 6));
        favoriteRankList.add(new HomeRankOrderInfo("favorite_futures", true, 3, "ob_common_futures_trade", "", "", 6));

        return new HomeRankOrderInfo("favorite", true, index, "", "", "", 6, true, false, favoriteRankList);
    }

    /**
     * Returns a new mutable list each call, holding four category keys in fixed order.
     * getStockMarkets() uses it when no list was configured.
     */
    private static List<String> getDefaultFuturesTradeCategoryTabs() {
        List<String> categoryList = new ArrayList<>();
        categoryList.add("ob_contract");
        categoryList.add("ob_trade_zone_commodities");
        categoryList.add("ob_trade_zone_stock");
        categoryList.add("ob_trade_zone_stock_indices");

        return categoryList;
    }

    /**
     * Runs from the field initializer during construction, before any JSON values are applied. It
     * yields three keys that JSON can replace wholesale.
     */
    private List<String> getDefaultReportHomeFeatureCornerList() {
        List<String> cornerList = new ArrayList<>();
        cornerList.add("opMDay");
        cornerList.add("sunShines");
        cornerList.add("launchpad");

        return cornerList;
    }

    public int getRankListRequestMax() {
        return rankListRequestMax;
    }

    public int getHomeAnnouncementLimit() {
        return homeAnnouncementLimit;
    }

    /**
     * A null or empty configured list falls back to a fresh three-amount default. A non-empty one
     * is returned as the stored instance itself, so edits by a caller change the config.
     */
    public List<String> getQuickWithdrawCanChoosePerAmountLimits() {
        if (quickWithdrawCanChoosePerAmountLimits == null || quickWithdrawCanChoosePerAmountLimits.size() == 0) {
            return getDefaultFastWithdrawCanChooseLimitAmounts();
        }
        return quickWithdrawCanChoosePerAmountLimits;
    }

    public String getQuickWithdrawPerDayMaxLimit() {
        return quickWithdrawPerDayMaxLimit;
    }

    /**
     * Public and builds a new list every time. The amounts are strings, left for the caller to
     * parse.
     */
    public List<String> getDefaultFastWithdrawCanChooseLimitAmounts() {
        List<String> amountList = new ArrayList<>();
        amountList.add("500");
        amountList.add("1000");
        amountList.add("1500");

        return amountList;
    }

    /**
     * Each builder receives the current list size as its index, so the indices follow the order of
     * the add calls: favorite 0, hot 1, new 2, trad-fi 3, increase 4, decrease 5, 24h amount 6.
     * Moving a line renumbers the entries automatically. The result is tagged with version "0".
     */
    private static HomeRankConfigVersion getDefaultHomeRankConfig() {
        ArrayList<HomeRankOrderInfo> homeRankConfig = new ArrayList<>();

        /**
         *默认自选、热门、最新、传统金融、涨幅榜、跌幅榜、24h成交额
         */
        homeRankConfig.add(getFavoriteRank(homeRankConfig.size()));
        homeRankConfig.add(getHotRank(homeRankConfig.size()));
        homeRankConfig.add(getNewRank(homeRankConfig.size()));
        homeRankConfig.add(getTradFi(homeRankConfig.size()));
        homeRankConfig.add(getIncrease(homeRankConfig.size()));
        homeRankConfig.add(getDecrease(homeRankConfig.size()));
        homeRankConfig.add(get24HAmount(homeRankConfig.size()));

        return new HomeRankConfigVersion("0", homeRankConfig);
    }

    public HomeRankConfigVersion getHomeRankOrderConfig(String appVersion) {

        if (mHomeRankConfigVersionList != null && !mHomeRankConfigVersionList.isEmpty()) {

            // The dot is escaped because split takes a regular expression, in which a bare dot
            // matches any character.
            String[] versions = appVersion.split("\\.");
            int major = Integer.parseInt(versions[0]); // 主版本号
            int minor = Integer.parseInt(versions[1]); // 次版本号
            int patch = Integer.parseInt(versions[2]); // 补丁版本号

            // 返回第一个不高于当前版本的配置
            for (HomeRankConfigVersion item : mHomeRankConfigVersionList) {
                // For each entry: a higher app major returns the entry at once and a lower one
                // skips it. With equal majors the minors decide the same way, and with equal major
                // and minor the patch decides.
                String[] appVersions = item.getVersion().split("\\.");
                int configMajor = Integer.parseInt(appVersions[0]);
                int configMinor = Integer.parseInt(appVersions[1]);
                int configPatch = Integer.parseInt(appVersions[2]);

                // 比较主版本号
                if (major > configMajor) {
                    return item;
                } else if (major < configMajor) {
                    continue;
                }

                // 比较次版本号
                if (minor > configMinor) {
                    return item;
                } else if (minor < configMinor) {
                    continue;
                }

                // 比较补丁版本号
                if (patch >= configPatch) {
                    return item;
                }
            }

            // Reached when every entry is newer than the app version. A null or empty list reaches
            // the same layout below without parsing anything.
            return getDefaultHomeRankConfig();
        }

        return getDefaultHomeRankConfig();
    }

    public int getAssetsNotificationLimit() {
        return assetsNotificationLimit;
    }

    /**
     * A null or empty list is replaced in the field by a mutable one-element list. Repeated calls
     * then return that same stored list.
     */
    public List<String> getUserCenterFeaturesGroups() {
        if (userCenterFeaturesGroups == null || userCenterFeaturesGroups.isEmpty()) {
            userCenterFeaturesGroups = new ArrayList<>();
            userCenterFeaturesGroups.add("Gifts and Campaigns");
        }
        return userCenterFeaturesGroups;
    }

    public int getPopWindowBeyondTime() {
        return popWindowBeyondTime;
    }

    public void setPopPindowBeyondTime(int popWindowBeyondTime) {
        this.popWindowBeyondTime = popWindowBeyondTime;
    }
    public boolean isShowEstLiqPrice() {
        return isShowEstLiqPrice;
    }

    @NonNull
    public UrlEnableConfig getCopyTrade() {
        if (mCopyTrade != null) {
            return mCopyTrade;
        } else {
            UrlEnableConfig urlEnableConfig = new UrlEnableConfig(true);
            urlEnableConfig.url = "/copyTrade/home";
            return urlEnableConfig;
        }
    }

    @NonNull
    public UrlEnableConfig getVip() {
        if (mVip != null) {
            return mVip;
        } else {
            UrlEnableConfig urlEnableConfig = new UrlEnableConfig(true);
            urlEnableConfig.url = "/vip";
            return urlEnableConfig;
        }
    }

    /**
     * Returns the stored value times 1000. With the default of 604800 that is 604800000, which is
     * seven days if the stored value is in seconds and the result is read as milliseconds.
     */
    public Long getFingerPrintInterval() {
        return fingerPrintInterval * 1000;
    }

    public int getEstLiqPriceInputDelay() { return estLiqPriceInputDelay; }

    public String getEmailRegularExpression() {
        return emailRegularExpression == null ? "^[a-zA-Z0-9]([.a-zA-Z0-9_]*)?@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$" : emailRegularExpression;
    }

    public int getInterceptorLargeThreshold() {
        return interceptorLargeThreshold;
    }

    public boolean showLogoTextOnShare() {
        return showLogoTextOnShare;
    }

    public String getAssetSearchHotCurrency() {
        return assetSearchHotCurrency;
    }

    public void setAssetSearchHotCurrency(String assetSearchHotCurrency) {
        this.assetSearchHotCurrency = assetSearchHotCurrency;
    }

    /**
     * On first use it builds three lists of six entries each and stores them in the field, so
     * every later call returns the same object. The first list mixes four futures entries with two
     * spot entries.
     */
    public RecommendFavoriteCoins getRecommendFavoriteCoins() {
        if (recommendFavoriteCoins == null) {
            List<RecommendFavoriteCoin> futuresFavoriteList = new ArrayList<>();
            futuresFavoriteList.add(new RecommendFavoriteCoin("futures", "BTC_USDT"));
            futuresFavoriteList.add(new RecommendFavoriteCoin("futures", "ETH_USDT"));
            futuresFavoriteList.add(new RecommendFavoriteCoin("futures", "XAUT_USDT"));
            futuresFavoriteList.add(new RecommendFavoriteCoin("futures", "SILVER_USDT"));
            futuresFavoriteList.add(new RecommendFavoriteCoin("spot", "SOL_USDT"));
            futuresFavoriteList.add(new RecommendFavoriteCoin("spot", "DOGE_USDT"));

            List<RecommendFavoriteCoin> spotFavoriteList = new ArrayList<>();
            spotFavoriteList.add(new RecommendFavoriteCoin("spot", "BTC_USDT"));
            spotFavoriteList.add(new RecommendFavoriteCoin("spot", "ETH_USDT"));
            spotFavoriteList.add(new RecommendFavoriteCoin("spot", "XRP_USDT"));
            spotFavoriteList.add(new RecommendFavoriteCoin("spot", "SOL_USDT"));
            spotFavoriteList.add(new RecommendFavoriteCoin("spot", "BITCH_USDT"));
            spotFavoriteList.add(new RecommendFavoriteCoin("spot", "DOGE_USDT"));

            List<RecommendFavoriteCoin> hotFavoriteList = new ArrayList<>();
            hotFavoriteList.add(new RecommendFavoriteCoin("futures", "BTC_USDT"));
            hotFavoriteList.add(new RecommendFavoriteCoin("futures", "ETH_USDT"));
            hotFavoriteList.add(new RecommendFavoriteCoin("futures", "XRP_USDT"));
            hotFavoriteList.add(new RecommendFavoriteCoin("futures", "SILVER_USDT"));
            hotFavoriteList.add(new RecommendFavoriteCoin("futures", "XAUT_USDT"));
            hotFavoriteList.add(new RecommendFavoriteCoin("futures", "USO_USDT"));
            recommendFavoriteCoins = new RecommendFavoriteCoins(futuresFavoriteList, spotFavoriteList, hotFavoriteList);
        }
        return recommendFavoriteCoins;
    }

    public boolean isOaf() {
        return oaf;
    }

    public void setOaf(boolean oaf) {
        this.oaf = oaf;
    }

    public boolean getKycJuniorEnable(){ return mKycJuniorEnable;}

    public boolean isDemoTradingEnable() {
        return demoTradingEnable;
    }

    public void setDemoTradingEnable(boolean enable) {
        demoTradingEnable = enable;
    }
    /**
     * Declared after its accessors, which Java allows. It is false until it is set or supplied
     * under the key demoTradingEnable.
     */
    private boolean demoTradingEnable;

    public boolean isChatPrefixReplace() {
        return chatPrefixReplace;
    }

    public void setChatPrefixReplace(boolean replace) {
        chatPrefixReplace = replace;
    }
    /**
     * Like demoTradingEnable, this is false unless the key chatPrefixReplace is present or the
     * setter is called.
     */
    private boolean chatPrefixReplace;

    public boolean isApiFrequencyLimitAnalyzeEnable() {
        return apiFrequencyLimitAnalyzeEnable;
    }

    public void setApiFrequencyLimitAnalyzeEnable(boolean apiFrequencyLimitAnalyzeEnable) {
        this.apiFrequencyLimitAnalyzeEnable = apiFrequencyLimitAnalyzeEnable;
    }

    public boolean isDisableContractAffordAssetDetail() {
        return disableContractAffordAssetDetail;
    }

    public void setDisableContractAffordAssetDetail(boolean disableContractAffordAssetDetail) {
        this.disableContractAffordAssetDetail = disableContractAffordAssetDetail;
    }

    public boolean isEnableFlutterCopyTrades() {
        return enableFlutterCopyTrades == null || enableFlutterCopyTrades.isEnable;
    }
    public boolean isEnableFlutterGift() {
        return enableFlutterGift == null || enableFlutterGift.isEnable;
    }
    public boolean isEnableNativeNewsDetail() {
        return  enableNativeNewsDetail == null || enableNativeNewsDetail.isEnable;
    }
    public boolean isEnableFlutterInternalNews() {
        return enableFlutterInternalNews == null || enableFlutterInternalNews.isEnable;
    }

    public boolean isEnableFlutterUserPreferenceSetting() {
        return enableFlutterUserPreferenceSetting == null || enableFlutterUserPreferenceSetting.isEnable;
    }

    public boolean isMlKitScanEnabled() { return mlKitScanEnabled; }

    public void setMlKitScanEnabled(boolean mlKitScanEnabled) {
        this.mlKitScanEnabled = mlKitScanEnabled;
    }

    /**
     * Reads the field mapped from the key enableFingerPrintV2, under the null-means-enabled rule.
     */
    public boolean isEnableFingerPrint() {
        return enableFingerPrintV2 == null || enableFingerPrintV2.isEnable;
    }

    /**
     * Backed by the field enableAssetSpotDetailPage, so that is the JSON key controlling it.
     */
    public boolean isOpenFlutterAssetSpotDetailPage() {
        return enableAssetSpotDetailPage == null || enableAssetSpotDetailPage.isEnable;
    }

    public boolean isEnableAssetFuturesDetailPage() {
        return enableAssetFuturesDetailPage == null || enableAssetFuturesDetailPage.isEnable;
    }

    public boolean isShowSpotUpDownAlert() {
        return showSpotUpDownAlert;
    }

    public void setShowSpotUpDownAlert(boolean showSpotUpDownAlert) {
        this.showSpotUpDownAlert = showSpotUpDownAlert;
    }

    public boolean isAssetForceNotZeroCutted() {
        return assetForceNotZeroCutted;
    }

    public void setAssetForceNotZeroCutted(boolean assetForceNotZeroCutted) {
        this.assetForceNotZeroCutted = assetForceNotZeroCutted;
    }

    public String getAssetSpotExportConfig() {
        return assetSpotExportConfig;
    }

    public void setAssetSpotExportConfig(String assetSpotExportConfig) {
        this.assetSpotExportConfig = assetSpotExportConfig;
    }

    public int getAssetStatementExportConfig() {
        return assetStatementExportConfig;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so either gives "7". The result is always a
     * string, never parsed here.
     */
    public String getOrderExportFileDuration() {
        if (TextUtils.isEmpty(orderExportFileDuration)) {
            return "7";
        } else {
            return orderExportFileDuration;
        }
    }

    public Map<String, NetworkTipsConfig> getNetworkTipsConfig() {
        return networkTipsConfig;
    }

    /**
     * Creates a default built with true, 0, 5 and 5 on first use and stores it. Later calls share
     * that instance.
     */
    public GlobalHomePopupConfig getGlobalHomePopupConfig() {
        if (globalHomePopupConfig == null) {
            globalHomePopupConfig = new GlobalHomePopupConfig(true, 0, 5, 5);
        }
        return globalHomePopupConfig;
    }

    /**
     * Shares its name with the public field. The method applies the null-as-enabled rule, while
     * reading the field directly does not.
     */
    public boolean homeCustomLayoutEnable() {
        return homeCustomLayoutEnable == null || homeCustomLayoutEnable.isEnable;
    }

    public boolean isEnableWebsocketGzip() {
        return enableWebsocketGzip == null || enableWebsocketGzip.isEnable;
    }

    public int getFundBillMaximumTimeLimit() {
        return fundBillMaximumTimeLimit;
    }

    public boolean isOpenDuplicateRequestInterceptor() {
        return isOpenDuplicateRequestInterceptor;
    }

    public void setOpenDuplicateRequestInterceptor(boolean isOpenDuplicateRequestInterceptor) {
        this.isOpenDuplicateRequestInterceptor = isOpenDuplicateRequestInterceptor;
    }

    public boolean isEnableNewsInKline() {
        return enableNewsInKline == null || enableNewsInKline.isEnable;
    }

    public void setRecCoins(String recCoins) {
        this.recCoins = recCoins;
    }

    public String getRecCoins() {
        return recCoins;
    }

    /**
     * Returns the stored list itself, which is the three-entry default unless the JSON replaced
     * it.
     */
    public List<String> getReportHomeFeatureCornerList() {
        return reportHomeFeatureCornerList;
    }

    public String getNoviceEventDefaultLink() {
        return noviceEventDefaultLink;
    }

    public boolean isEnableJumpToRewardInRegistered() {
        return enableJumpToRewardInRegistered == null || enableJumpToRewardInRegistered.isEnable;
    }

    /**
     * Despite the name, it returns the configured tips when they exist. Otherwise it stores and
     * returns a default with 8 and two futures pairs, BTC and ETH against USDT.
     */
    public HotSearchTips getDefaultHotSearch(){
        if (null == hotSearchTips){
            List<HotSearchSymbol> HotSearchSymbolsList = new ArrayList<>();
            HotSearchSymbolsList.add(new HotSearchSymbol("futures", "BTC", "USDT", 0));
            HotSearchSymbolsList.add(new HotSearchSymbol("futures", "ETH", "USDT", 0));
            hotSearchTips = new HotSearchTips(8, HotSearchSymbolsList);
        }
        return hotSearchTips;
    }

    public boolean isEnableTapTrading(){
        return enableTapTradingPage == null || enableTapTradingPage.isEnable;
    }

    public boolean isViewCacheEnabled() {
        return viewCacheEnabled;
    }

    public void setViewCacheEnabled(boolean enabled) {
        viewCacheEnabled = enabled;
    }

    /**
     * Builds a new default from true and 90 on each call when the field is null, so nothing is
     * cached.
     */
    public AppScorePopupConfig getAppScorePopupConfig() {
        return appScorePopupConfig == null ? new AppScorePopupConfig(true, 90) : appScorePopupConfig;
    }

    public UrlEnableConfig getNoviceGuide() {
        return noviceGuide;
    }

    public boolean isOpenFlutterTransfer() {
        return enableFlutterTransferPage == null || enableFlutterTransferPage.isEnable;
    }

    public boolean isEnableFlutterSecurityCenter() {
        return enableFlutterSecurityCenter == null || enableFlutterSecurityCenter.isEnable;
    }

    public boolean isEnableFlutterLoginRegister() {
        return enableFlutterLoginRegister == null || enableFlutterLoginRegister.isEnable;
    }

    public boolean isEnableFlutterWithdrawSetting() {
        return enableFlutterWithdrawSetting;
    }

    public void setEnableFlutterWithdrawSetting(boolean enableFlutterWithdrawSetting) {
        this.enableFlutterWithdrawSetting = enableFlutterWithdrawSetting;
    }

    public boolean isEnableQuickOrder() {
        return enableQuickOrder == null || enableQuickOrder.isEnable;
    }

    public boolean isFearGreedIndexHomeCardEnable() {
        return fearGreedIndexHomeCardEnable == null || fearGreedIndexHomeCardEnable.isEnable;
    }

    /**
     * Gives null both when no map was configured and when the country has no entry, so callers
     * must handle null either way.
     */
    public GeetestDomainDto getGeetestDomainByCountry(String country) {
        if (geetestDomain == null) return null;
        return geetestDomain.get(country);
    }

    /**
     * Builds a new default on every call while the field is null, unlike the getters that store
     * their fallback.
     */
    public CheckNotificationPermissionConfig getCheckNotificationPermissionConfig() {
        if (mCheckNotificationPermissionConfig != null) return mCheckNotificationPermissionConfig;
        return new CheckNotificationPermissionConfig(true, 5);
    }

    @NonNull
    public EnableConfig getBeginnerBenefits() {
        if (mBeginnerBenefits != null) return mBeginnerBenefits;
        return new EnableConfig(true);
    }

    /**
     * Builds a new disabled fallback with coin "USDT" on every call while the littleExchange key
     * is absent.
     */
    private LittleExchangeConfig getLittleExchangeConfig() {
        if (mLittleExchangeConfig != null) return mLittleExchangeConfig;
        return new LittleExchangeConfig(false, "USDT");
    }
}
