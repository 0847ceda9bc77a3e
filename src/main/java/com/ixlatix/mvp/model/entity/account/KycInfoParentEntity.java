/*
 * Groups a person's junior and senior KYC records with three level labels and attempt counts.
 * getCurrentLevel picks a label from those records.
 */
package com.ixlatix.mvp.model.entity.account;

public class KycInfoParentEntity {
    String level1;
    String level2;
    String level3;
    int maxAuthTimes;
    int remainAuthTimes;
    KycInfoEntity senior;
    KycInfoEntity junior;

    /**
     * The senior record is checked first. If senior succeeded, the result is level3 even if junior
     * failed. Otherwise a successful junior gives level2, and anything else gives level1. A null
     * record is skipped rather than dereferenced, so with neither record the result is level1.
     */
    public String getCurrentLevel() {
        if (senior != null && senior.isSuccess()) {
            return level3;
        }
        if (junior != null && junior.isSuccess()) {
            return level2;
        }
        return level1;
    }

    public KycInfoEntity getJunior() {
        return junior;
    }

    public String getLevel1() {
        return level1;
    }

    public String getLevel2() {
        return level2;
    }

    public String getLevel3() {
        return level3;
    }

    public int getMaxAuthTimes() {
        return maxAuthTimes;
    }

    public int getRemainAuthTimes() {
        return remainAuthTimes;
    }

    public KycInfoEntity getSenior() {
        return senior;
    }

    public void setJunior(KycInfoEntity junior) {
        this.junior = junior;
    }

    public void setLevel1(String level1) {
        this.level1 = level1;
    }

    public void setLevel2(String level2) {
        this.level2 = level2;
    }

    public void setLevel3(String level3) {
        this.level3 = level3;
    }

    public void setMaxAuthTimes(int maxAuthTimes) {
        this.maxAuthTimes = maxAuthTimes;
    }

    public void setRemainAuthTimes(int remainAuthTimes) {
        this.remainAuthTimes = remainAuthTimes;
    }

    public void setSenior(KycInfoEntity senior) {
        this.senior = senior;
    }
}
