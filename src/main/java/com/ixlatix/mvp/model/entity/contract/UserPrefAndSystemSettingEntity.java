/*
 * Groups three settings objects into one value so they can be passed together: the spot-or-futures
 * notification config, the system settings and the user preferences. It only stores references.
 * Nothing here loads, merges or checks them, and each stays null until its setter runs.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.ixlatix.mvp.model.entity.account.SpotOrFuturesNotifyConfigEntity;

public class UserPrefAndSystemSettingEntity {

    /**
     * Readers must check each of the three references for null before use, because no constructor
     * fills them.
     */
    private SpotOrFuturesNotifyConfigEntity spotOrFuturesNotiConfigEntity;
    private SystemSettingEntity systemSettingEntity;
    private UserPrefEntity userPrefEntity;

    public SpotOrFuturesNotifyConfigEntity getSpotOrFuturesNotiConfigEntity() {
        return this.spotOrFuturesNotiConfigEntity;
    }

    public SystemSettingEntity getSystemSettingEntity() {
        return this.systemSettingEntity;
    }

    public UserPrefEntity getUserPrefEntity() {
        return this.userPrefEntity;
    }

    public void setSpotOrFuturesNotiConfigEntity(SpotOrFuturesNotifyConfigEntity spotOrFuturesNotiConfigEntity) {
        this.spotOrFuturesNotiConfigEntity = spotOrFuturesNotiConfigEntity;
    }

    public void setSystemSettingEntity(SystemSettingEntity systemSettingEntity) {
        this.systemSettingEntity = systemSettingEntity;
    }

    public void setUserPrefEntity(UserPrefEntity userPrefEntity) {
        this.userPrefEntity = userPrefEntity;
    }
}
