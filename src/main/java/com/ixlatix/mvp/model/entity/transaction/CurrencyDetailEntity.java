/*
 * Holds one coin's detail record as parsed by Gson and turns its raw strings into display text.
 * Most display getters return "--" when a value is null or empty, and some also when it is a
 * sentinel such as "0" or "-1". Prices gain a "$" prefix and rank gains a "No." prefix. The name
 * and introduction getters read the current app language from CacheUtils on each call, and the
 * display-name getter falls back to a MarketListManager alias, so results can change between calls
 * without any field changing.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.contract.address.ContractAddress;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.BigDecimalUtils;
import com.ixlatix.app.utils.CacheUtils;
import com.ixlatix.app.utils.LanguageType;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.utilslib.DataGuard;
import com.ixlatix.utilslib.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

// 币种详情
public class CurrencyDetailEntity {
    /**
     * With an alternate name, Gson accepts either "allTimeHigh" or "high" from incoming JSON and
     * uses the value name when writing; the same holds for each field below that declares an
     * alternate.
     */
    @SerializedName(alternate = "high", value = "allTimeHigh")
    private String allTimeHigh;// 历史最高价格

    @SerializedName(alternate = "low", value = "allTimeLow")
    private String  allTimeLow;// 历史最低价格

    @SerializedName(alternate = "csy", value = "circulatingSupply")
    private String  circulatingSupply; //流通量

    @SerializedName(alternate = "cmcRank", value = "rank")
    private String rank;// 市值排名

    /**
     * Boxed Long, so it stays null when the key is absent instead of defaulting to 0.
     */
    @SerializedName(alternate = "ht", value = "highTimestamp")
    private Long highTimestamp;

    @SerializedName(alternate = "lt", value = "lowTimestamp")
    private Long lowTimestamp;

    @SerializedName(alternate = "mc", value = "marketCap")
    private String  marketCap; // 市值

    @SerializedName(alternate = "msy", value = "maxSupply")
    private String  maxSupply;// 最大供应量

    @SerializedName(alternate = "tsy", value = "totalSupply")
    private String  totalSupply;// 总供应量
    private String closePrice;
    private String nameEn;
    /**
     * Primitive int, so it is 0 when the JSON lacks it, and getAllTimeHigh then truncates to zero
     * decimal places.
     */
    private int priceScale;  //币种价格精度
    /**
     * 中文简介
     */
    private String introduceCn;

    /**
     * 英文简介
     */
    private String introduceEn;

    /**
     * 是否显示合约信息
     */
    @SerializedName("isShowContractAddress")
    private int isShowContractAddress;

    /**
     * Only the int 1 counts as true; 0, any other number, or an absent key reads as false.
     */
    public boolean isShowContractAddress(){
        return isShowContractAddress == 1;
    }

    /**
     * Shares the getter's name but takes a boolean and stores it as 1 or 0, the same encoding the
     * getter reads.
     */
    public void isShowContractAddress(boolean isShowContractAddress){
        this.isShowContractAddress = isShowContractAddress ? 1:0;
    }

    /**
     * 全称
     */
    private String seoFullName;

    /**
     * 简称
     */
    private String seoShortName;
    /**
     * 白皮书链接
     */
    private String whiteBookUrl;
    /**
     * 流通量
     */
    private String circulationAmount;
    /**
     * 区块浏览器链接
     */
    private String explorerUrl;
    /**
     * 名称
     */
    private String name;
    /**
     * 中文名称
     */
    private String nameCn;
    /**
     * 图标
     */
    private String icon;
    private String id;

    /**
     * 发行数量
     */
    private String issueAmount;
    private String issuePrice;
    private String issuePriceToken;
    /**
     * 发行时间
     */
    private String issueTime;
    /**
     * 官网
     */
    private String website;
    /**
     * 充币状态
     */
    private String rechargeStatus;
    /**
     * 币种状态
     */
    private String tradeStatus;
    /**
     * 提币状态
     */
    private String withdrawStatus;
    /**
     * 合约地址
     */
    @SerializedName("contractAddressList")
    private List<ContractAddress> contractAddressList;

    private String displayName;

    /**
     * An explicit displayName wins; when it is null or empty, the alias that MarketListManager
     * gives for name is returned instead.
     */
    public String getDisplayName() {
        if(TextUtils.isEmpty(displayName)){
            return MarketListManager.getInstance().getDisplayAlias(name);
        }
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    /**
     * Returns the stored list itself, so changes made through it by a caller are seen by this
     * entity.
     */
    public List<ContractAddress> getContractAddressList() {
        return contractAddressList;
    }

    public void setContractAddressList(List<ContractAddress> contractAddressList) {
        this.contractAddressList = contractAddressList;
    }
    public int getPriceScale() {
        return priceScale;
    }



    /**
     * Both simplified and traditional Chinese settings pick introduceCn, and every other language
     * picks introduceEn. The chosen text is returned as is, with no fallback to the other language
     * when it is null or empty.
     */
    public String getIntroduceInfo() {
        String currentLanguage = CacheUtils.getCurrentLanguage(AppSession.getAppContext());
        if (LanguageType.CHINESE.getLanguage().equals(currentLanguage) || LanguageType.CHINESE_TW.getLanguage().equals(currentLanguage)) {
            return introduceCn;
        }
        return introduceEn;
    }


    public void setPriceScale(int priceScale) {
        this.priceScale = priceScale;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(String closePrice) {
        this.closePrice = closePrice;
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIssueAmount() {
        return issueAmount;
    }

    public void setIssueAmount(String issueAmount) {
        this.issueAmount = issueAmount;
    }

    public String getIssuePrice() {
        return issuePrice;
    }

    public void setIssuePrice(String issuePrice) {
        this.issuePrice = issuePrice;
    }

    public String getIssuePriceToken() {
        return issuePriceToken;
    }

    public void setIssuePriceToken(String issuePriceToken) {
        this.issuePriceToken = issuePriceToken;
    }

    /**
     * A null or empty issue time becomes "--", so callers always get a non-empty string.
     */
    public String getIssueTime() {
        if(TextUtils.isEmpty(issueTime)){
            return "--";
        }
        return issueTime;
    }

    public void setIssueTime(String issueTime) {
        this.issueTime = issueTime;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setIntroduceCn(String introduceCn) {
        this.introduceCn = introduceCn;
    }

    public void setIntroduceEn(String introduceEn) {
        this.introduceEn = introduceEn;
    }

    public String getSeoFullName() {
        return seoFullName;
    }

    public void setSeoFullName(String seoFullName) {
        this.seoFullName = seoFullName;
    }

    public String getSeoShortName() {
        return seoShortName;
    }

    public void setSeoShortName(String seoShortName) {
        this.seoShortName = seoShortName;
    }

    public String getWhiteBookUrl() {
        return whiteBookUrl;
    }

    public void setWhiteBookUrl(String whiteBookUrl) {
        this.whiteBookUrl = whiteBookUrl;
    }

    public String getCirculationAmount() {
        return circulationAmount;
    }

    public void setCirculationAmount(String circulationAmount) {
        this.circulationAmount = circulationAmount;
    }

    public String getExplorerUrl() {
        return explorerUrl;
    }

    public void setExplorerUrl(String explorerUrl) {
        this.explorerUrl = explorerUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Starts from name, then switches to nameCn only for simplified Chinese, or to nameEn for
     * every other language including traditional Chinese, when that preferred name is non-empty.
     * For example, with the traditional Chinese setting, nameEn empty and name "BTC", the result
     * is "BTC"; if all three are empty it is "--".
     */
    public String getCoinName() {
        String currentLanguage = CacheUtils.getCurrentLanguage(AppSession.getAppContext());
        String currencyName = name;
        if (LanguageType.CHINESE.getLanguage().equals(currentLanguage)) {
            if (!TextUtils.isEmpty(nameCn))
                currencyName = nameCn;
        }else {
            if (!TextUtils.isEmpty(nameEn))
                currencyName = nameEn;
        }
        if (!TextUtils.isEmpty(currencyName))
            return currencyName;
        return "--";
    }

    /**
     * The raw value is first truncated to priceScale decimals by DecimalUtils, then passed through
     * DataGuard.decrypt with true, and prefixed with "$"; null or empty gives "--".
     */
    public String getAllTimeHigh() {
        if (TextUtils.isEmpty(allTimeHigh)) return "--";
        return "$"+ DataGuard.decrypt(DecimalUtils.truncate(allTimeHigh,  priceScale),true);
    }

    public void setAllTimeHigh(String allTimeHigh) {
        this.allTimeHigh = allTimeHigh;
    }

    /**
     * Unlike getAllTimeHigh, the raw value goes to DataGuard.decrypt without being truncated to
     * priceScale.
     */
    public String getAllTimeLow() {
        if (TextUtils.isEmpty(allTimeLow)) return "--";
        return "$"+ DataGuard.decrypt(allTimeLow,true);
    }

    public void setAllTimeLow(String allTimeLow) {
        this.allTimeLow = allTimeLow;
    }

    /**
     * The "0" test is an exact string match, so a value like "0.0" is returned as is rather than
     * as "--".
     */
    public String getCirculatingSupply() {
        if (TextUtils.isEmpty(circulatingSupply) || circulatingSupply.equals("0")) return "--";
        return circulatingSupply;
    }

    public void setCirculatingSupply(String circulatingSupply) {
        this.circulatingSupply = circulatingSupply;
    }

    /**
     * Returns "--" for an empty or "0" circulating supply, or an empty or "-1" maxSupply, so none of
     * these reach the division. Otherwise it returns circulatingSupply divided by maxSupply at
     * scale 3, as a plain string.
     */
    public String getCirculatingSupplyRate() {
        if (TextUtils.isEmpty(circulatingSupply) || circulatingSupply.equals("0") || TextUtils.isEmpty(maxSupply) || maxSupply.equals("-1")) return "--";
        BigDecimal aBigDecimal = BigDecimal.valueOf(BigDecimalUtils.divideWithScale(circulatingSupply, maxSupply, 3));
        return String.valueOf(aBigDecimal);
    }

    /**
     * A rank of "0" counts as unranked; otherwise the text is prefixed, so "5" becomes "No.5".
     */
    public String getRank() {
        if(TextUtils.isEmpty(rank)||rank.equals("0")){
            return "--";
        }
        return "No."+rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public Long getHighTimestamp() {
        return highTimestamp;
    }

    public void setHighTimestamp(Long highTimestamp) {
        this.highTimestamp = highTimestamp;
    }

    public Long getLowTimestamp() {
        return lowTimestamp;
    }

    public void setLowTimestamp(Long lowTimestamp) {
        this.lowTimestamp = lowTimestamp;
    }

    /**
     * Passes the raw value to DecimalUtils.formatCompactFrom with the arguments 2, true and 2,
     * then adds "$"; null or empty gives "--".
     */
    public String getMarketCap() {
        if (TextUtils.isEmpty(marketCap)) return "--";
        return "$"+ DecimalUtils.formatCompactFrom(marketCap, 2,true, 2);
    }

    public void setMarketCap(String marketCap) {
        this.marketCap = marketCap;
    }

    /**
     * Returned raw, with no "--" substitution, unlike the supply getters above; a "-1" here is the
     * value getCirculatingSupplyRate rejects.
     */
    public String getMaxSupply() {
        return maxSupply;
    }

    public void setMaxSupply(String maxSupply) {
        this.maxSupply = maxSupply;
    }

    public String getTotalSupply() {
        return totalSupply;
    }

    public void setTotalSupply(String totalSupply) {
        this.totalSupply = totalSupply;
    }
}
