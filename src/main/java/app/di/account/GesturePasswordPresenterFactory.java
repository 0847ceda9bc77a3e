/*
 * Returns the module's GestureLockView; checkNotNullFromProvides throws NullPointerException if
 * the module was constructed with null.
 */
package app.di.account;

import app.account.contract.GestureLockView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GesturePasswordPresenterFactory {

    public static GestureLockView provideGesturePasswordPresenter(GesturePasswordModule gesturePasswordModule) {
        return Preconditions.checkNotNullFromProvides(gesturePasswordModule.getPresenter());
    }
}
