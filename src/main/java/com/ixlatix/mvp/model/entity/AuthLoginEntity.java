/*
 * Carries the result of a login or account-binding step, including tokens, the second-factor type,
 * contact details and flags, so it can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same fifteen fields in the same order, and
 * any field added or moved must change in both places. Booleans go through a single byte each.
 */
package com.ixlatix.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthLoginEntity implements Parcelable {
    /**
     * token值
     */
    private String token;
    /**
     * Read through getAuthToken and written by both setAuthToken and setSecondAuthToken, so either
     * setter replaces the same value.
     */
    private String secondAuthToken;
    /**
     * An int code that this class does not interpret; 0 until it is set.
     */
    private int secondAuthType;
    /*** 账号 */
    private String account;
    /** 国家区号 */
    private String areaCode;
    /** 是否绑定过 */
    private boolean bind;
    /** 绑定校验标识 */
    private String bindToken;
    /** 邮箱 */
    private String email;
    /** 手机号 */
    private String mobile;
    /**  第三方登录类型 */
    private String thirdpartyType;
    /**  是否来自内部跳转 */
    private boolean internal;
    /**   内部跳转token */
    private String actionToken;
    /**     手机国家号码 */
    private String mobileCountry;

    /** 是否新用户 */
    private boolean newUserFlag = false;

    public String getAccount() {
        return account;
    }

    public String getActionToken() {
        return actionToken;
    }


    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Returns secondAuthToken, not token; the name does not match the field it reads.
     */
    public String getAuthToken() {
        return secondAuthToken;
    }

    public String getBindToken() {
        return bindToken;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileCountry() {
        return mobileCountry;
    }

    public int getSecondAuthType() {
        return secondAuthType;
    }

    public String getThirdpartyType() {
        return thirdpartyType;
    }

    public String getToken() {
        return token;
    }

    public boolean isBind() {
        return bind;
    }

    public boolean isInternal() {
        return internal;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setActionToken(String actionToken) {
        this.actionToken = actionToken;
    }


    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Does the same as setSecondAuthToken; both write secondAuthToken.
     */
    public void setAuthToken(String authToken) {
        this.secondAuthToken = authToken;
    }

    public void setBind(boolean bind) {
        this.bind = bind;
    }

    public void setBindToken(String bindToken) {
        this.bindToken = bindToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileCountry(String mobileCountry) {
        this.mobileCountry = mobileCountry;
    }

    public void setSecondAuthToken(String secondAuthToken) {
        this.secondAuthToken = secondAuthToken;
    }

    public void setSecondAuthType(int secondAuthType) {
        this.secondAuthType = secondAuthType;
    }

    public void setThirdpartyType(String thirdpartyType) {
        this.thirdpartyType = thirdpartyType;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Declared below the accessors but still written last to the parcel and read last from it.
     */
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    /**
     * This class has no setter for the flag; only its false default and the Parcel constructor
     * assign it.
     */
    public boolean getNewUserFlag() {
        return newUserFlag;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order defines the layout. Here secondAuthToken comes first, before token, and the
     * Parcel constructor must read in exactly this order or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.secondAuthToken);
        dest.writeString(this.token);
        dest.writeInt(this.secondAuthType);
        dest.writeString(this.account);
        dest.writeString(this.areaCode);
        // Parcel has no boolean write here, so true is written as 1 and false as 0.
        dest.writeByte(this.bind ? (byte) 1 : (byte) 0);
        dest.writeString(this.bindToken);
        dest.writeString(this.email);
        dest.writeString(this.mobile);
        dest.writeString(this.thirdpartyType);
        dest.writeByte(this.internal ? (byte) 1 : (byte) 0);
        dest.writeString(this.actionToken);
        dest.writeString(this.mobileCountry);
        dest.writeByte(this.newUserFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.memberId);

    }

    /**
     * Empty constructor used to build an instance field by field through the setters.
     */
    public AuthLoginEntity() {
    }

    /**
     * Mirrors writeToParcel one field at a time. A mismatch in type or order would read strings
     * into the wrong fields and misread the int and byte values.
     */
    protected AuthLoginEntity(Parcel in) {
        this.secondAuthToken = in.readString();
        this.token = in.readString();
        this.secondAuthType = in.readInt();
        this.account = in.readString();
        this.areaCode = in.readString();
        // Any nonzero byte is read as true, which matches the 1 or 0 written above.
        this.bind = in.readByte() != 0;
        this.bindToken = in.readString();
        this.email = in.readString();
        this.mobile = in.readString();
        this.thirdpartyType = in.readString();
        this.internal = in.readByte() != 0;
        this.actionToken = in.readString();
        this.mobileCountry = in.readString();
        this.newUserFlag = in.readByte() != 0;
        this.memberId = in.readString();

    }

    /**
     * Android looks up this static field to rebuild the object from a Parcel. newArray only
     * allocates an array with null slots.
     */
    public static final Creator<AuthLoginEntity> CREATOR = new Creator<AuthLoginEntity>() {
        @Override
        public AuthLoginEntity createFromParcel(Parcel source) {
            return new AuthLoginEntity(source);
        }

        @Override
        public AuthLoginEntity[] newArray(int size) {
            return new AuthLoginEntity[size];
        }
    };
}
