/*
 * Describes the market-order level setting for one contract: the chosen level, the highest allowed
 * level, two price-offset rates and an upper threshold. The rates and threshold stay as strings so
 * their decimal text is kept. level and maxLevel are ints that default to 0 when unset, and
 * nothing here ties one to the other.
 */
package com.ixlatix.mvp.model.entity.contract;

/**
 * 市价委托档位
 */
public class MarketOrderLevelEntity {

    // 合约id
    private int contractId;
    // 市价委托档位
    private int level;
    // 市价委托最大档位
    private int maxLevel;
    // 市价委托偏移#1
    private String priceLimitRate1;
    // 市价委托偏移#2
    private String priceLimitRate2;
    // 市价委托上限阈值
    private String threshold;

    public int getContractId() {
        return contractId;
    }

    public int getLevel() {
        return level;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    public String getPriceLimitRate1() {
        return priceLimitRate1;
    }

    public String getPriceLimitRate2() {
        return priceLimitRate2;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setContractId(int contractId) {
        this.contractId = contractId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMaxLevel(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setPriceLimitRate1(String priceLimitRate1) {
        this.priceLimitRate1 = priceLimitRate1;
    }

    public void setPriceLimitRate2(String priceLimitRate2) {
        this.priceLimitRate2 = priceLimitRate2;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }
}
