/*
 * Carries a partly filled spot market order as an immutable Parcelable, so it can pass between
 * Android components on its way to the dialog that reorders the rest. Each field is set once in
 * the constructor and read through a getter. writeToParcel and the Parcel constructor must keep
 * the same field order: buy as an int, then the four strings, then marketType.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A spot market order that was partly filled, kept so that the rest can be ordered again from
 * the partly-filled dialog.
 */
public class SpotContinueMarketOrderData implements Parcelable {

    private final boolean buy;
    private final String total;
    private final String inputQty;
    private final String lastPrice;
    private final String costQty;
    private final int marketType;

    public SpotContinueMarketOrderData(boolean buy, String total, String inputQty, String lastPrice, String costQty, int marketType) {
        this.buy = buy;
        this.total = total;
        this.inputQty = inputQty;
        this.lastPrice = lastPrice;
        this.costQty = costQty;
        this.marketType = marketType;
    }

    /**
     * Reads the fields back in writeToParcel's order. buy is true only when the stored int is 1,
     * and writing true stores 1 while false stores 0. Adding a field means changing both methods
     * together.
     */
    protected SpotContinueMarketOrderData(Parcel in) {
        this(in.readInt() == 1, in.readString(), in.readString(), in.readString(), in.readString(), in.readInt());
    }

    public boolean isBuy() {
        return buy;
    }

    public String getTotal() {
        return total;
    }

    public String getInputQty() {
        return inputQty;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getCostQty() {
        return costQty;
    }

    public int getMarketType() {
        return marketType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(buy ? 1 : 0);
        dest.writeString(total);
        dest.writeString(inputQty);
        dest.writeString(lastPrice);
        dest.writeString(costQty);
        dest.writeInt(marketType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpotContinueMarketOrderData> CREATOR = new Creator<SpotContinueMarketOrderData>() {
        @Override
        public SpotContinueMarketOrderData createFromParcel(Parcel in) {
            return new SpotContinueMarketOrderData(in);
        }

        @Override
        public SpotContinueMarketOrderData[] newArray(int size) {
            return new SpotContinueMarketOrderData[size];
        }
    };
}
