/*
 * Injection contract for FuturesAssetFlowFragment, implemented by FuturesAssetFlowComponent.
 */
package futures.di;

import com.ixlatix.mvp.ui.fragment.futures.FuturesAssetFlowFragment;

public interface AssetFlowFragmentInjector {

    public void inject(FuturesAssetFlowFragment asyncEntrustFragment);
}
