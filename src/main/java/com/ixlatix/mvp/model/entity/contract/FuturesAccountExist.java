/*
 * Holds an int code and a boolean existence flag, which read as 0 and false until set.
 */
package com.ixlatix.mvp.model.entity.contract;

public class FuturesAccountExist {

    private int code;
    private boolean exist;

    public int getCode() {
        return code;
    }

    public boolean isExist() {
        return exist;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
