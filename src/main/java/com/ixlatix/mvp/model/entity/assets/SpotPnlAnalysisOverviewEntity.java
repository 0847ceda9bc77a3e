/*
 * Carries a spot account overview: USDT strings at the top level, a string named other, and a list
 * of per-currency AssetsDTO records. Every field is a plain value with a getter and setter, and
 * nothing is parsed or checked here, so amounts remain strings and the caller decides how to
 * convert them. Several AssetsDTO fields are typed Object or as boxed Boolean and Integer. Those
 * fields can be null and must be cast or null-checked before use.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.util.List;

public class SpotPnlAnalysisOverviewEntity {
    /**
     * May be null if never set; no empty-list default is created here.
     */
    private List<AssetsDTO> assets;
    private String other;
    /**
     * Top-level USDT strings, alongside the same-named fields that each AssetsDTO carries.
     */
    private String usdtAvailable;
    private String usdtFrozen;
    private String usdtTotal;

    public List<AssetsDTO> getAssets() {
        return assets;
    }

    public String getOther() {
        return other;
    }

    public String getUsdtAvailable() {
        return usdtAvailable;
    }

    public String getUsdtFrozen() {
        return usdtFrozen;
    }

    public String getUsdtTotal() {
        return usdtTotal;
    }

    public void setAssets(List<AssetsDTO> assets) {
        this.assets = assets;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setUsdtAvailable(String usdtAvailable) {
        this.usdtAvailable = usdtAvailable;
    }

    public void setUsdtFrozen(String usdtFrozen) {
        this.usdtFrozen = usdtFrozen;
    }

    public void setUsdtTotal(String usdtTotal) {
        this.usdtTotal = usdtTotal;
    }

    /**
     * One currency's entry in the assets list. It holds balances both in the currency and in USDT,
     * flags for deposit, withdrawal and loop, and display data such as name, icon, scale and sort.
     */
    public static class AssetsDTO {
        private String available;
        private String currency;
        private String currencyDisplayName;
        private String currencyFullName;
        /**
         * The six disable-reason fields are typed Object, so whatever value is assigned is held as
         * is. A reader has to check its runtime type before treating it as text.
         */
        private Object disableDepositReason;
        private Object disableDepositReasonCN;
        private Object disableDepositReasonEN;
        private Object disableWithdrawReason;
        private Object disableWithdrawReasonCN;
        private Object disableWithdrawReasonEN;
        /**
         * Boxed Boolean: an unset flag is null. Using it directly in an if, or assigning it to a
         * boolean, unboxes it and throws NullPointerException.
         */
        private Boolean enableDeposit;
        private Boolean enableLoop;
        private Boolean enableWithdraw;
        private String frozen;
        private Boolean hiddenSmall;
        private String icon;
        /**
         * loopName and markets are also typed Object and carry no structure known to this class.
         */
        private Object loopName;
        private String marketType;
        private Object markets;
        private String posId;
        /**
         * scale and sort are boxed Integer, so they follow the same null-unboxing rule as the
         * Boolean flags.
         */
        private Integer scale;
        private Integer sort;
        /**
         * All amount fields are strings; no arithmetic or parsing happens in this class.
         */
        private String total;
        private String usdtAvailable;
        private String usdtFrozen;
        private String usdtTotal;

        public String getAvailable() {
            return available;
        }

        public String getCurrency() {
            return currency;
        }

        public String getCurrencyDisplayName() {
            return currencyDisplayName;
        }

        public String getCurrencyFullName() {
            return currencyFullName;
        }

        public Object getDisableDepositReason() {
            return disableDepositReason;
        }

        public Object getDisableDepositReasonCN() {
            return disableDepositReasonCN;
        }

        public Object getDisableDepositReasonEN() {
            return disableDepositReasonEN;
        }

        public Object getDisableWithdrawReason() {
            return disableWithdrawReason;
        }

        public Object getDisableWithdrawReasonCN() {
            return disableWithdrawReasonCN;
        }

        public Object getDisableWithdrawReasonEN() {
            return disableWithdrawReasonEN;
        }

        /**
         * Returns the Boolean as stored; a null result means the flag was never set.
         * Boolean.TRUE.equals(...) reads a null as false without throwing.
         */
        public Boolean getEnableDeposit() {
            return enableDeposit;
        }

        public Boolean getEnableLoop() {
            return enableLoop;
        }

        public Boolean getEnableWithdraw() {
            return enableWithdraw;
        }

        public String getFrozen() {
            return frozen;
        }

        /**
         * Follows the same null rule as getEnableDeposit.
         */
        public Boolean getHiddenSmall() {
            return hiddenSmall;
        }

        public String getIcon() {
            return icon;
        }

        public Object getLoopName() {
            return loopName;
        }

        public String getMarketType() {
            return marketType;
        }

        public Object getMarkets() {
            return markets;
        }

        public String getPosId() {
            return posId;
        }

        /**
         * May be null; passing it where an int is expected unboxes it and throws
         * NullPointerException.
         */
        public Integer getScale() {
            return scale;
        }

        public Integer getSort() {
            return sort;
        }

        public String getTotal() {
            return total;
        }

        public String getUsdtAvailable() {
            return usdtAvailable;
        }

        public String getUsdtFrozen() {
            return usdtFrozen;
        }

        public String getUsdtTotal() {
            return usdtTotal;
        }

        public void setAvailable(String available) {
            this.available = available;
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

        public void setDisableDepositReason(Object disableDepositReason) {
            this.disableDepositReason = disableDepositReason;
        }

        public void setDisableDepositReasonCN(Object disableDepositReasonCN) {
            this.disableDepositReasonCN = disableDepositReasonCN;
        }

        public void setDisableDepositReasonEN(Object disableDepositReasonEN) {
            this.disableDepositReasonEN = disableDepositReasonEN;
        }

        public void setDisableWithdrawReason(Object disableWithdrawReason) {
            this.disableWithdrawReason = disableWithdrawReason;
        }

        public void setDisableWithdrawReasonCN(Object disableWithdrawReasonCN) {
            this.disableWithdrawReasonCN = disableWithdrawReasonCN;
        }

        public void setDisableWithdrawReasonEN(Object disableWithdrawReasonEN) {
            this.disableWithdrawReasonEN = disableWithdrawReasonEN;
        }

        public void setEnableDeposit(Boolean enableDeposit) {
            this.enableDeposit = enableDeposit;
        }

        public void setEnableLoop(Boolean enableLoop) {
            this.enableLoop = enableLoop;
        }

        public void setEnableWithdraw(Boolean enableWithdraw) {
            this.enableWithdraw = enableWithdraw;
        }

        public void setFrozen(String frozen) {
            this.frozen = frozen;
        }

        public void setHiddenSmall(Boolean hiddenSmall) {
            this.hiddenSmall = hiddenSmall;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLoopName(Object loopName) {
            this.loopName = loopName;
        }

        public void setMarketType(String marketType) {
            this.marketType = marketType;
        }

        public void setMarkets(Object markets) {
            this.markets = markets;
        }

        public void setPosId(String posId) {
            this.posId = posId;
        }

        public void setScale(Integer scale) {
            this.scale = scale;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setUsdtAvailable(String usdtAvailable) {
            this.usdtAvailable = usdtAvailable;
        }

        public void setUsdtFrozen(String usdtFrozen) {
            this.usdtFrozen = usdtFrozen;
        }

        public void setUsdtTotal(String usdtTotal) {
            this.usdtTotal = usdtTotal;
        }
    }
}
