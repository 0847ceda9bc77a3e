/*
 * Upcasts a HelpCenterModel to EmptyModelTwo through the module's bindModel;
 * checkNotNullFromProvides throws NullPointerException on a null result.
 */
package app.di.account;

import app.account.contract.EmptyModelTwo;

import com.ixlatix.mvp.model.account.HelpCenterModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelpCenterModelFactory {

    public static EmptyModelTwo provideHelpCenterModel(HelpCenterModule helpCenterModule, HelpCenterModel impl) {
        return Preconditions.checkNotNullFromProvides(helpCenterModule.bindModel(impl));
    }
}
