/*
 * Holds VIP data: an effective date string, a nullable level and a list of level configurations.
 * UserInfoEntity reads only the level, to derive the big-customer state.
 */
package com.ixlatix.mvp.model.entity.account;

import java.util.List;

public class VipInfoEntity {

    /**
     * effectiveDate
     */
    private String effectiveDate;
    /**
     * level
     */
    private Integer level;
    /**
     * vipLevelConfig
     */
    private List<VipLevelConfigEntity> vipLevelConfig;

    public String getEffectiveDate() {
        return this.effectiveDate;
    }

    /**
     * Boxed so that a missing level is null; UserInfoEntity.getBigCustomerLevel maps null to 0,
     * and isBigCustomer treats null like 0.
     */
    public Integer getLevel() {
        return this.level;
    }

    public List<VipLevelConfigEntity> getVipLevelConfig() {
        return this.vipLevelConfig;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setVipLevelConfig(List<VipLevelConfigEntity> vipLevelConfig) {
        this.vipLevelConfig = vipLevelConfig;
    }

}
