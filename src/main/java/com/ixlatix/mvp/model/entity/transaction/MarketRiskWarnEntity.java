/*
 * Parcelable notice for the trading detail page, holding a message and a status string. isShow
 * reports true only when the status equals the STATUS_SHOW constant. The Parcel constructor reads
 * message then status, matching writeToParcel.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 描述：交易详情页面通知
 */
public class MarketRiskWarnEntity implements Parcelable {

    /**
     * The only status value for which isShow returns true.
     */
    private static final String STATUS_SHOW = "1";

    /**
     * message : 688.ETC
     * status : 1
     */
    /**
     * 通知信息
     */
    private String message;
    /**
     * 通知标识
     */
    private String status;

    public MarketRiskWarnEntity() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads message then status, the same order writeToParcel writes them.
     */
    protected MarketRiskWarnEntity(Parcel in) {
        message = in.readString();
        status = in.readString();
    }

    public static final Creator<MarketRiskWarnEntity> CREATOR = new Creator<MarketRiskWarnEntity>() {
        @Override
        public MarketRiskWarnEntity createFromParcel(Parcel in) {
            return new MarketRiskWarnEntity(in);
        }

        @Override
        public MarketRiskWarnEntity[] newArray(int size) {
            return new MarketRiskWarnEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(status);
    }

    /**
     * Calling equals on the constant makes a null status return false instead of throwing; "0" or
     * any value other than "1" also gives false.
     */
    public boolean isShow() {
        return STATUS_SHOW.equals(status);
    }

}
