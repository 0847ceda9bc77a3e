/*
 * Returns the DeleteAccountView that DeleteAccountModule was built with; checkNotNullFromProvides
 * throws NullPointerException if that view is null.
 */
package app.di.account;

import app.account.contract.DeleteAccountView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountPresenterFactory {

    public static DeleteAccountView provideDeleteAccountPresenter(DeleteAccountModule deleteAccountModule) {
        return Preconditions.checkNotNullFromProvides(deleteAccountModule.getPresenter());
    }
}
