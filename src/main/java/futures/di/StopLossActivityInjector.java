/*
 * Injection contract for FuturesStopLossListActivity, implemented by FuturesStopLossListComponent.
 */
package futures.di;

import com.ixlatix.app.futures.FuturesStopLossListActivity;

public interface StopLossActivityInjector {

    public void inject(FuturesStopLossListActivity futuresStopLossListActivity);
}
