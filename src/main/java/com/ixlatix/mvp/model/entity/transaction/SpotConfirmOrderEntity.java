/*
 * Carries the values of a spot order awaiting confirmation as plain strings plus two flags, and
 * implements Parcelable so the object can travel in an Android Intent or Bundle. writeToParcel and
 * the Parcel constructor must keep the same field order. CREATOR is what the framework calls to
 * rebuild an instance from a Parcel.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.os.Parcel;
import android.os.Parcelable;

public class SpotConfirmOrderEntity implements Parcelable {
    private String currency;
    private String market;
    private String triggerType;
    private String triggerPrice;
    private String price;
    private String amount;
    private String total;
    private String pnlRate;
    private boolean buy;
    private boolean largeOrder;

    /**
     * Every field is taken from the arguments unchanged. No parsing or formatting happens here, so
     * strings must already be in display form.
     */
    public SpotConfirmOrderEntity(
            String currency, String market, String triggerType,
            String triggerPrice, String price, String amount,
            String total, String pnlRate, boolean buy,
            boolean largeOrder
    ) {
        this.currency = currency;
        this.market = market;
        this.triggerType = triggerType;
        this.triggerPrice = triggerPrice;
        this.price = price;
        this.amount = amount;
        this.total = total;
        this.pnlRate = pnlRate;
        this.buy = buy;
        this.largeOrder = largeOrder;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMarket() {
        return market;
    }

    public String getPnlRate() {
        return pnlRate;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getTriggerPrice() {
        return triggerPrice;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isLargeOrder() {
        return largeOrder;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLargeOrder(boolean largeOrder) {
        this.largeOrder = largeOrder;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setPnlRate(String pnlRate) {
        this.pnlRate = pnlRate;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTriggerPrice(String triggerPrice) {
        this.triggerPrice = triggerPrice;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.market);
        dest.writeString(this.triggerType);
        dest.writeString(this.triggerPrice);
        dest.writeString(this.price);
        dest.writeString(this.amount);
        dest.writeString(this.total);
        dest.writeString(this.pnlRate);
        // Each boolean is written as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.buy ? (byte) 1 : (byte) 0);
        dest.writeByte(this.largeOrder ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the writeToParcel order, and any nonzero byte becomes true. Being
     * protected, it is reached from other packages only through CREATOR.
     */
    protected SpotConfirmOrderEntity(Parcel in) {
        this.currency = in.readString();
        this.market = in.readString();
        this.triggerType = in.readString();
        this.triggerPrice = in.readString();
        this.price = in.readString();
        this.amount = in.readString();
        this.total = in.readString();
        this.pnlRate = in.readString();
        this.buy = in.readByte() != 0;
        this.largeOrder = in.readByte() != 0;
    }

    /**
     * Parcelable requires this public static CREATOR field. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<SpotConfirmOrderEntity> CREATOR = new Creator<SpotConfirmOrderEntity>() {
        @Override
        public SpotConfirmOrderEntity createFromParcel(Parcel source) {
            return new SpotConfirmOrderEntity(source);
        }

        @Override
        public SpotConfirmOrderEntity[] newArray(int size) {
            return new SpotConfirmOrderEntity[size];
        }
    };
}
