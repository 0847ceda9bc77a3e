/*
 * Institution KYC record: authorizer, card, institution names, addresses, mobile, level, status
 * and note. Unlike KycInfoEntity it has no status checks, so callers compare raw codes.
 */
package com.ixlatix.mvp.model.entity.account;

public class KycInstitutionInfoEntity {

    private String authorizerName;
    private String cardNo;
    private String institutionName;
    private String institutionNumber;
    private String level;
    private String manageAddress;
    private String registerAddress;
    /**
     * cardType and status are boxed so that a missing value is distinguishable. Each getter
     * reports a missing value as −1.
     */
    private Integer cardType;
    private Integer status;
    private String mobile;
    private String note;

    public String getAuthorizerName() {
        return authorizerName;
    }

    public String getCardNo() {
        return cardNo;
    }

    /**
     * Returns −1 when no card type was set.
     */
    public int getCardType() {
        if (cardType == null) {
            return -1;
        }
        return cardType;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getInstitutionNumber() {
        return institutionNumber;
    }

    public String getLevel() {
        return level;
    }

    public String getManageAddress() {
        return manageAddress;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNote() {
        return note;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    /**
     * Returns −1 when no status was set, so an absent status never matches a real state code such
     * as 0.
     */
    public int getStatus() {
        if (status == null) {
            return -1;
        }
        return status;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setInstitutionNumber(String institutionNumber) {
        this.institutionNumber = institutionNumber;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setManageAddress(String manageAddress) {
        this.manageAddress = manageAddress;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
