/*
 * Parcelable holder for a coin's rates and cash limits, all kept as strings, so it can be passed
 * between Android components.
 */
package com.ixlatix.mvp.model.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class CashRateEntity implements Parcelable {

    private String buyRate;
    private String cashLimitMax;
    private String cashLimitMin;
    private String cashRate;
    private String putUpRate;
    private String sellRate;
    private String vcoinId;

    /**
     * Leaves every field null.
     */
    public CashRateEntity() {
    }

    public String getBuyRate() {
        return buyRate;
    }

    public String getCashLimitMax() {
        return cashLimitMax;
    }

    public String getCashLimitMin() {
        return cashLimitMin;
    }

    public String getCashRate() {
        return cashRate;
    }

    public String getPutUpRate() {
        return putUpRate;
    }

    public String getSellRate() {
        return sellRate;
    }

    public String getVcoinId() {
        return vcoinId;
    }

    public void setBuyRate(String buyRate) {
        this.buyRate = buyRate;
    }

    public void setCashLimitMax(String cashMaxLimit) {
        this.cashLimitMax = cashMaxLimit;
    }

    public void setCashLimitMin(String cashMixLimit) {
        this.cashLimitMin = cashMixLimit;
    }

    public void setCashRate(String cashRate) {
        this.cashRate = cashRate;
    }

    public void setPutUpRate(String putUpRate) {
        this.putUpRate = putUpRate;
    }

    public void setSellRate(String sellRate) {
        this.sellRate = sellRate;
    }

    public void setVcoinId(String vcoinId) {
        this.vcoinId = vcoinId;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in CashRateEntity(Parcel) exactly, because values
     * are read back by position. Adding a field to only one side shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.buyRate);
        dest.writeString(this.cashLimitMax);
        dest.writeString(this.cashLimitMin);
        dest.writeString(this.cashRate);
        dest.writeString(this.putUpRate);
        dest.writeString(this.sellRate);
        dest.writeString(this.vcoinId);
    }

    /**
     * Reads the values in the same order as writeToParcel.
     */
    protected CashRateEntity(Parcel in) {
        this.buyRate = in.readString();
        this.cashLimitMax = in.readString();
        this.cashLimitMin = in.readString();
        this.cashRate = in.readString();
        this.putUpRate = in.readString();
        this.sellRate = in.readString();
        this.vcoinId = in.readString();
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<CashRateEntity> CREATOR =
            new Parcelable.Creator<CashRateEntity>() {
                @Override
                public CashRateEntity createFromParcel(Parcel source) {
                    return new CashRateEntity(source);
                }

                @Override
                public CashRateEntity[] newArray(int size) {
                    return new CashRateEntity[size];
                }
            };
}
