/*
 * Holds the fields of a withdrawal response: whether Google authentication is needed, the mobile
 * and email on file, the actual amount as text, and a quick-withdraw flag. It can pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * field order, and Parcel uses CREATOR to rebuild an instance from that stream.
 */
package com.ixlatix.mvp.model.entity.transaction;

import android.os.Parcel;
import android.os.Parcelable;

public class WithDrawReponseEntity implements Parcelable {
    private boolean needGoogleAuth;
    private String mobile;
    private String email;
    /**
     * The amount is kept as a String, so nothing here parses or rounds it.
     */
    private String actualAmount;
    private boolean isQuickWithdraw;

    public String getActualAmount() {
        return actualAmount;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isNeedGoogleAuth() {
        return needGoogleAuth;
    }

    public boolean isQuickWithdraw() {
        return isQuickWithdraw;
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNeedGoogleAuth(boolean needGoogleAuth) {
        this.needGoogleAuth = needGoogleAuth;
    }

    public void setQuickWithdraw(boolean quickWithdraw) {
        isQuickWithdraw = quickWithdraw;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written as a byte, three strings, then a byte, and the Parcel constructor
        // reads them in exactly this order. Adding or moving a field means changing both, or later
        // values land in the wrong fields. Each boolean is written as one byte: 1 for true, 0 for
        // false.
        dest.writeByte(this.needGoogleAuth ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.actualAmount);
        dest.writeByte(this.isQuickWithdraw ? (byte) 1 : (byte) 0);
    }

    public WithDrawReponseEntity() {
    }

    protected WithDrawReponseEntity(Parcel in) {
        // Any nonzero byte counts as true, so a written 1 reads back as true and a 0 as false.
        this.needGoogleAuth = in.readByte() != 0;
        this.mobile = in.readString();
        this.email = in.readString();
        this.actualAmount = in.readString();
        this.isQuickWithdraw = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WithDrawReponseEntity> CREATOR = new Parcelable.Creator<WithDrawReponseEntity>() {
        @Override
        public WithDrawReponseEntity createFromParcel(Parcel source) {
            return new WithDrawReponseEntity(source);
        }

        @Override
        public WithDrawReponseEntity[] newArray(int size) {
            return new WithDrawReponseEntity[size];
        }
    };
}
