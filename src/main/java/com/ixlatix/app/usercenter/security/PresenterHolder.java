/*
 * Holds the security-symbol view given at construction and exposes an AssetsSymbolModel as an
 * AssetsSymbolApi, returning the same object unchanged.
 */
package com.ixlatix.app.usercenter.security;

public class PresenterHolder {
    private ResetSecuritySymbolView wrapped;

    public PresenterHolder(ResetSecuritySymbolView view) {
        wrapped = view;
    }

    AssetsSymbolApi adapt(AssetsSymbolModel model) {
        return model;
    }

    ResetSecuritySymbolView getWrapped() {
        return wrapped;
    }
}
