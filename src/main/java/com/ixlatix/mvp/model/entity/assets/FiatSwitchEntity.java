/*
 * Holds a server switch flag as a string and reports it as on only when the string is exactly "1".
 */
package com.ixlatix.mvp.model.entity.assets;

public class FiatSwitchEntity {

    public static final String SOURCE_ASSET_VIEW = "ASSET_VIEW"; // 资产预览
    public static final String SOURCE_SPOT_VIEW = "SPOT_VIEW"; // 现货头部

    private static final String TRUE = "1";


    private String open;

    public String getOpen() {
        return open;
    }

    /**
     * Calling equals on the constant makes a null open read as off instead of throwing.
     */
    public boolean isSwitchOpen() {
        return TRUE.equals(open);
    }

    public void setOpen(String open) {
        this.open = open;
    }
}
