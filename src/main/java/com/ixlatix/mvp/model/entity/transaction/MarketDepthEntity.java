/*
 * Parcelable holder for one trading pair's market-depth screen. It carries buy and sell order
 * lists, a recent-trade list, maximum buy and sell quantities, sum strings, flags, a cash rate and
 * the pair's info. TradingListBean and BuyOrSellListBean are the parcelable row types inside those
 * lists. The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * each class's CREATOR rebuilds it through that constructor. Callers fill an instance with
 * setters, and getCashRateEntity lazily supplies an empty cash rate when none was set.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixlatix.mvp.model.entity.account.CashRateEntity;
import com.ixlatix.mvp.model.entity.market.TradingOnEntity;

import java.util.List;

/**
 * 交易对详情
 */

public class MarketDepthEntity implements Parcelable {
    /**
     * 最大买量numberSum
     */
    private double maxBuyNum;
    /**
     * 最大卖量numberSum
     */
    private double maxSellNum;

    // buy list sum
    private String buySum;
    // sell list sum
    private String sellSum;
    /**
     * 是否同一个交易对
     */
    private boolean isSameTradPair = false;
    /**
     * 是否更新资产的价值
     */
    private boolean isUpdateAsset = false;
    /**
     * sell list 是否倒序显示
     */
    private boolean isSellListReverse = false;

    /**
     * May be null until set or unparceled; go through getCashRateEntity to read it so a default
     * instance is supplied.
     */
    private CashRateEntity cashRateEntity;
    /**
     * 交易对详情
     */
    private TradingOnEntity.ListBean tradingPariInfo = new TradingOnEntity.ListBean();
    /**
     * ETF 净值
     */
    private String etfNetWorth;
    /**
     * 买列表
     */
    private List<BuyOrSellListBean> buyList;

    /**
     * 卖列表
     */
    private List<BuyOrSellListBean> sellList;

    /**
     * 成交记录列表
     */
    private List<TradingListBean> tradingList;

    /**
     * Leaves all three lists null and tradingPariInfo as an empty ListBean from its field
     * initializer.
     */
    public MarketDepthEntity() {
    }

    /**
     * Read order must match writeToParcel field for field: two doubles, two strings, three boolean
     * bytes, pair info, buy list, cash rate, sell list, trade list. Swapping any two reads
     * misaligns every later field.
     */
    protected MarketDepthEntity(Parcel in) {
        maxBuyNum = in.readDouble();
        maxSellNum = in.readDouble();
        buySum = in.readString();
        sellSum = in.readString();
        // Booleans travel as one byte each, and any nonzero value reads back as true.
        isSameTradPair = in.readByte() != 0;
        isUpdateAsset = in.readByte() != 0;
        isSellListReverse = in.readByte() != 0;
        // The class loader of ListBean lets the parcel instantiate that type; a null written by
        // writeParcelable reads back as null here.
        tradingPariInfo = in.readParcelable(TradingOnEntity.ListBean.class
                .getClassLoader());
        // Each row is built through BuyOrSellListBean.CREATOR, and a list written as null comes
        // back as null.
        buyList = in.createTypedArrayList(BuyOrSellListBean.CREATOR);
        cashRateEntity = in.readParcelable(CashRateEntity.class.getClassLoader());
        sellList = in.createTypedArrayList(BuyOrSellListBean.CREATOR);
        tradingList = in.createTypedArrayList(TradingListBean.CREATOR);
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the protected constructor so field
     * order lives in one place.
     */
    public static final Creator<MarketDepthEntity> CREATOR = new Creator<MarketDepthEntity>() {
        @Override
        public MarketDepthEntity createFromParcel(Parcel in) {
            return new MarketDepthEntity(in);
        }

        @Override
        public MarketDepthEntity[] newArray(int size) {
            return new MarketDepthEntity[size];
        }
    };

    public double getMaxBuyNum() {
        return maxBuyNum;
    }

    public void setMaxBuyNum(double maxBuyNum) {
        this.maxBuyNum = maxBuyNum;
    }

    public double getMaxSellNum() {
        return maxSellNum;
    }

    public void setMaxSellNum(double maxSellNum) {
        this.maxSellNum = maxSellNum;
    }

    public boolean isSellListReverse() {
        return isSellListReverse;
    }

    public void setSellListReverse(boolean sellListReverse) {
        isSellListReverse = sellListReverse;
    }

    /**
     * The default is stored in the field, so repeated calls return the same object, and a later
     * writeToParcel writes it rather than null.
     */
    public CashRateEntity getCashRateEntity() {
        if (cashRateEntity == null) {
            cashRateEntity = new CashRateEntity();
        }
        return cashRateEntity;
    }

    public void setCashRateEntity(CashRateEntity cashRateEntity) {
        this.cashRateEntity = cashRateEntity;
    }

    public boolean isUpdateAsset() {
        return isUpdateAsset;
    }

    public void setUpdateAsset(boolean updateAsset) {
        isUpdateAsset = updateAsset;
    }

    /**
     * Non-null for a new instance, but setTradingPariInfo or unparceling a null can make it null.
     */
    public TradingOnEntity.ListBean getTradingPariInfo() {
        return tradingPariInfo;
    }

    public void setTradingPariInfo(TradingOnEntity.ListBean tradingPariInfo) {
        this.tradingPariInfo = tradingPariInfo;
    }

    public String getBuySum() {
        return buySum;
    }

    public void setBuySum(String buySum) {
        this.buySum = buySum;
    }

    public String getSellSum() {
        return sellSum;
    }

    public void setSellSum(String sellSum) {
        this.sellSum = sellSum;
    }

    public boolean isSameTradPair() {
        return isSameTradPair;
    }

    public void setSameTradPair(boolean sameTradPair) {
        isSameTradPair = sameTradPair;
    }

    public String getEtfNetWorth() {
        return etfNetWorth;
    }

    public void setEtfNetWorth(String etfNetWorth) {
        this.etfNetWorth = etfNetWorth;
    }

    public List<BuyOrSellListBean> getBuyList() {
        return buyList;
    }

    public void setBuyList(List<BuyOrSellListBean> buyList) {
        this.buyList = buyList;
    }

    public List<BuyOrSellListBean> getSellList() {
        return sellList;
    }

    public void setSellList(List<BuyOrSellListBean> sellList) {
        this.sellList = sellList;
    }

    public List<TradingListBean> getTradingList() {
        return tradingList;
    }

    public void setTradingList(List<TradingListBean> tradingList) {
        this.tradingList = tradingList;
    }

    /**
     * Write order is the contract that the Parcel constructor reads back. Add a new field at the
     * same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(maxBuyNum);
        dest.writeDouble(maxSellNum);
        dest.writeString(buySum);
        dest.writeString(sellSum);
        dest.writeByte((byte) (isSameTradPair ? 1 : 0));
        dest.writeByte((byte) (isUpdateAsset ? 1 : 0));
        dest.writeByte((byte) (isSellListReverse ? 1 : 0));
        dest.writeParcelable(tradingPariInfo, flags);
        // writeTypedList accepts a null list and marks it so createTypedArrayList returns null.
        dest.writeTypedList(buyList);
        dest.writeParcelable(cashRateEntity, flags);
        dest.writeTypedList(sellList);
        dest.writeTypedList(tradingList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * One executed trade. Number, price, time and type are kept as the raw strings received and
     * parceled as four strings in declaration order.
     */
    public static class TradingListBean implements Parcelable {
        /**
         * tradeNumber : 352.5639
         * tradePrice : 0.00316684
         * tradeTime : 16:47:57
         * tradeType : buy
         */

        private String tradeNumber;
        private String tradePrice;
        private String tradeTime;
        private String tradeType;

        public TradingListBean() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them.
         */
        protected TradingListBean(Parcel in) {
            tradeNumber = in.readString();
            tradePrice = in.readString();
            tradeTime = in.readString();
            tradeType = in.readString();
        }

        public static final Creator<TradingListBean> CREATOR = new Creator<TradingListBean>() {
            @Override
            public TradingListBean createFromParcel(Parcel in) {
                return new TradingListBean(in);
            }

            @Override
            public TradingListBean[] newArray(int size) {
                return new TradingListBean[size];
            }
        };

        public String getTradeNumber() {
            return tradeNumber;
        }

        public void setTradeNumber(String tradeNumber) {
            this.tradeNumber = tradeNumber;
        }

        public String getTradePrice() {
            return tradePrice;
        }

        public void setTradePrice(String tradePrice) {
            this.tradePrice = tradePrice;
        }

        public String getTradeTime() {
            return tradeTime;
        }

        public void setTradeTime(String tradeTime) {
            this.tradeTime = tradeTime;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tradeNumber);
            dest.writeString(tradePrice);
            dest.writeString(tradeTime);
            dest.writeString(tradeType);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * One order-book row. The int viewType is written first and the four strings follow in
     * declaration order. There is no no-arg constructor, so every row must be created with a view
     * type.
     */
    public static class BuyOrSellListBean implements Parcelable {
        /**
         * 类别:买， 卖
         */
        private int viewType;
        /**
         * tradeAmountSum : 0.00317748
         * tradeNo :
         * tradeNumberSum : 0.1844
         * tradePrice : 0.01723922
         */

        private String tradeAmountSum;
        private String tradeNo;
        private String tradeNumberSum;
        private String tradePrice;

        public BuyOrSellListBean(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Order must mirror writeToParcel below: viewType int, then amount sum, number, quantity
         * sum and price.
         */
        protected BuyOrSellListBean(Parcel in) {
            viewType = in.readInt();
            tradeAmountSum = in.readString();
            tradeNo = in.readString();
            tradeNumberSum = in.readString();
            tradePrice = in.readString();
        }

        public static final Creator<BuyOrSellListBean> CREATOR = new Creator<BuyOrSellListBean>() {
            @Override
            public BuyOrSellListBean createFromParcel(Parcel in) {
                return new BuyOrSellListBean(in);
            }

            @Override
            public BuyOrSellListBean[] newArray(int size) {
                return new BuyOrSellListBean[size];
            }
        };

        public String getTradeAmountSum() {
            return tradeAmountSum;
        }

        public void setTradeAmountSum(String tradeAmountSum) {
            this.tradeAmountSum = tradeAmountSum;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        /**
         * Null or empty stored values give "" when isEmptyString is true and "0" otherwise. For
         * example, a null value with getTradeNumberSum(false) yields "0", while a value of
         * "0.1844" is returned unchanged either way.
         */
        public String getTradeNumberSum(boolean isEmptyString) {
            if (TextUtils.isEmpty(tradeNumberSum)) {
                return isEmptyString ? "" : "0";
            }
            return tradeNumberSum;
        }

        public void setTradeNumberSum(String tradeNumberSum) {
            this.tradeNumberSum = tradeNumberSum;
        }

        public String getTradePrice() {
            return tradePrice;
        }

        public void setTradePrice(String tradePrice) {
            this.tradePrice = tradePrice;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }

        /**
         * Field order here defines the layout that the Parcel constructor above expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(viewType);
            dest.writeString(tradeAmountSum);
            dest.writeString(tradeNo);
            dest.writeString(tradeNumberSum);
            dest.writeString(tradePrice);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
