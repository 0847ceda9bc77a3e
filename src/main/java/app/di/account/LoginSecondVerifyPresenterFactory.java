package app.di.account;

import app.account.contract.CountdownView2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginSecondVerifyPresenterFactory {

    /**
     * Returns the CountdownView2 held by the module, after Preconditions.e, for injection.
     */
    public static CountdownView2 provideLoginSecondVerifyPresenter(LoginSecondVerifyModule loginSecondVerifyModule) {
        return Preconditions.checkNotNullFromProvides(loginSecondVerifyModule.getPresenter());
    }
}
