/*
 * Parcelable pair of a QR code string and a secret for authenticator setup.
 */
package com.ixlatix.mvp.model.entity.account;

import android.os.Parcel;
import android.os.Parcelable;

public class GoogleAuthInfoEntity implements Parcelable {

    private String qrcode;
    private String secret;

    public GoogleAuthInfoEntity() {
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getSecret() {
        return secret;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here, qrcode then secret, must match the reading constructor. A mismatch would
     * swap the two strings.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.qrcode);
        dest.writeString(this.secret);
    }

    /**
     * Reads the values in the same order as writeToParcel.
     */
    protected GoogleAuthInfoEntity(Parcel in) {
        this.qrcode = in.readString();
        this.secret = in.readString();
    }

    /**
     * Android finds this through the exact name CREATOR when unparcelling.
     */
    public static final Parcelable.Creator<GoogleAuthInfoEntity> CREATOR =
            new Parcelable.Creator<GoogleAuthInfoEntity>() {
        @Override
        public GoogleAuthInfoEntity createFromParcel(Parcel source) {
            return new GoogleAuthInfoEntity(source);
        }

        @Override
        public GoogleAuthInfoEntity[] newArray(int size) {
            return new GoogleAuthInfoEntity[size];
        }
    };
}
