/*
 * Invitation and commission summary: invite code, count, link and USDT amount.
 */
package com.ixlatix.mvp.model.entity.account;

import java.math.BigDecimal;

public class CommisionInfoEntity {

    private String inviteCode;
    private int total;
    private String url;
    private BigDecimal usdt;

    public String getInviteCode() {
        return inviteCode;
    }

    public int getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    /**
     * A missing amount is replaced by zero and stored, so later calls return the same object.
     * valueOf(0.0) has scale 1 ("0.0"), so test for zero with compareTo, not equals.
     */
    public BigDecimal getUsdt() {
        if(usdt==null){
            usdt=BigDecimal.valueOf(0.0);
        }
        return usdt;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUsdt(BigDecimal usdt) {
        this.usdt = usdt;
    }
}
