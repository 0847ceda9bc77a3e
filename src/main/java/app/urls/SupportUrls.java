/*
 * Builds the web addresses of help, policy, contract and earn pages, letting a loaded UrlConfig
 * override many of them by key. Most getters call loadSupportUrlValueByKeyIfHttpUrl, which returns
 * an override unchanged when UrlDomainUtils.isNotHttpUrl is false and otherwise routes it through
 * getSupportUrl. An empty result means no override, so the getter falls back to a built-in path,
 * usually also through getSupportUrl. getSupportUrl prefixes the current locale name, and
 * buildSupportUrl joins that onto the configured support host or a built-in host. resolveUrl
 * returns config values or defaults without that locale and host step.
 */
package app.urls;

import android.text.TextUtils;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.UrlDomainUtils;
import com.ixlatix.app.utils.UrlUtils;
import com.ixlatix.appconfig.data.UrlConfig;
import com.ixlatix.mvp.model.api.Api;

public class SupportUrls {

    public static String announcementUrl() {
        // Here the key and the getter share a name, but several keys differ from their getters.
        // For example, withdrawalFaqUrl reads withdrawalFAQsUrl and rateSettingUrl reads
        // rateSettingPath, so search by the key string when changing config.
        String token = loadSupportUrlValueByKeyIfHttpUrl("announcementUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/12053146980249") : token;
    }

    public static final class ContractInfoUrls {

        /**
         * Unlike the top-level getters, the contract information fallbacks are complete addresses
         * returned without a locale prefix.
         */
        public static String contractInfoIndexPriceUrl() {
            String token = loadSupportUrlValueByKeyIfHttpUrl("contractInfoIndexPriceUrl");
            return TextUtils.isEmpty(token) ? "https://futures.exchange.example/information/index_price" : token;
        }

        public static String contractInfoDetailUrl() {
            String token = loadSupportUrlValueByKeyIfHttpUrl("contractInfoDetailUrl");
            return TextUtils.isEmpty(token) ? "https://futures.exchange.example/information/contract_detail" : token;
        }

        public static String contractInfoFairPriceUrl() {
            String token = loadSupportUrlValueByKeyIfHttpUrl("contractInfoFairPriceUrl");
            return TextUtils.isEmpty(token) ? "https://futures.exchange.example/information/fair_price" : token;
        }

        public static String contractInfoFundingListUrl() {
            String token = loadSupportUrlValueByKeyIfHttpUrl("contractInfoFundingListUrl");
            return TextUtils.isEmpty(token) ? "https://futures.exchange.example/information/funding_list" : token;
        }

        public static String contractInfoRiskLimitUrl() {
            String token = loadSupportUrlValueByKeyIfHttpUrl("contractInfoRiskLimitUrl");
            return TextUtils.isEmpty(token) ? "https://futures.exchange.example/information/risk_limit" : token;
        }

        public static String contractBonusIntroduceUrl() {
            String token = loadSupportUrlValueByKeyIfHttpUrl("contractBonusIntroduce");
            // These last three fallbacks are relative paths returned as they are, without
            // getSupportUrl.
            return TextUtils.isEmpty(token) ? "/support/articles/17827791509790" : token;
        }

        public static String vouchersGuideUrl() {
            String token = loadSupportUrlValueByKeyIfHttpUrl("vouchersGuideUrl");
            return TextUtils.isEmpty(token) ? "/support/articles/17827791511804" : token;
        }

        public static String deductionBonusGuideUrl() {
            String token = loadSupportUrlValueByKeyIfHttpUrl("deductionBonusGuide");
            return TextUtils.isEmpty(token) ? "/support/articles/17827791512225" : token;
        }

    }

    public static final class CustomerServiceUrl {
        public static String customerServiceUrl() {
            // Reads the dedicated customer service field of the config rather than a support path
            // key. Both the configured and the built-in address pass through UrlUtils.resolveUrl.
            UrlConfig urlConfig = getUrlConfig();
            if (urlConfig == null || TextUtils.isEmpty(urlConfig.getCustomerServiceUrl())) {
                return UrlUtils.resolveUrl("https://www.exchange.example/support/online-chat");
            }
            return UrlUtils.resolveUrl(urlConfig.getCustomerServiceUrl());
        }
    }

    public static final class TapTradingUrl {
        public static String tapTradingUrl() {
            // Same pattern as the customer service address, using the tap trading field.
            UrlConfig urlConfig = getUrlConfig();
            if (urlConfig == null || TextUtils.isEmpty(urlConfig.getTapTradingUrl())) {
                return UrlUtils.resolveUrl("https://futures.testnet.exchange.example/tap/BTC_USDT");
            }
            return UrlUtils.resolveUrl(urlConfig.getTapTradingUrl());
        }
    }

    public static String privacyPolicyUrl() {
        // No config key exists for the privacy policy or terms pages; the fixed path goes straight
        // to UrlUtils.resolveUrl.
        return UrlUtils.resolveUrl("/privacypolicy");
    }

    public static String termsUrl() {
        return UrlUtils.resolveUrl("/terms");
    }

    public static String liquidationUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("liquidationUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/360042505431") : token;
    }

    public static String newsDetailUrl() {
        // resolveUrl returns the raw config value or this relative path, with no locale or host
        // added.
        return resolveUrl("newsDetailUrl", "/support/news");
    }

    public static String newsDetailUrlWithFilters(long id, String currency, String tokenSymbol, String filterType) {
        // Query parameters are added in a fixed order and only when non-empty: the first takes ?
        // and later ones take &, and theme is always appended. For example, id 7, currency USD, an
        // empty token and filterType hot give
        // <news>/7?currencyType=USD&filterType=hot&theme=<setting>.
        String url = TextUtil.concat(newsDetailUrl(), "/", String.valueOf(id));
        boolean hasParams = false;
        if (!TextUtils.isEmpty(currency)) {
            url = TextUtil.concat(url, "?", "currencyType=", currency);
            hasParams = true;
        }
        if (!TextUtils.isEmpty(tokenSymbol)) {
            url = TextUtil.concat(url, hasParams ? "&" : "?", "currency=", tokenSymbol);
            hasParams = true;
        }
        if (!TextUtils.isEmpty(filterType)) {
            url = TextUtil.concat(url, hasParams ? "&" : "?", "filterType=", filterType);
            hasParams = true;
        }
        // 追加主题参数
        url = TextUtil.concat(url, hasParams ? "&" : "?", "theme=", AppSession.getKlineThemeSetting());
        return url;
    }

    public static String mailNotReceivedUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("mailNotReceived");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/6344298350873") : token;
    }

    public static String userFeedbackUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("userFeedbackUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/requests") : token;
    }

    public static String passkeyGuideUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("passkeyGuideUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/17827791510189") : token;
    }

    public static String applyRiskControlUrl(){
        // Resolved with resolveUrl, so a configured value is used verbatim and the default stays
        // relative.
        return resolveUrl("applyRiskControl", "/support/apply-risk-control");
    }

    public static String rechargeHelpUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("rechargeHelpUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/360030441272") : token;
    }

    public static String withdrawalFaqUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("withdrawalFAQsUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/360020368251") : token;
    }

    public static String contractContractGuideUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("contractGuideUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/categories/360001303851?handleDefaultLocale=keep") : token;
    }

    public static String contractPositionUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("contractPositionUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/360052405892") : token;
    }

    public static String contractIntroductionUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("contractIntroductionUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/360044199392") : token;
    }

    public static String contractFundRateUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("contractFundRateUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/13322295212313") : token;
    }

    public static String rateSettingUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("rateSettingPath");
        return TextUtils.isEmpty(token) ? getSupportUrl("/fee") : token;
    }

    public static String rewardCenterUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("rewardCenter");
        return TextUtils.isEmpty(token) ? getSupportUrl("/activity/user-reward-center") : token;
    }

    public static String stopLimitOrderUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("stopLimitOrderUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/360037946752") : token;
    }

    public static String sumsubLivenessUrl() {
        return resolveUrl("sumsub-liveness", "/user/sumsub-liveness");
    }

    public static String subAccountManagerUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("subAccountManagerUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/user/sub-account") : token;
    }

    public static String contractMultiAssetFaqUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("contractMultiAssetFAQUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/17827791513800") : token;
    }

    public static String contractMultiAssetGuideUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("contractMultiAssetGuideUrl");
        return TextUtils.isEmpty(token) ? getSupportUrl("/support/articles/17827791513798") : token;
    }

    public static String earnDescriptionUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("earnDescription");
        return TextUtils.isEmpty(token) ? getSupportUrl("/activity/staking/introduction") : token;
    }

    public static String earnUnlockUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("earnUnlock");
        // The earnUnlock and earnFlexibleRedeem keys share the same built-in path, so they differ
        // only when configured.
        return TextUtils.isEmpty(token) ? getSupportUrl("/activity/activity-reward-records?type=2&from=OTHER&childrenType=flexible") : token;
    }

    public static String earnRecordUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("earnRecord");
        return TextUtils.isEmpty(token) ? getSupportUrl("/activity/activity-reward-records?type=2&from=OTHER&childrenType=staking") : token;
    }

    public static String earnFixedSubscribeUrl(String search) {
        String token = loadSupportUrlValueByKeyIfHttpUrl("earnFixedSubscribe");
        // search is appended after choosing between the override and the relative default, so the
        // chosen string must end where the search value belongs. With no override and search ETH
        // the result is /activity/staking?tab=fixed&search=ETH.
        return (TextUtils.isEmpty(token) ? "/activity/staking?tab=fixed&search=" : token) + search;
    }

    public static String earnFixedRedeemUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("earnFixedRedeem");
        return TextUtils.isEmpty(token) ? getSupportUrl("/activity/activity-reward-records?type=2&from=OTHER&childrenType=fixed") : token;
    }

    public static String earnFlexibleSubscribeUrl(String search) {
        String token = loadSupportUrlValueByKeyIfHttpUrl("earnFlexibleSubscribe");
        return (TextUtils.isEmpty(token) ? "/activity/staking?tab=defi&search=" : token) + search;
    }

    public static String earnFlexibleRedeemUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("earnFlexibleRedeem");
        return TextUtils.isEmpty(token) ? getSupportUrl("/activity/activity-reward-records?type=2&from=OTHER&childrenType=flexible") : token;
    }

    public static String earnSnapshotRulesUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("earnSnapshotRules");
        return TextUtils.isEmpty(token) ? getSupportUrl("/activity/staking/snapshot-rules") : token;
    }

    public static String logOutUrl() {
        // The log-out page has no config override and always goes through getSupportUrl.
        return getSupportUrl("/support/log-out");
    }


    public static String officialVerifyUrl() {
        // Built from the share base address rather than the support host, as
        // base/locale/official-verify, with no config lookup.
        String localeName = CacheUtils.getCurrentStandardName();
        return TextUtil.concat(AppSession.getShareBaseUrl(), "/", localeName, "/official-verify");
    }

    public static String activityCenterUrl() {
        String token = loadSupportUrlValueByKeyIfHttpUrl("activityCenter");
        return TextUtils.isEmpty(token) ? getSupportUrl("/activity/user-reward-center") : token;
    }

    // 配置值为相对路径时补全为完整的支持页地址
    public static String loadSupportUrlValueByKeyIfHttpUrl(String path) {
        // Returns an empty string when there is no config or no value for the key, and callers
        // test this with TextUtils.isEmpty to pick their fallback. A relative value such as
        // /support/x becomes a locale-prefixed address on the support host.
        UrlConfig urlConfig = getUrlConfig();
        if (urlConfig == null) {
            return "";
        }
        String token = urlConfig.getSupportUrlPath(path);
        if (TextUtils.isEmpty(token)) {
            return "";
        }

        if (!UrlDomainUtils.isNotHttpUrl(token)) {
            return token;
        }

        return getSupportUrl(token);
    }

    private static UrlConfig getUrlConfig() {
        // Fetched on every call rather than cached here, and the callers check for a null result.
        return AppConfigs.getUrlConfig().getUrlConfig();
    }

    private static String getSupportUrl(String path) {
        // In debug mode the path is returned untouched, without locale or host, so relative
        // defaults stay relative.
        if (Api.DEBUG_MODE) {
            return path;
        }
        // 添加当前应用语言的 standardName
        String localeName = CacheUtils.getCurrentStandardName();

        // 检查path是否以/开头
        if (path.startsWith("/")) {
            // Locale en with path /support/requests gives en/support/requests, and path fee gives
            // en/fee. path must be non-null, since startsWith is called on it.
            path = TextUtil.concat(localeName, path);
        } else {
            path = TextUtil.concat(localeName, "/", path);
        }
        return buildSupportUrl(path);
    }

    private static String buildSupportUrl(String url) {
        UrlConfig urlConfig = getUrlConfig();
        // An empty configured support host falls back to the built-in host, the same as a missing
        // config.
        if (urlConfig == null || TextUtils.isEmpty(urlConfig.getSupportUrl())) {
            return joinUrl("https://www.exchange.example", url);
        }
        return joinUrl(getUrlConfig().getSupportUrl(), url);

    }

    /**
     * Puts exactly one slash at the join when at most one side has one. Base h/ with /en/x and
     * base h with en/x both give h/en/x.
     */
    private static String joinUrl(String baseUrl, String path) {
        // 检查baseUrl是否以/结尾
        if (baseUrl.endsWith("/") && path.startsWith("/")) {
            // 如果baseUrl以/结尾，且path以/开头，去掉baseUrl末尾的/后拼接
            baseUrl = baseUrl.substring(0, baseUrl.length() - 1) + path;
        } else if (baseUrl.endsWith("/") || path.startsWith("/")) {
            // 如果baseUrl以/结尾，或者path以/开头，直接拼接
            baseUrl += path;
        } else {
            // 如果baseUrl不以/结尾，且path不以/开头，添加/
            baseUrl += "/" + path;
        }
        return baseUrl;
    }

    private static String resolveUrl(String pathKey, String defaultPath) {
        // Unlike loadSupportUrlValueByKeyIfHttpUrl, this adds no locale and joins no host to
        // either the config value or the default.
        UrlConfig urlConfig = getUrlConfig();
        if (urlConfig == null) {
            return defaultPath;
        }
        String token = urlConfig.getSupportUrlPath(pathKey);
        if (TextUtils.isEmpty(token)) {
            return defaultPath;
        }

        return token;
    }
}
