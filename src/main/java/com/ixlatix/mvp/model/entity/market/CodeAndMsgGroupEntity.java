/*
 * Carries a result code and message from a market group operation, along with the symbol, market
 * type and group name it concerns. Callers classify the result through the predicates over code
 * rather than comparing numbers themselves.
 */
package com.ixlatix.mvp.model.entity.market;

import com.ixlatix.mvp.model.entity.BaseJson;

public class CodeAndMsgGroupEntity {
    /**
     * Starts at -1, so isNotLogin and isOperatorSuccess read false until setCode runs.
     */
    private int code=-1;
    private int marketType;
    private String msg;
    private String symbol;
    private boolean isNeedEditGroup=false;
    private String groupName="";

    public int getCode() {
        return code;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getMarketType() {
        return marketType;
    }

    public String getMsg() {
        return msg;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isNeedEditGroup() {
        return isNeedEditGroup;
    }

    /**
     * True for the success code or for 401, so both a successful response and a not-logged-in
     * response report true here.
     */
    public boolean isNeedRefreshCollect() {
        return isRequestSuccess() || isNotLogin();
    }

    public boolean isNotLogin() {
        return this.code == 401;
    }

    public boolean isOperatorSuccess() {
        return this.code == 0;
    }

    public boolean isRequestSuccess() {
        return this.code == BaseJson.CODE_MAIN_OK;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNeedEditGroup(boolean isNeedEditGroup) {
        this.isNeedEditGroup = isNeedEditGroup;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
