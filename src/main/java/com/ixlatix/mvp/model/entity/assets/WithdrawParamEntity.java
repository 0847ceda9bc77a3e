/*
 * Holds six plain string fields with getters and setters and no checks. Implementing Serializable
 * lets an instance be written with Java serialization, which needs every field to be serializable,
 * as String is.
 */
package com.ixlatix.mvp.model.entity.assets;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes that value, and older serialized forms then no longer deserialize.
 */
public class WithdrawParamEntity implements Serializable {
    private String address;
    private String chainName;
    private String currency;
    private String memo;
    /**
     * Kept as text; nothing here parses or validates it.
     */
    private String num;
    private String vaspQueryStr;

    public String getAddress() {
        return address;
    }

    public String getChainName() {
        return chainName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getMemo() {
        return memo;
    }

    public String getNum() {
        return num;
    }

    public String getVaspQueryStr() {
        return vaspQueryStr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChainName(String chainName) {
        this.chainName = chainName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setVaspQueryStr(String vaspQueryStr) {
        this.vaspQueryStr = vaspQueryStr;
    }
}
