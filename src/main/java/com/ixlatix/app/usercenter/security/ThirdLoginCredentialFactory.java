/*
 * Provides a ResetSecuritySymbolView by unwrapping the holder; a null result throws instead of
 * being returned.
 */
package com.ixlatix.app.usercenter.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdLoginCredentialFactory {
    public static ResetSecuritySymbolView provideResetSecuritySymbolView(PresenterHolder portal) {
        return Preconditions.checkNotNullFromProvides(portal.getWrapped());
    }
}
