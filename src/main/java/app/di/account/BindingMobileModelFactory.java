/*
 * Passes a BindingMobileModel through the module's bindModel and returns it typed as
 * AccountBindModel, throwing NullPointerException if the result is null.
 */
package app.di.account;

import app.account.contract.AccountBindModel;

import com.ixlatix.mvp.model.account.BindingMobileModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingMobileModelFactory {

    public static AccountBindModel provideBindingMobileModel(BindingMobileModule bindingMobileModule, BindingMobileModel impl) {
        return Preconditions.checkNotNullFromProvides(bindingMobileModule.bindModel(impl));
    }
}
