/*
 * Dagger module for the anti-phishing code screen: it keeps the ResetSecurityOneView given at
 * construction and returns it, and exposes AntiPhishingCodeModel typed as
 * AntiPhishingCodeContractModel.
 */
package com.ixlatix.app.usercenter.security;

public class AntiPhishingModule {
    private ResetSecurityOneView view;

    /**
     * 构建AntiPhishingModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public AntiPhishingModule(ResetSecurityOneView view) {
        this.view = view;
    }

    /**
     * 向dagger2提供model实现类的对象
     */
    AntiPhishingCodeContractModel provideModel(AntiPhishingCodeModel model) {
        return model;
    }

    /**
     * 向dagger2提供view实现类的对象
     */
    ResetSecurityOneView provideView() {
        return this.view;
    }

}
