/*
 * Upcasts a GesturePasswordModel to PlaceholderModelTwo through the module's bindModel, and throws
 * NullPointerException through checkNotNullFromProvides if the outcome is null.
 */
package app.di.account;

import app.account.contract.PlaceholderModelTwo;

import com.ixlatix.mvp.model.account.GesturePasswordModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GesturePasswordModelFactory {

    public static PlaceholderModelTwo provideGesturePasswordModel(GesturePasswordModule gesturePasswordModule, GesturePasswordModel impl) {
        return Preconditions.checkNotNullFromProvides(gesturePasswordModule.bindModel(impl));
    }
}
