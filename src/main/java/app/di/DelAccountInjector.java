/*
 * Contract with two inject overloads, one for each account-deletion activity.
 */
package app.di;

import com.ixlatix.app.account.DelAccountActivity;
import com.ixlatix.app.account.DelAccountSuccessActivity;

public interface DelAccountInjector {

    void inject(DelAccountSuccessActivity context);

    void inject(DelAccountActivity context);
}
