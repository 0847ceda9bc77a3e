/*
 * Provides an AssetsSymbolApi by passing the model to the holder's adapt method; a null result
 * throws instead of being returned.
 */
package com.ixlatix.app.usercenter.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdLoginBindFactory {
    public static AssetsSymbolApi provideAssetsSymbolApi(PresenterHolder portal, AssetsSymbolModel component) {
        return Preconditions.checkNotNullFromProvides(portal.adapt(component));
    }
}
