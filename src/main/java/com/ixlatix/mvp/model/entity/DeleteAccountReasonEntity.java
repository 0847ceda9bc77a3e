/*
 * Holds one reason a user can pick when deleting an account: a type code from the constants below,
 * a reason text, and whether the reason is checked.
 */
package com.ixlatix.mvp.model.entity;

public class DeleteAccountReasonEntity {
    public static final int REASON_TYPE_NOT_NEED = 1001;//1001 不再需要产品或功能
    public static final int REASON_TYPE_REGISTER_NEW_ACCOUNT = 1002;//1002 注册了新账号
    public static final int REASON_TYPE_USE_OTHER_PLATFORM = 1003;//1003 使用了交易所平台
    public static final int REASON_TYPE_BIND_OTHER_PHONE = 1004;//1004 绑定其它手机号码
    public static final int REASON_TYPE_OTHER = 1005;//1005 其它

    private String reason;
    /**
     * Meant to hold one of the REASON_TYPE codes, 1001 to 1005, but the setter accepts any int.
     */
    private int type;

    /**
     * Starts as false until setCheckStatus is called.
     */
    private boolean checkStatus;


    public String getReason() {
        return reason;
    }

    public int getType() {
        return type;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }
}
