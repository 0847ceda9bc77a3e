/*
 * Returns a LoginSecondVerifyModel typed as SecondAuthModel after passing it through the module's
 * bindModel; checkNotNullFromProvides throws NullPointerException if that yields null.
 */
package app.di.account;

import app.account.contract.SecondAuthModel;

import com.ixlatix.mvp.model.account.LoginSecondVerifyModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginSecondVerifyModelFactory {

    public static SecondAuthModel provideLoginSecondVerifyModel(LoginSecondVerifyModule loginSecondVerifyModule, LoginSecondVerifyModel impl) {
        return Preconditions.checkNotNullFromProvides(loginSecondVerifyModule.bindModel(impl));
    }
}
