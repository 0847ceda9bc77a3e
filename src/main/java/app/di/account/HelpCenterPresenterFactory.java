/*
 * Returns the module's EmptyViewTwo, throwing NullPointerException through
 * checkNotNullFromProvides if it was constructed with null.
 */
package app.di.account;

import app.account.contract.EmptyViewTwo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterPresenterFactory {

    public static EmptyViewTwo provideHelpCenterPresenter(HelpCenterModule helpCenterModule) {
        return Preconditions.checkNotNullFromProvides(helpCenterModule.getPresenter());
    }
}
