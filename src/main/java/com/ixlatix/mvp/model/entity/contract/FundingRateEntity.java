/*
 * Carries funding-rate figures for one symbol, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The rates stay Strings, so their precision is whatever the source
 * text held. writeToParcel and the Parcel constructor must handle the seven fields in the same
 * order and with the same types, or reads shift into the wrong fields. CREATOR is how the platform
 * reaches that constructor.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FundingRateEntity implements Parcelable {
    /**
     * fundingRate : 当前预计得资金费率
     * maxFundingRate : 当前最大得资金费率
     * minFundingRate : 最小资金费率
     * nextSettleTime : 下次结算时间，用于实时资金费率
     * timestamp : 结算时间，用于历史资金费率
     */

    private int collectCycle;
    /**
     * Gson fills this field from either the key fundingRate or the key rate, and writes it back
     * out under fundingRate.
     */
    @SerializedName(value = "fundingRate", alternate = {"rate"})
    private String fundingRate;
    private String maxFundingRate;
    private String minFundingRate;
    private String symbol;
    private long nextSettleTime;
    private long timestamp;


    public int getCollectCycle() {
        return collectCycle;
    }

    public String getFundingRate() {
        return fundingRate;
    }

    public String getMaxFundingRate() {
        return maxFundingRate;
    }

    public String getMinFundingRate() {
        return minFundingRate;
    }

    public long getNextSettleTime() {
        return nextSettleTime;
    }

    public String getSymbol() {
        return symbol;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCollectCycle(int collectCycle) {
        this.collectCycle = collectCycle;
    }

    public void setFundingRate(String fundingRate) {
        this.fundingRate = fundingRate;
    }

    public void setMaxFundingRate(String maxFundingRate) {
        this.maxFundingRate = maxFundingRate;
    }

    public void setMinFundingRate(String minFundingRate) {
        this.minFundingRate = minFundingRate;
    }

    public void setNextSettleTime(long nextSettleTime) {
        this.nextSettleTime = nextSettleTime;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The no-argument constructor is kept because declaring the Parcel constructor removes the
     * implicit one.
     */
    public FundingRateEntity() {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is symbol, the three rates, the cycle, then the two longs, which differs
        // from the declaration order; the Parcel constructor mirrors it exactly.
        dest.writeString(this.symbol);
        dest.writeString(this.fundingRate);
        dest.writeString(this.maxFundingRate);
        dest.writeString(this.minFundingRate);
        dest.writeInt(this.collectCycle);
        dest.writeLong(this.nextSettleTime);
        dest.writeLong(this.timestamp);
    }

    protected FundingRateEntity(Parcel in) {
        this.symbol = in.readString();
        this.fundingRate = in.readString();
        this.maxFundingRate = in.readString();
        this.minFundingRate = in.readString();
        this.collectCycle = in.readInt();
        this.nextSettleTime = in.readLong();
        this.timestamp = in.readLong();
    }

    /**
     * Parcelable requires this static field; createFromParcel delegates to the protected
     * constructor, and newArray supplies typed arrays of the requested size.
     */
    public static final Parcelable.Creator<FundingRateEntity> CREATOR = new Parcelable.Creator<FundingRateEntity>() {
        @Override
        public FundingRateEntity createFromParcel(Parcel source) {
            return new FundingRateEntity(source);
        }

        @Override
        public FundingRateEntity[] newArray(int size) {
            return new FundingRateEntity[size];
        }
    };
}
