/*
 * Dagger module for the reset-security flow: it keeps the ResetSecurityListView given at
 * construction and returns it, and exposes ResetSecurityLostModel typed as ResetSecurityLostApi.
 */
package com.ixlatix.app.usercenter.security;

public class ResetSecurityLostModule {
    private ResetSecurityListView view;

    /**
     * 构建ResetSecurityLostModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public ResetSecurityLostModule(ResetSecurityListView view) {
        this.view = view;
    }

    /**
     * 向dagger2提供model实现类的对象
     */
    ResetSecurityLostApi provideModel(ResetSecurityLostModel model) {
        return model;
    }

    /**
     * 向dagger2提供view实现类的对象
     */
    ResetSecurityListView provideView() {
        return this.view;
    }

}
