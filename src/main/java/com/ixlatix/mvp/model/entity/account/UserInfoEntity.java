/*
 * Holds an account's profile as mapped from JSON by Gson, following the SerializedName
 * annotations, and passes it between Android components as a Parcel. It also derives account
 * states from that data: KYC from kycInfo, customer level from userVipLevel, sub-account from
 * parentMemberId and two-of-three verification from email, mobile and secondAuthType. The margin
 * flag is kept both in memory and in a per-member preference entry, so isOpenMargin needs a
 * Context and a memberId that is already set. writeToParcel and the Parcel constructor must keep
 * the same field order, and only some of the fields make that trip.
 */
package com.ixlatix.mvp.model.entity.account;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlatix.app.config.AppConfig;

import java.util.List;

import app.util.PreferenceStore;

public class UserInfoEntity implements Parcelable {
    /**
     * Compared against secondAuthType in isBindGoogle and isThreeSelectTwoVerify.
     */
    public final static int AUTH_TYPE_GOOGLE = 2;

    /**
     * Because a no-argument constructor exists, Gson builds instances through it, so the field
     * initializers below (false, empty string, true) apply to parsed objects whose JSON omits
     * those keys.
     */
    public UserInfoEntity() {
    }

    /**
     * account
     */
    private String account;
    /**
     * lastLoginIp
     */
    private String lastLoginIp;
    /**
     * lastLoginTime
     */
    private String lastLoginTime;
    /**
     * msg
     */
    private String msg;
    /**
     * secondAuthType
     */
    private int secondAuthType;
    /**
     * status
     */
    private String status;
    /**
     * userToken
     */
    @SerializedName(value = "token", alternate = "userToken")
    private String userToken;
    /**
     * memberId
     */
    private String memberId;
    /**
     * country
     */
    private String country;
    /**
     * mobile
     */
    private String mobile;
    /**
     * email
     */
    private String email;
    /**
     * nickname
     */
    @SerializedName("nickname")
    private String nickName;
    /**
     * digitalId
     */
    private String digitalId;
    /**
     * avatar
     */
    private String avatar;
    /**
     * inviteCode
     */
    private String inviteCode;

    /**
     * In-memory margin flag; isOpenMargin returns true when either this or the stored preference
     * is true.
     */
    private boolean openMarginCache = false;

    private boolean isRegisterPasskey = false;

    /**
     * Defaults to empty, so isSubAccount stays false unless a non-empty parent ID is parsed or
     * read from a Parcel.
     */
    private String parentMemberId = "";

    /**
     * Boxed so that an absent value stays null; it crosses a Parcel through writeValue and
     * readValue, which keep the null.
     */
    private Integer vipLevel;

    private boolean isInstCustomer;

    /**
     * Defaults to true, so a response without this key still reports that a password exists.
     */
    private boolean hasPassword = true;
    /**
     * Boxed Boolean that may be null; isAgent() maps null to false.
     */
    @SerializedName(value = "isAgent")
    private Boolean isAgent;

    /**
     * registerTime
     */
    private long registerTime;

    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel returns null here.
     */
    private List<String> smsChannelTypes;

    /**
     * None of these nested objects is parceled, so after a Parcel round trip isKyc,
     * isKycSeniorVerified, isBigCustomer and getBigCustomerLevel all return false or 0.
     */
    private KycInfoParentEntity kycInfo;
    private KycInstitutionInfoEntity institutionInfo;
    private UserOriginAccountEntity userOriginAccountEntity;

    private VipInfoEntity userVipLevel;

    public String getParentMemberId() {
        return parentMemberId;
    }

    public boolean isAgent() {
        if(isAgent == null) {
            return false;
        }
        return isAgent;
    }


    public VipInfoEntity getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(VipInfoEntity userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    /**
     * Returns 0 when there is no VIP info or no level, and the level otherwise; for example a
     * level of 3 gives 3.
     */
    public int getBigCustomerLevel() {
        if(userVipLevel == null || userVipLevel.getLevel() == null) {
            return 0;
        }
        return userVipLevel.getLevel();
    }

    /**
     * True only for a non-null, non-zero level, which matches getBigCustomerLevel() != 0; a level
     * of 0 or null gives false.
     */
    public boolean isBigCustomer() {
        return userVipLevel != null && userVipLevel.getLevel() != null && userVipLevel.getLevel() != 0;
    }

    public String getAccount() {
        return this.account;
    }

    public String getLastLoginIp() {
        return this.lastLoginIp;
    }

    public String getLastLoginTime() {
        return this.lastLoginTime;
    }

    public String getMsg() {
        return this.msg;
    }

    public int getSecondAuthType() {
        return this.secondAuthType;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUserToken() {
        return this.userToken;
    }

    public String getMemberId() {
        return this.memberId;
    }

    public String getCountry() {
        return this.country;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getEmail() {
        return this.email;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getDigitalId() {
        return this.digitalId;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getInviteCode() {
        return this.inviteCode;
    }

    /**
     * Passes if the senior check passed or the junior check passed. For example, a null junior
     * with a senior status equal to KycState.SUCCESS gives true through isKycSeniorVerified. A
     * null kycInfo gives false.
     */
    public boolean isKyc() {
        if (kycInfo == null) {
            return false;
        }

        boolean isPassedJunior = kycInfo.getJunior() != null && kycInfo.getJunior().getStatus() == AppConfig.KycState.SUCCESS.getState();

        return isKycSeniorVerified() || isPassedJunior;
    }

    /**
     * Null-safe at both levels: a missing kycInfo or a missing senior entry both give false
     * instead of throwing.
     */
    public boolean isKycSeniorVerified() {
        if (kycInfo == null) {
            return false;
        }
        return kycInfo.getSenior() != null && kycInfo.getSenior().getStatus() == AppConfig.KycState.SUCCESS.getState();
    }

    public KycInfoParentEntity getKycInfo() {
        return this.kycInfo;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSecondAuthType(int secondAuthType) {
        this.secondAuthType = secondAuthType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setDigitalId(String digitalId) {
        this.digitalId = digitalId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setKycInfo(KycInfoParentEntity kycInfo) {
        this.kycInfo = kycInfo;
    }

    /**
     * The key is "v2" plus memberId, so memberId must be set first for the entry to belong to this
     * member. A stored true wins; a stored false or a missing entry falls back to openMarginCache.
     */
    public boolean isOpenMargin(Context context) {
        if (PreferenceStore.getBoolean(context, "v2" + getMemberId())) {
            return true;
        }
        return openMarginCache;
    }

    /**
     * Updates memory and the preference together, so later isOpenMargin calls agree even on a
     * fresh instance for the same memberId.
     */
    public void setOpenMargin(Context context, boolean openMargin) {
        this.openMarginCache = openMargin;
        PreferenceStore.putBoolean(context, "v2" + getMemberId(), openMargin);
    }

    public boolean isOpenMarginCache() {
        return openMarginCache;
    }

    /**
     * Changes memory only; a preference already stored as true still makes isOpenMargin return
     * true.
     */
    public void setOpenMarginCache(boolean openMarginCache) {
        this.openMarginCache = openMarginCache;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a null parentMemberId (possible after reading
     * a Parcel) gives false.
     */
    public Boolean isSubAccount() {
        return !TextUtils.isEmpty(getParentMemberId());
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(long registerTime) {
        this.registerTime = registerTime;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public boolean isRegisterPasskey() {
        return isRegisterPasskey;
    }


    public KycInstitutionInfoEntity getInstitutionInfo() {
        return institutionInfo;
    }

    public void setInstitutionInfo(KycInstitutionInfoEntity institutionInfo) {
        this.institutionInfo = institutionInfo;
    }

    public boolean isInstCustomer() {
        return isInstCustomer;
    }

    public void setInstCustomer(boolean instCustomer) {
        isInstCustomer = instCustomer;
    }

    public List<String> getSmsChannelTypes() {
        return smsChannelTypes;
    }

    public boolean hasPassword() {
        return hasPassword;
    }

    public UserOriginAccountEntity getUserOriginAccountEntity() {
        return userOriginAccountEntity;
    }

    public void setUserOriginAccountEntity(UserOriginAccountEntity userOriginAccountEntity) {
        this.userOriginAccountEntity = userOriginAccountEntity;
    }

    /**
     * True only when secondAuthType equals 2; any other value, including the default 0, gives
     * false.
     */
    public boolean isBindGoogle() {
        return this.secondAuthType == AUTH_TYPE_GOOGLE;
    }

    /**
     * Passes when both email and mobile are set, or when Google auth is on and at least one of
     * them is set. For example, an email with no mobile and secondAuthType 2 gives true, while the
     * same data with secondAuthType 1 gives false.
     */
    public boolean isThreeSelectTwoVerify() {
        boolean isBindContract = !(TextUtils.isEmpty(getEmail()) && TextUtils.isEmpty(getMobile()));
        boolean isGoogle = this.getSecondAuthType() == AUTH_TYPE_GOOGLE;

        boolean isBindMobileAndEmail = !TextUtils.isEmpty(getEmail()) && !TextUtils.isEmpty(getMobile());

        // 是否绑过联系方式并且三选二
        return (isGoogle && isBindContract) || isBindMobileAndEmail;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the fields listed here. Nickname, avatar, invite code, register time, SMS
     * channels and all nested objects come back as null or 0 on the reading side. Each write must
     * line up one-for-one with a read in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.account);
        dest.writeString(this.lastLoginIp);
        dest.writeString(this.lastLoginTime);
        dest.writeString(this.msg);
        dest.writeInt(this.secondAuthType);
        dest.writeString(this.status);
        dest.writeString(this.userToken);
        dest.writeString(this.memberId);
        dest.writeString(this.country);
        dest.writeString(this.mobile);
        dest.writeString(this.email);
        dest.writeString(this.digitalId);
        // Booleans go out as a single byte, 1 or 0, and are read back as "!= 0".
        dest.writeByte(this.openMarginCache ? (byte) 1 : (byte) 0);
        dest.writeValue(this.vipLevel);
        dest.writeByte(this.isInstCustomer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRegisterPasskey ? (byte) 1 : (byte) 0);
        dest.writeString(this.parentMemberId);
        dest.writeByte(this.hasPassword ? (byte) 1 : (byte) 0);
        dest.writeValue(this.isAgent);
    }

    /**
     * Reads the values in exactly the order writeToParcel wrote them; adding or moving a field in
     * one method without the other shifts every later value.
     */
    protected UserInfoEntity(Parcel in) {
        this.account = in.readString();
        this.lastLoginIp = in.readString();
        this.lastLoginTime = in.readString();
        this.msg = in.readString();
        this.secondAuthType = in.readInt();
        this.status = in.readString();
        this.userToken = in.readString();
        this.memberId = in.readString();
        this.country = in.readString();
        this.mobile = in.readString();
        this.email = in.readString();
        this.digitalId = in.readString();
        this.openMarginCache = in.readByte() != 0;
        // The cast keeps a written null as null, so vipLevel survives the trip unchanged.
        this.vipLevel = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isInstCustomer = in.readByte() != 0;
        this.isRegisterPasskey = in.readByte() != 0;
        this.parentMemberId = in.readString();
        this.hasPassword = in.readByte() != 0;
        this.isAgent = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays when unparceling;
     * Parcelable requires that it be named CREATOR.
     */
    public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
        @Override
        public UserInfoEntity createFromParcel(Parcel source) {
            return new UserInfoEntity(source);
        }

        @Override
        public UserInfoEntity[] newArray(int size) {
            return new UserInfoEntity[size];
        }
    };
}
