/*
 * Models one currency's balances and deposit and withdraw settings, with a nested Chain for each
 * network it can move on. The outer object answers some questions from its own fields and others
 * by scanning its chains: each disable-reason getter takes the first chain whose currency equals
 * the outer currency. Chain also serves as a list row through MultiItemEntity, where viewType
 * picks the layout, and it can be shallow-copied with clone. Both classes are Serializable, so the
 * whole object, chains included, can go through Java serialization.
 */
package com.ixlatix.mvp.model.entity.assets;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.mvp.model.api.Api;

import java.io.Serializable;
import java.util.List;

public class CurrencyInfoDetailEntity implements Serializable {

    private String available; //可用  币币 资金 余额
    /**
     * Each Chain must itself be Serializable, because serializing this object also serializes
     * every element of this list.
     */
    private List<Chain> chains;
    private String currency; //币种 如 BTC
    private String currencyDisplayName; //用于展示的币种名称
    private String currencyFullName; //币种全名：用于展示
    private int currencyStatus; //币种状态
    private boolean enableDeposit; //是否支持充值 根据此字段判断币种是否可充值
    private boolean enableWithdraw; //是否支持提现 根据此字段判断币种是否可提现
    private String frozen; //冻结
    private String icon; //币种图标的相对路径
    private String marketType; //是否已离线 UNLINE 已离线
    private List<String> markets;
    private String originUsdtTotal; //usdt汇率总量
    /**
     * Boxed, so it stays null until setScale is given a value; callers that unbox it need a null
     * check.
     */
    private Integer scale;
    private int status;
    private boolean supportMemo; //是否支持Memo
    private String total; //币种总额
    private String usdtAvailable; //折算usdt可用
    private String usdtFrozen; //折算usdt冻结


    public String getAvailable() {
        return available;
    }

    public List<Chain> getChains() {
        return chains;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Uses currencyDisplayName when it is non-empty; otherwise asks MarketListManager for the
     * alias of the raw currency. For example, an empty display name with currency "BTC" returns
     * getDisplayAlias("BTC").
     */
    public String getCurrencyDisplay() {
        return TextUtils.isEmpty(currencyDisplayName) ? MarketListManager.getInstance().getDisplayAlias(currency) : currencyDisplayName;
    }

    public String getCurrencyDisplayName() {
        return currencyDisplayName;
    }

    public String getCurrencyFullName() {
        return currencyFullName;
    }

    public int getCurrencyStatus() {
        return currencyStatus;
    }

    /**
     * @return 取币种下的 disableDepositReason
     */
    public String getDisableDepositReason() {
        // Walks the chains in list order and returns the reason from the first chain whose
        // currency equals this.currency. A null list, no matching chain, or a null outer currency
        // all give "".
        if (chains != null) {
            for (Chain chain : chains) {
                // Null entries in the list are skipped rather than stopping the scan.
                if (chain == null) {
                    continue;
                }
                // Chain.getCurrency never returns null, because it replaces null or empty with ""
                // and stores that, so equals here cannot throw; the call does write back into the
                // chain.
                String currency = chain.getCurrency();
                if (currency.equals(this.currency)) {
                    return chain.getDisableDepositReason();
                }
            }
        }
        // Returns the empty string, never null, when nothing matches, but a matched chain's own
        // reason may still be null.
        return "";
    }

    /**
     * @return 取币种下的 disableWithdrawReason
     */
    public String getDisableWithdrawReason() {
        // Same scan as getDisableDepositReason, but returns the first matching chain's withdraw
        // reason.
        if (chains != null) {
            for (Chain chain : chains) {
                if (chain == null) {
                    continue;
                }
                String currency = chain.getCurrency();
                if (currency.equals(this.currency)) {
                    return chain.getDisableWithdrawReason();
                }
            }
        }
        return "";
    }

    /**
     * These outer flags are stored apart from each Chain's own enableDeposit and enableWithdraw,
     * and nothing here keeps them in step.
     */
    public boolean isEnableDeposit() {
        return enableDeposit;
    }

    public boolean isEnableWithdraw() {
        return enableWithdraw;
    }

    public boolean isSupportMemo() {
        return supportMemo;
    }

    public String getFrozen() {
        return frozen;
    }

    public String getIcon() {
        // Always passes the stored value through Api.getImageUrl, even when it is null or already
        // a full URL. CurrencyItemEntity.getIcon instead skips that step for values that start
        // with the base URL.
        return Api.getImageUrl(icon);
    }

    public String getMarketType() {
        return marketType;
    }

    public List<String> getMarkets() {
        return markets;
    }

    public String getOriginUsdtTotal() {
        return originUsdtTotal;
    }

    public Integer getScale() {
        return scale;
    }

    public int getStatus() {
        return status;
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


    public void setAvailable(String available) {
        this.available = available;
    }

    public void setChains(List<Chain> chains) {
        this.chains = chains;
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

    public void setCurrencyStatus(int currencyStatus) {
        this.currencyStatus = currencyStatus;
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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMarketType(String marketType) {
        this.marketType = marketType;
    }

    public void setMarkets(List<String> markets) {
        this.markets = markets;
    }

    public void setOriginUsdtTotal(String originUsdtTotal) {
        this.originUsdtTotal = originUsdtTotal;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupportMemo(boolean supportMemo) {
        this.supportMemo = supportMemo;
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

    /**
     * Holds one network for the currency, with its deposit address, fees, limits and tips. The
     * view type and selection state sit alongside the data fields, so the same object can back a
     * list row.
     */
    public static class Chain implements Serializable, MultiItemEntity, Cloneable {

        /**
         * Values returned by getItemType, which a multi-item list adapter uses to choose between a
         * normal row and an empty-state row.
         */
        public static final class ViewType {
            public static final int TYPE_NORMAL_ITEM = 0;
            public static final int TYPE_NO_DATA = 1;
        }

        public static final int SORT_TOP = 1;

        private String address;//充币的链地址
        private String chainName;//链名称
        private String contractAddress;//充币链的合约地址
        private String currency;//币种名称
        private Long depositConfirmNum;//币种到账所需要的最小确认数
        private String depositFee;//充币费用的说明
        private String depositTip;//充币注意事项说明
        private String disableDepositReason; //不能充币的原因
        private String disableWithdrawReason;//不能提币的原因
        private boolean enableDeposit;//是否可以充币
        private boolean enableWithdraw;//是否可以提币
        private String explorerUrl;//该链的区块链浏览器地址
        /**
         * Plain int with default 0 that is only stored and returned here; SORT_TOP names the value
         * 1.
         */
        private int localSort;
        private String maximumWithdraw;//最大提币数量
        private String minimumDeposit;//最小充值金额
        private String minimumWithdraw;//最小提币金额
        /**
         * Primitive here, so an unset scale reads as 0, whereas the outer class keeps scale as a
         * nullable Integer.
         */
        private int scale;//币种的精度，可保留位数
        private String walletType;//该提币链下钱包地址类型
        private String withdrawEstimateTime;//提币预计到账时间
        private String withdrawFee;//提币费用
        private String withdrawLimit;//提币限制说明
        private String withdrawTip;//提币注意事项说明
        /**
         * Starts as TYPE_NORMAL_ITEM, so a chain built without setViewType is shown as a normal
         * row.
         */
        private int viewType = 0;

        private boolean supportMemo;//是否支持Memo
        /**
         * UI state kept on the entity; it is not transient, so it is serialized and copied by
         * clone along with the data.
         */
        private boolean isSelected;

        public String getAddress() {
            return address;
        }

        public String getChainName() {
            // Returns "" for null or empty without changing the field, so callers never receive
            // null.
            if (TextUtils.isEmpty(chainName)) {
                return "";
            }
            return chainName;
        }

        public String getContractAddress() {
            return contractAddress;
        }

        public String getCurrency() {
            // Unlike the other empty-string getters, this one writes "" back into the field, so a
            // later serialization or clone sees "" instead of null.
            if (TextUtils.isEmpty(currency)) {
                currency = "";
            }
            return currency;
        }

        public Long getDepositConfirmNum() {
            return depositConfirmNum;
        }

        public String getDepositFee() {
            return depositFee;
        }

        public String getDepositTip() {
            return depositTip;
        }

        public String getDisableDepositReason() {
            return disableDepositReason;
        }

        public String getDisableWithdrawReason() {
            return disableWithdrawReason;
        }

        public String getExplorerUrl() {
            return explorerUrl;
        }

        @Override
        public int getItemType() {
            // Reports viewType to the multi-item adapter, so setViewType directly changes which
            // layout the row uses.
            return viewType;
        }

        public int getLocalSort() {
            return localSort;
        }

        public String getMaximumWithdraw() {
            return maximumWithdraw;
        }

        public String getMinimumDeposit() {
            return minimumDeposit;
        }

        public String getMinimumWithdraw() {
            return minimumWithdraw;
        }

        public int getScale() {
            return scale;
        }

        public int getViewType() {
            return viewType;
        }

        public String getWalletType() {
            // Same null-or-empty to "" rule as getChainName, without writing back.
            if (TextUtils.isEmpty(walletType)) {
                return "";
            }
            return walletType;
        }

        public String getWithdrawEstimateTime() {
            return withdrawEstimateTime;
        }

        public String getWithdrawFee() {
            return withdrawFee;
        }

        public String getWithdrawLimit() {
            return withdrawLimit;
        }

        public String getWithdrawTip() {
            return withdrawTip;
        }

        public boolean isEnableDeposit() {
            return enableDeposit;
        }

        public boolean isEnableWithdraw() {
            return enableWithdraw;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public boolean isSupportMemo() {
            return supportMemo;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChainName(String chainName) {
            this.chainName = chainName;
        }

        public void setContractAddress(String contractAddress) {
            this.contractAddress = contractAddress;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setDepositConfirmNum(Long depositConfirmNum) {
            this.depositConfirmNum = depositConfirmNum;
        }

        public void setDepositFee(String depositFee) {
            this.depositFee = depositFee;
        }

        public void setDepositTip(String depositTip) {
            this.depositTip = depositTip;
        }

        public void setDisableDepositReason(String disableDepositReason) {
            this.disableDepositReason = disableDepositReason;
        }

        public void setDisableWithdrawReason(String disableWithdrawReason) {
            this.disableWithdrawReason = disableWithdrawReason;
        }

        public void setEnableDeposit(boolean enableDeposit) {
            this.enableDeposit = enableDeposit;
        }

        public void setEnableWithdraw(boolean enableWithdraw) {
            this.enableWithdraw = enableWithdraw;
        }

        public void setExplorerUrl(String explorerUrl) {
            this.explorerUrl = explorerUrl;
        }

        public void setLocalSort(int localSort) {
            this.localSort = localSort;
        }

        public void setMaximumWithdraw(String maximumWithdraw) {
            this.maximumWithdraw = maximumWithdraw;
        }

        public void setMinimumDeposit(String minimumDeposit) {
            this.minimumDeposit = minimumDeposit;
        }

        public void setMinimumWithdraw(String minimumWithdraw) {
            this.minimumWithdraw = minimumWithdraw;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSupportMemo(boolean supportMemo) {
            this.supportMemo = supportMemo;
        }

        /**
         * Meant for ViewType constants; any other value reaches the adapter unchanged.
         */
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setWalletType(String walletType) {
            this.walletType = walletType;
        }

        public void setWithdrawEstimateTime(String withdrawEstimateTime) {
            this.withdrawEstimateTime = withdrawEstimateTime;
        }

        public void setWithdrawFee(String withdrawFee) {
            this.withdrawFee = withdrawFee;
        }

        public void setWithdrawLimit(String withdrawLimit) {
            this.withdrawLimit = withdrawLimit;
        }

        public void setWithdrawTip(String withdrawTip) {
            this.withdrawTip = withdrawTip;
        }

        @NonNull
        @Override
        public Chain clone() {
            Chain entity = null;
            try {
                // Object.clone makes a shallow copy: primitives are copied and string references
                // are shared, so toggling isSelected or viewType on the copy leaves the original
                // alone.
                entity = (Chain) super.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
                // Chain implements Cloneable, so super.clone does not throw here; if it ever did,
                // the original object itself would be returned instead of a copy.
                return this;
            }
            return entity;
        }
    }
}
