/*
 * Exposes the coin name and wallet type that were last entered.
 */
package com.ixlatix.mvp.model.entity.account;

public interface IChainEntity {
    /**
     * 上次输入的币种名称
     */
    String getLastCoinName();

    /**
     * 上次输入的钱包类型
     */
    String getLastWalletType();
}
