/*
 * Represents one currency's balance row: raw and formatted amounts, USDT-converted amounts,
 * display names, icon paths, and UI state such as a countdown label and a hide-small flag. The
 * name getters layer fallbacks: the display name falls back to the raw currency, and the UI name
 * then goes through MarketListManager as either a trading-pair name or a currency alias. For
 * ContentInfo and ByteCodec it gives the display name as both name and key, and available or
 * usdtTotal as the amounts. It sorts by usdtTotal through compareTo and can be shallow-copied with
 * clone.
 */
package com.ixlatix.mvp.model.entity.assets;

import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.utilslib.DecimalUtils;

import java.io.Serializable;

import distribution.ByteCodec;

import app.callback3.ContentInfo;

public class CurrencyItemEntity implements Serializable, Comparable<CurrencyItemEntity>, Cloneable, ContentInfo, ByteCodec {

    private String available; //可用余额
    private String currency; //币种
    private String currencyDisplayName; //用于展示的币种名称
    private String currencyFullName; //币种全名: 用于展示
    private String displayAlias;
    private String frozen; //冻结
    private String icon; //币种图标的相对路径
    private String iconFullUrl; //币种图标url
    private Boolean offline; //是否已离线 true:为已离线
    private String marketType; //是否已离线 UNLINE 已离线
    private String openTime;//解锁时间
    private String total; //币总额
    private String usdtAvailable; //usdt 可用
    private String usdtAvailableFiatFormatted;
    private String usdtFrozen; //usdt 冻结
    private String usdtTotal; //折合 usdt 总额
    private String unrealizedPnl;//未实现盈亏
    private String unrealizedPnlRate;//未实现盈亏率
    private String availableFormatted;
    /**
     * Starts as "0" rather than null, so a row never given a simplified total still returns a
     * value.
     */
    private String simplifiedTotal = "0";
    private String sort;//排序字段
    private boolean enableDeposit;//是否支持充币
    private boolean enableWithdraw;//是否支持提币
    private String originUsdtAvailable; //usdt 可用
    private String originUsdtTotal; //usdt 总额
    /**
     * A styled text object; clone copies only the reference, so the copy and the original share
     * it.
     */
    private SpannableString openTimeCountdownStr; //解锁时间
    private String uiDisplayName;//用于展示的display
    private String avgPrice; //币价格
    private String currencyStatusEnum;

    private boolean hiddenSmall = false;

    public CurrencyItemEntity() {
    }

    private String getDisplaySymbol(String symbol) {
        // Any "/" or "_" marks a trading pair: "BTC/USDT" or "BTC_USDT" goes to getDisplayName,
        // while "BTC" goes to getDisplayAlias. The symbol must be non-null because contains is
        // called on it.
        if (symbol.contains("/") || symbol.contains("_")) {
            //交易对使用对应规则
            return MarketListManager.getInstance().getDisplayName(symbol);
        } else {
            //使用币种的转换
            return MarketListManager.getInstance().getDisplayAlias(symbol);
        }
    }


    @Override
    public String getAmountAvailable() {
        // Interface view of the raw available string, identical to getAvailable.
        return available;
    }

    public String getAvailable() {
        return available;
    }

    public String getAvailableFormatted() {
        return availableFormatted;
    }

    public String getAvgPrice() {
        return avgPrice;
    }

    @Override
    public String getContentName() {
        // The interface name is the display name, the same value that getDistributionKey returns.
        return getCurrencyDisplay();
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyDisplay() {
        // An empty or null currencyDisplayName falls back to currency, so display name "" with
        // currency "ETH" gives "ETH". Unlike CurrencyInfoDetailEntity, there is no
        // MarketListManager lookup here.
        return TextUtils.isEmpty(currencyDisplayName) ? currency : currencyDisplayName;
    }

    public String getCurrencyDisplayName() {
        return currencyDisplayName;
    }

    public String getCurrencyFullName() {
        return currencyFullName;
    }

    public String getDisplayAliasOrCurrency() {
        // A separate fallback from getCurrencyDisplay: it reads displayAlias rather than
        // currencyDisplayName, and it also falls back to currency.
        if (TextUtils.isEmpty(displayAlias)) {
            return currency;
        } else {
            return displayAlias;
        }
    }

    @Override
    public String getDistributionKey() {
        return getCurrencyDisplay();
    }

    @Override
    public String getDistributionValue() {
        // The value is the USDT-converted total as a raw string, so parsing and null handling are
        // left to whatever consumes the pair.
        return usdtTotal;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getIcon() {
        // Keeps icon unchanged when it already starts with Api.getBaseUrl(); anything else,
        // including null or empty, goes through Api.getImageUrl.
        if (!TextUtils.isEmpty(icon) && icon.startsWith(Api.getBaseUrl())) {
            return icon;
        }
        return Api.getImageUrl(icon);
    }

    public String getIconFullUrl() {
        return iconFullUrl;
    }

    public String getMarketType() {
        return marketType;
    }

    public Boolean getOffline() {
        return offline;
    }

    public String getOpenTime() {
        return openTime;
    }

    public SpannableString getOpenTimeCountdownStr() {
        return openTimeCountdownStr;
    }

    public String getOriginUsdtAvailable() {
        return originUsdtAvailable;
    }

    public String getOriginUsdtTotal() {
        return originUsdtTotal;
    }

    public String getOriginalIcon() {
        // Returns the stored icon untouched, bypassing the resolution done in getIcon.
        return icon;
    }

    public String getSimplifiedTotal() {
        return simplifiedTotal;
    }

    public String getSort() {
        return sort;
    }

    public String getTotal() {
        return total;
    }

    public String getUiDisplayName() {
        // Recomputes from getCurrencyDisplay on each call and never reads the field written by
        // setUiDisplayName. If both the display name and currency are null, the contains check in
        // getDisplaySymbol throws a NullPointerException.
        return getDisplaySymbol(getCurrencyDisplay());
    }

    public String getUnrealizedPnl() {
        return unrealizedPnl;
    }

    public String getUnrealizedPnlRate() {
        return unrealizedPnlRate;
    }

    public String getUsdtAvailable() {
        return usdtAvailable;
    }

    public String getUsdtAvailableFiatFormatted() {
        return usdtAvailableFiatFormatted;
    }

    public String getUsdtFrozen() {
        return usdtFrozen;
    }

    public String getUsdtTotal() {
        return usdtTotal;
    }

    public boolean isEnableDeposit() {
        return enableDeposit;
    }

    public boolean isEnableWithdraw() {
        return enableWithdraw;
    }

    public boolean isHiddenSmall() {
        return hiddenSmall;
    }

    public boolean isOffline() {
        // A null offline counts as false here, while getOffline returns the raw Boolean, which may
        // be null.
        return offline != null && offline;
    }

    /**
     * 币是否已下线（marketType 为 UNLINE）
     */
    public boolean isUnLine() {
        // Calling equals on the literal means a null marketType gives false instead of throwing.
        return "UNLINE".equals(marketType);
    }


    public void setAvailable(String available) {
        this.available = available;
    }

    public void setAvailableFormatted(String availableFormatted) {
        this.availableFormatted = availableFormatted;
    }

    public void setAvgPrice(String avgPrice) {
        this.avgPrice = avgPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyDisplayName(String currencyDisplayName) {
        this.currencyDisplayName = currencyDisplayName;
    }

    public void setCurrencyFullName(String currencyFullName) {
        this.currencyFullName = currencyFullName;
    }

    public void setDisplayAlias(String displayAlias) {
        this.displayAlias = displayAlias;
    }

    public void setEnableDeposit(boolean enableDeposit) {
        this.enableDeposit = enableDeposit;
    }

    public void setEnableWithdraw(boolean enableWithdraw) {
        this.enableWithdraw = enableWithdraw;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setHiddenSmall(boolean hiddenSmall) {
        this.hiddenSmall = hiddenSmall;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIconFullUrl(String iconFullUrl) {
        this.iconFullUrl = iconFullUrl;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public void setOffline(Boolean offline) {
        this.offline = offline;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public void setOpenTimeCountdownStr(SpannableString openTimeCountdownStr) {
        this.openTimeCountdownStr = openTimeCountdownStr;
    }

    public void setOriginUsdtAvailable(String originUsdtAvailable) {
        this.originUsdtAvailable = originUsdtAvailable;
    }

    public void setOriginUsdtTotal(String originUsdtTotal) {
        this.originUsdtTotal = originUsdtTotal;
    }

    public void setSimplifiedTotal(String simplifiedTotal) {
        this.simplifiedTotal = simplifiedTotal;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUiDisplayName(String uiDisplayName) {
        this.uiDisplayName = uiDisplayName;
    }

    public void setUnrealizedPnl(String unrealizedPnl) {
        this.unrealizedPnl = unrealizedPnl;
    }

    public void setUnrealizedPnlRate(String unrealizedPnlRate) {
        this.unrealizedPnlRate = unrealizedPnlRate;
    }

    public void setUsdtAvailable(String usdtAvailable) {
        this.usdtAvailable = usdtAvailable;
    }

    public void setUsdtAvailableFiatFormatted(String usdtAvailableFiatFormatted) {
        this.usdtAvailableFiatFormatted = usdtAvailableFiatFormatted;
    }

    public void setUsdtFrozen(String usdtFrozen) {
        this.usdtFrozen = usdtFrozen;
    }

    public void setUsdtTotal(String usdtTotal) {
        this.usdtTotal = usdtTotal;
    }

    @NonNull
    @Override
    public CurrencyItemEntity clone() {
        // A fresh instance is made first, so the method still returns a non-null object if
        // super.clone throws. Because the class implements Cloneable, that does not happen, and
        // the shallow copy replaces the fresh instance.
        CurrencyItemEntity entity = new CurrencyItemEntity();
        try {
            // This is a shallow copy: the strings and the SpannableString are shared by reference
            // with the original.
            entity = (CurrencyItemEntity) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return entity;
    }

    @Override
    public int compareTo(CurrencyItemEntity entity) {
        // The other entity's usdtTotal is passed first, reversing the usual order. If
        // DecimalUtils.compare follows the standard sign convention, larger USDT totals sort
        // first.
        return DecimalUtils.compare(entity.getUsdtTotal(), this.getUsdtTotal());
    }

}
