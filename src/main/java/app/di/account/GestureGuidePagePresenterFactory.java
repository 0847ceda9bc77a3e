/*
 * Returns the PlaceholderView stored in GestureGuidePageModule; checkNotNullFromProvides turns a
 * null view into a NullPointerException when it is provided.
 */
package app.di.account;

import app.account.contract.PlaceholderView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GestureGuidePagePresenterFactory {

    public static PlaceholderView provideGestureGuidePagePresenter(GestureGuidePageModule gestureGuidePageModule) {
        return Preconditions.checkNotNullFromProvides(gestureGuidePageModule.getPresenter());
    }
}
