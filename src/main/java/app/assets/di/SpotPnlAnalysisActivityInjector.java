/*
 * Contract implemented by DaggerSpotPnlAnalysisComponent, whose inject gives the activity its
 * presenter.
 */
package app.assets.di;

import com.ixlatix.app.assets.SpotPnlAnalysisActivity;

public interface SpotPnlAnalysisActivityInjector {
  void inject(SpotPnlAnalysisActivity instance);
}
