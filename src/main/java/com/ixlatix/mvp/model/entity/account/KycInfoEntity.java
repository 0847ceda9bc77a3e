/*
 * A single KYC record. The boolean checks compare the primitive status against AppConfig.KycState
 * codes, so an unset status reads as 0.
 */
package com.ixlatix.mvp.model.entity.account;

import com.ixlatix.app.config.AppConfig;

/**
 * One KYC record. status is compared against AppConfig.KycState values through the isFail,
 * isProgress and isSuccess checks.
 */
public class KycInfoEntity {

    private String authName;
    private String authRealName;
    private int status;
    private String note;
    private long passTime;
    private String cardNo;
    /**
     * Boxed so that an absent card type can be told apart from any real code.
     */
    private Integer cardType;
    private String dateOfBirth;
    private String realDateOfBirth;
    private String country;
    private String countryCode;


    public String getAuthName() {
        return authName;
    }

    public String getAuthRealName() {
        return authRealName;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Returns −1 when the card type is absent. Callers must treat −1 as "unknown" rather than as a
     * valid card type.
     */
    public int getCardType() {
        if (cardType == null) {
            return -1;
        }
        return cardType;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getNote() {
        return note;
    }

    public long getPassTime() {
        return passTime;
    }
    public String getRealDateOfBirth() {
        return realDateOfBirth;
    }

    public int getStatus() {
        return status;
    }

    public boolean isFail() {
        return getStatus() == AppConfig.KycState.FAIL.getState();
    }

    /**
     * Two distinct states count as in progress: UNDERREVIEW and PROGRESS. A status that matches
     * none of the three checks returns false from all of them.
     */
    public boolean isProgress() {
        return getStatus() == AppConfig.KycState.UNDERREVIEW.getState()
                || getStatus() == AppConfig.KycState.PROGRESS.getState();
    }

    public boolean isSuccess() {
        return getStatus() == AppConfig.KycState.SUCCESS.getState();
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setAuthRealName(String authRealName) {
        this.authRealName = authRealName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPassTime(long passTime) {
        this.passTime = passTime;
    }

    public void setRealDateOfBirth(String realDateOfBirth) {
        this.realDateOfBirth = realDateOfBirth;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
