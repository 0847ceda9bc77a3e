/*
 * Pairs a verification level with the current verification status of one security item. Both are
 * stored as plain ints with no range check.
 */
package com.ixlatix.mvp.model.account;

public class ResetSecurityItemEntity {
    //身份验证级别
    private int verifyType;
    //当前安全项安全验证状态
    private int verifyStatus;
    /**
     * Values are stored as given, and the setters can change either one later.
     */
    public ResetSecurityItemEntity(int verifyType, int verifyStatus){
           this.verifyType = verifyType;
           this.verifyStatus = verifyStatus;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }
}
