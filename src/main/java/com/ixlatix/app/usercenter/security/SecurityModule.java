/*
 * Dagger module for the security screens: it keeps the SecurityView given at construction and
 * exposes AntiPhishingModel typed as SecurityModel.
 */
package com.ixlatix.app.usercenter.security;

public class SecurityModule {
    private SecurityView view;

    /**
     * 构建SecurityModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SecurityModule(SecurityView view) {
        this.view = view;
    }

    /**
     * 向dagger2提供model实现类的对象
     */
    SecurityModel provideModel(AntiPhishingModel model) {
        return model;
    }

    /**
     * 向dagger2提供view实现类的对象
     */
    SecurityView provideView() {
        return this.view;
    }

}
