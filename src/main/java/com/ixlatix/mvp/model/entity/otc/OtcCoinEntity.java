/*
 * Describes one coin offered for OTC trading: its quantity scale, fee, fee type and state. It can
 * be passed between Android components as a Parcelable and shown through the DisplayItem interface
 * of the dialog components. The Parcel constructor reads coinName, quantityScale, fee, state and
 * feeType in the same order writeToParcel writes them. getDisplayField supplies the coin name, and
 * getFormatText hands the whole object to DisplayFormatKt.formatDisplay.
 */
package com.ixlatix.mvp.model.entity.otc;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;

/**
 * OTC-对应币种
 */

public class OtcCoinEntity implements Parcelable,DisplayItem {

    //数量最小精度
    private int quantityScale;
    //手续费
    private double fee;
    //币种状态
    private int state;
    //手续费类型
    private int feeType;
    /**
     * Written first into the parcel and also returned as the display field; it stays null if never
     * set.
     */
    private String coinName;


    /**
     * Reads must follow the order of writeToParcel exactly, because a Parcel stores values without
     * names. Adding a field to only one of the two methods would shift every later value.
     */
    protected OtcCoinEntity(Parcel in) {
        coinName = in.readString();
        quantityScale = in.readInt();
        fee = in.readDouble();
        state = in.readInt();
        feeType = in.readInt();
    }

    public OtcCoinEntity() {
    }

    public int getQuantityScale() {
        return quantityScale;
    }

    public double getFee() {
        return fee;
    }

    public int getState() {
        return state;
    }

    public int getFeeType() {
        return feeType;
    }

    public String getCoinName() {
        return coinName;
    }


    public void setQuantityScale(int quantityScale) {
        this.quantityScale = quantityScale;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    @Override
    public String getDisplayField() {
        return coinName;
    }

    @Override
    public String getFormatText() {
        return DisplayFormatKt.formatDisplay(this);
    }
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coinName);
        dest.writeInt(quantityScale);
        dest.writeDouble(fee);
        dest.writeInt(state);
        dest.writeInt(feeType);
    }

    public static final Creator<OtcCoinEntity> CREATOR = new Creator<OtcCoinEntity>() {
        @Override
        public OtcCoinEntity createFromParcel(Parcel in) {
            return new OtcCoinEntity(in);
        }

        @Override
        public OtcCoinEntity[] newArray(int size) {
            return new OtcCoinEntity[size];
        }
    };
}
