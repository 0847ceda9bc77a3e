/*
 * Describes one chain option by its name and wallet type, plus an integer memo flag that
 * isSupportMemo turns into a boolean.
 */
package com.ixlatix.mvp.model.entity.assets;

public class ChainEntity {

    /**
     * Only this exact value means memo is supported; the default 0 and every other integer read as
     * false.
     */
    private static final int SUPPORT_MEMO = 1;

    private String chain;
    private int enableMemo;
    private String walletType;

    public String getChain() {
        return chain;
    }

    public int getEnableMemo() {
        return enableMemo;
    }

    public String getWalletType() {
        return walletType;
    }

    public boolean isSupportMemo() {
        return enableMemo == SUPPORT_MEMO;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setEnableMemo(int enableMemo) {
        this.enableMemo = enableMemo;
    }

    public void setWalletType(String walletType) {
        this.walletType = walletType;
    }
}
