/*
 * Passes a GestureGuidePageModel through the module's bindModel and returns it as
 * PlaceholderModel, with a NullPointerException if the result is null.
 */
package app.di.account;

import app.account.contract.PlaceholderModel;

import com.ixlatix.mvp.model.account.GestureGuidePageModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GestureGuidePageModelFactory {

    public static PlaceholderModel provideGestureGuidePageModel(GestureGuidePageModule gestureGuidePageModule, GestureGuidePageModel impl) {
        return Preconditions.checkNotNullFromProvides(gestureGuidePageModule.bindModel(impl));
    }
}
