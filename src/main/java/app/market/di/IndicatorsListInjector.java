/*
 * Interface for injecting dependencies into an IndicatorsListActivity instance.
 */
package app.market.di;

import com.ixlatix.app.market.IndicatorsListActivity;

public interface IndicatorsListInjector {
  void inject(IndicatorsListActivity activity);
}
