/*
 * Holds one currency's futures account figures as strings and derives display text from them:
 * expiry tips, a deduction-rate hint, an icon URL and visibility flags. Each tip compares a
 * corrected current time with a stored expiry in milliseconds and returns an empty string once
 * that expiry has passed, so an expiry never set, still 0, also yields "". Label text comes from
 * ResourceStrings keys and times are formatted by DateUtils. The class is Serializable, so every
 * field it adds must be of a serializable type.
 */
package com.ixlatix.mvp.model.entity.assets;

import android.text.TextUtils;

import com.ixlatix.app.MyApplication;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.utilslib.DecimalUtils;

import java.io.Serializable;

public class FuturesItemEntity implements Serializable {

    /**
     * An amount cut to 4 decimals must be above this value for the last bonus or the fee deduction
     * row to show.
     */
    private static final String SHOW_LAST_BONUS_THRESHOLD = "0";

    private String currency;
    private String icon;

    private String walletBalance;
    private String profit;
    private String netValue;
    private String available;
    private String netBalance;
    private String lastBonus; // 体验金后
    private long lastBonusExpireTime; // 体验金lastBonus后过期时间
    private String lastBonusDiscountRatio;
    private String feeTokenDeductRatio; // 手续费抵扣比例

    private String contributeMarginAmount; // 注资
    private String debtAmount; // 欠款
    private String frozen; // 冻结

    private String voucher; // 体验金
    private String voucherUsing; // 使用的体验金
    private long bonusExpireTime; // 体验金过期时间

    private String feeToken; // 合约抵扣金额
    private long feeTokenExpireTime; // 合约抵扣金额bonus过期时间


    private String position;


    /**
     * USDT-prefixed counterparts of the balance fields above, stored and returned unchanged.
     */
    private String usdtWalletBalance;
    private String usdtProfit;
    private String usdtNetValue;
    private String usdtAvailable;
    private String usdtNetBalance;

    private String bonus;
    public String getAvailable() {
        return available;
    }

    public String getBonus() {
        return bonus;
    }

    /**
     * Adds the app's getTimestamp value to the device clock. While that corrected time is before
     * lastBonusExpireTime, it returns the expiry label and the formatted time joined by a newline.
     * It does not check lastBonus itself.
     */
    public String getBonusAfterDeductionExpireTips() {
        long now = System.currentTimeMillis() + MyApplication.getApp().getTimestamp();
        return now < lastBonusExpireTime ?
                TextUtil.joinWithNewline(ResourceStrings.getString("ob_assets_bonus_expiration"), DateUtils.formatDateTimeDashSeconds(lastBonusExpireTime)) : "";
    }

    /**
     * Needs both a bonus that DecimalUtils.isPositive accepts and a corrected time before
     * bonusExpireTime; a zero or negative bonus gives "" even when the expiry still lies ahead.
     */
    public String getBonusExpireTips() {
        long now = System.currentTimeMillis() + MyApplication.getApp().getTimestamp();
        return DecimalUtils.isPositive(bonus) && now < bonusExpireTime ?
                TextUtil.joinWithNewline(ResourceStrings.getString("ob_assets_bonus_expiration"), DateUtils.formatDateTimeDashSeconds(bonusExpireTime)) : "";
    }

    public String getContributeMarginAmount() {
        return contributeMarginAmount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDebtAmount() {
        return debtAmount;
    }

    /**
     * Same pattern as the bonus tips, but it takes the current time from
     * DateUtils.getCorrectedTimeMillis and checks only feeTokenExpireTime.
     */
    public String getFeeDeductionExpireTips() {
        long now = DateUtils.getCorrectedTimeMillis();
        return now < feeTokenExpireTime ?
                TextUtil.joinWithNewline(ResourceStrings.getString("ob_assets_bonus_expiration"), DateUtils.formatDateTimeDashSeconds(feeTokenExpireTime)) : "";
    }

    public String getFeeToken() {
        return feeToken;
    }

    public String getFeeTokenDeductRatio() {
        return feeTokenDeductRatio;
    }

    public long getFeeTokenExpireTime() {
        return feeTokenExpireTime;
    }

    public String getFrozen() {
        return frozen;
    }

    /**
     * A non-empty icon that already starts with the base URL is returned unchanged. Anything else,
     * null and empty included, goes through Api.getImageUrl.
     */
    public String getIcon() {
        if (!TextUtils.isEmpty(icon) && icon.startsWith(Api.getBaseUrl())) {
            return icon;
        }
        return Api.getImageUrl(icon);
    }

    public String getLastBonus() {
        return lastBonus;
    }
    /**
     * With a positive ratio, it multiplies the ratio by 100, adds a percent sign, wraps the result
     * left-to-right and puts it into the deduction-by-rate string; for example 0.25 becomes 25%.
     * Otherwise it returns the plain later-deduction text.
     */
    public String getLastBonusDiscountHint() {
        return DecimalUtils.isPositive(lastBonusDiscountRatio)
                ? ResourceStrings.formatString("ob_bonus_deduction_by_rate",
                        TextUtil.wrapLtr(TextUtil.concat(DecimalUtils.multiplyStripped(lastBonusDiscountRatio,"100"), "%")))
                : ResourceStrings.getString("ob_bonus_later_deduction");
    }

    public long getLastBonusExpireTime() {
        return lastBonusExpireTime;
    }

    public String getNetBalance() {
        return netBalance;
    }

    public String getNetValue() {
        return netValue;
    }

    public String getPosition() {
        return position;
    }

    public String getProfit() {
        return profit;
    }

    public String getUsdtAvailable() {
        return usdtAvailable;
    }

    public String getUsdtNetBalance() {
        return usdtNetBalance;
    }

    public String getUsdtNetValue() {
        return usdtNetValue;
    }

    public String getUsdtProfit() {
        return usdtProfit;
    }

    public String getUsdtWalletBalance() {
        return usdtWalletBalance;
    }

    public String getVoucher() {
        return voucher;
    }

    public String getVoucherUsing() {
        return voucherUsing;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    /**
     * Truncating first means a fee token of 0.00009 becomes 0.0000 and stays hidden, while 0.0001
     * is shown.
     */
    public boolean isVisibleFeeDeduction() {
        return DecimalUtils.compare(DecimalUtils.truncate(feeToken, 4), SHOW_LAST_BONUS_THRESHOLD) > 0;
    }

    /**
     * Applies the same 4-decimal rule to lastBonus, so a remainder below 0.0001 hides the row.
     */
    public boolean isVisibleOfLastBonus() {
        return DecimalUtils.compare(DecimalUtils.truncate(lastBonus, 4), SHOW_LAST_BONUS_THRESHOLD) > 0;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBonusExpireTime(long bonusExpireTime) {
        this.bonusExpireTime = bonusExpireTime;
    }

    public void setContributeMarginAmount(String contributeMarginAmount) {
        this.contributeMarginAmount = contributeMarginAmount;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDebtAmount(String debtAmount) {
        this.debtAmount = debtAmount;
    }

    public void setFeeToken(String feeToken) {
        this.feeToken = feeToken;
    }

    public void setFeeTokenDeductRatio(String feeTokenDeductRatio) {
        this.feeTokenDeductRatio = feeTokenDeductRatio;
    }

    public void setFeeTokenExpireTime(long feeTokenExpireTime) {
        this.feeTokenExpireTime = feeTokenExpireTime;
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLastBonus(String lastBonus) {
        this.lastBonus = lastBonus;
    }

    public void setLastBonusExpireTime(long lastBonusExpireTime) {
        this.lastBonusExpireTime = lastBonusExpireTime;
    }

    public void setNetBalance(String netBalance) {
        this.netBalance = netBalance;
    }

    public void setNetValue(String netValue) {
        this.netValue = netValue;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public void setUsdtAvailable(String usdtAvailable) {
        this.usdtAvailable = usdtAvailable;
    }

    public void setUsdtNetBalance(String usdtNetBalance) {
        this.usdtNetBalance = usdtNetBalance;
    }

    public void setUsdtNetValue(String usdtNetValue) {
        this.usdtNetValue = usdtNetValue;
    }

    public void setUsdtProfit(String usdtProfit) {
        this.usdtProfit = usdtProfit;
    }

    public void setUsdtWalletBalance(String usdtWalletBalance) {
        this.usdtWalletBalance = usdtWalletBalance;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public void setVoucherUsing(String voucherUsing) {
        this.voucherUsing = voucherUsing;
    }

    public void setWalletBalance(String walletBalance) {
        this.walletBalance = walletBalance;
    }
}
