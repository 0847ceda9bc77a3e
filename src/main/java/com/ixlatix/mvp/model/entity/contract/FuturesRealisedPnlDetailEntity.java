/*
 * Carries three profit figures as Strings and can be passed between Android components as a
 * Parcelable. writeToParcel, the protected Parcel constructor and readFromParcel all handle the
 * three fields in the same order: closeProfitFee, feeProfit, fundingProfit.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.os.Parcel;
import android.os.Parcelable;

public class FuturesRealisedPnlDetailEntity implements Parcelable {

    private String closeProfitFee;
    private String feeProfit;
    private String fundingProfit;

    /**
     * Leaves all three fields null so they can be filled through the setters.
     */
    public FuturesRealisedPnlDetailEntity(){

    }

    public String getCloseProfitFee() {
        return closeProfitFee;
    }

    public String getFeeProfit() {
        return feeProfit;
    }

    public String getFundingProfit() {
        return fundingProfit;
    }

    /**
     * Overwrites this instance from the parcel, reading in the same order that writeToParcel
     * writes. A different order would put values into the wrong fields.
     */
    public void readFromParcel(Parcel parcel) {
        closeProfitFee = parcel.readString();
        feeProfit = parcel.readString();
        fundingProfit = parcel.readString();
    }

    public void setCloseProfitFee(String closeProfitFee) {
        this.closeProfitFee = closeProfitFee;
    }

    public void setFeeProfit(String feeProfit) {
        this.feeProfit = feeProfit;
    }

    public void setFundingProfit(String fundingProfit) {
        this.fundingProfit = fundingProfit;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(closeProfitFee);
        dest.writeString(feeProfit);
        dest.writeString(fundingProfit);
    }

    /**
     * Android uses this to rebuild instances: createFromParcel hands the source to the protected
     * constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<FuturesRealisedPnlDetailEntity> CREATOR = new Creator<FuturesRealisedPnlDetailEntity>() {
        @Override
        public FuturesRealisedPnlDetailEntity createFromParcel(Parcel source) {
            return new FuturesRealisedPnlDetailEntity(source);
        }

        @Override
        public FuturesRealisedPnlDetailEntity[] newArray(int size) {
            return new FuturesRealisedPnlDetailEntity[size];
        }
    };

    /**
     * Reads fields in write order; a new field has to be added in the same position here, in
     * writeToParcel and in readFromParcel.
     */
    protected FuturesRealisedPnlDetailEntity(Parcel in) {
        this.closeProfitFee = in.readString();
        this.feeProfit = in.readString();
        this.fundingProfit = in.readString();
    }
}
