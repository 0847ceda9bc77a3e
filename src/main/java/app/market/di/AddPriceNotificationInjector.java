/*
 * Interface for injecting dependencies into an AddPriceNotificationActivity instance.
 */
package app.market.di;

import com.ixlatix.app.market.AddPriceNotificationActivity;

public interface AddPriceNotificationInjector {
  void inject(AddPriceNotificationActivity activity);
}
