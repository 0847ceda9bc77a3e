/*
 * Returns the module's SelectCountryView; Dagger's checkNotNullFromProvides throws
 * NullPointerException if the module was built with null.
 */
package app.di.account;

import app.account.contract.SelectCountryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BindingMobilePresenterFactory {

    public static SelectCountryView provideBindingMobilePresenter(BindingMobileModule bindingMobileModule) {
        return Preconditions.checkNotNullFromProvides(bindingMobileModule.getPresenter());
    }
}
