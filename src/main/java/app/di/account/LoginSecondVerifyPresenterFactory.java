package app.di.account;

import app.account.contract.SecondAuthView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginSecondVerifyPresenterFactory {

    /**
     * Returns the SecondAuthView held by the module, after Preconditions.e, for injection.
     */
    public static SecondAuthView provideLoginSecondVerifyPresenter(LoginSecondVerifyModule loginSecondVerifyModule) {
        return Preconditions.checkNotNullFromProvides(loginSecondVerifyModule.getPresenter());
    }
}
