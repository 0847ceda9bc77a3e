/*
 * Describes one VIP level: its number, names in two languages, remaining days and a minimum total
 * balance kept as text. Values are stored and returned as given; nothing here compares levels or
 * parses the balance.
 */
package com.ixlatix.mvp.model.entity.account;

public class VipLevelConfigEntity {

    /**
     * level
     */
    private Integer level;
    /**
     * nameCn
     */
    private String nameCn;
    /**
     * nameEn
     */
    private String nameEn;
    /**
     * remainDays
     */
    private int remainDays;
    /**
     * totalBalanceUsdtMin
     */
    private String totalBalanceUsdtMin;

    /**
     * Boxed Integer, so an absent level reads as null rather than 0.
     */
    public Integer getLevel() {
        return this.level;
    }

    public String getNameCn() {
        return this.nameCn;
    }

    public String getNameEn() {
        return this.nameEn;
    }

    /**
     * Unlike level, this is a primitive int, so a missing value reads as 0 and cannot be told
     * apart from an actual 0.
     */
    public int getRemainDays() {
        return this.remainDays;
    }

    /**
     * Kept as a String exactly as received; callers must parse it themselves before doing any
     * numeric comparison.
     */
    public String getTotalBalanceUsdtMin() {
        return this.totalBalanceUsdtMin;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public void setRemainDays(int remainDays) {
        this.remainDays = remainDays;
    }

    public void setTotalBalanceUsdtMin(String totalBalanceUsdtMin) {
        this.totalBalanceUsdtMin = totalBalanceUsdtMin;
    }

}
