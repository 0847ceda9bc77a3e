/*
 * Interface for injecting dependencies into a PriceNotificationActivity instance.
 */
package app.market.di;

import com.ixlatix.app.market.PriceNotificationActivity;

public interface PriceNotificationInjector {
  void inject(PriceNotificationActivity activity);
}
