/*
 * Holds one risk-limit tier tied to a leverage and margin mode, and can be packed into an Android
 * Parcel to pass between components. writeToParcel writes the fields in a fixed order. The Parcel
 * constructor, used by CREATOR, and readFromParcel, which refills an existing instance, both read
 * them back in that same order. Boxed Integers go through writeValue and readValue, so a null
 * level, position type or leverage survives the round trip.
 */
package com.ixlatix.mvp.model.entity.contract;

import android.os.Parcel;
import android.os.Parcelable;

public class LeverageRiskLimitEntity implements Parcelable {

    /**
     * No-arg constructor for building an empty entity and filling it through setters.
     */
    public LeverageRiskLimitEntity() {
    }
    private Integer leverage;
    private Integer level;
    private String maxVol;
    private String maxVolView;
    private String imr;
    private String mmr;
    private String currentMmr;
    private Integer positionType;
    private boolean limitBySys;
    private int openType;

    /**
     * In this class openType 1 counts as cross.
     */
    private boolean isCross() {
        return openType == 1;
    }

    public String getCurrentMmr() {
        return currentMmr;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getLeverage() {
        return leverage;
    }

    public String getMaxVol() {
        return maxVol;
    }

    public String getMaxVolView() {
        return maxVolView;
    }

    public int getOpenType() {
        return openType;
    }

    public Integer getPositionType() {
        return positionType;
    }

    public boolean isLimitBySys() {
        return limitBySys;
    }

    /**
     * Android rebuilds instances from a Parcel through this static field. newArray gives a typed
     * array of the requested size with every slot null.
     */
    public static final Creator<LeverageRiskLimitEntity> CREATOR = new Creator<LeverageRiskLimitEntity>() {
        @Override
        public LeverageRiskLimitEntity createFromParcel(Parcel source) {
            return new LeverageRiskLimitEntity(source);
        }

        @Override
        public LeverageRiskLimitEntity[] newArray(int size) {
            return new LeverageRiskLimitEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The write order here is the wire format: level, maxVol, maxVolView, mmr, imr, positionType,
     * leverage, openType, currentMmr, limitBySys. Adding or moving a field needs the same change
     * in both readers, or every later field reads the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.level);
        dest.writeString(this.maxVol);
        dest.writeString(this.maxVolView);
        dest.writeString(this.mmr);
        dest.writeString(this.imr);
        dest.writeValue(this.positionType);
        dest.writeValue(this.leverage);
        dest.writeInt(this.openType);
        dest.writeString(this.currentMmr);
        // The boolean is stored as one byte, 1 for true and 0 for false, and the readers treat any
        // non-zero byte as true.
        dest.writeByte(this.limitBySys ? (byte) 1 : (byte) 0);
    }

    /**
     * Does the same reads as the Parcel constructor, but on an existing object, so an instance can
     * be refreshed in place. Keep the two in step with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.level = (Integer) source.readValue(Integer.class.getClassLoader());
        this.maxVol = source.readString();
        this.maxVolView = source.readString();
        this.mmr = source.readString();
        this.imr = source.readString();
        this.positionType = (Integer) source.readValue(Integer.class.getClassLoader());
        this.leverage = (Integer) source.readValue(Integer.class.getClassLoader());
        this.openType = source.readInt();
        this.currentMmr = source.readString();
        this.limitBySys = source.readByte() != 0;
    }

    protected LeverageRiskLimitEntity(Parcel in) {
        this.level = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxVol = in.readString();
        this.maxVolView = in.readString();
        this.mmr = in.readString();
        this.imr = in.readString();
        this.positionType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.leverage = (Integer) in.readValue(Integer.class.getClassLoader());
        this.openType = in.readInt();
        this.currentMmr = in.readString();
        this.limitBySys = in.readByte() != 0;
    }

    public void setCurrentMmr(String currentMmr) {
        this.currentMmr = currentMmr;
    }

    public void setImr(String imr) {
        this.imr = imr;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLeverage(Integer leverage) {
        this.leverage = leverage;
    }

    public void setLimitBySys(boolean limitBySys) {
        this.limitBySys = limitBySys;
    }

    public void setMaxVol(String maxVol) {
        this.maxVol = maxVol;
    }

    public void setMaxVolView(String maxVolView) {
        this.maxVolView = maxVolView;
    }

    public void setMmr(String mmr) {
        this.mmr = mmr;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public void setPositionType(Integer positionType) {
        this.positionType = positionType;
    }
}
