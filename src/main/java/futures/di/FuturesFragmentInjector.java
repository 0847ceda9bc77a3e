package futures.di;

import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment;

/**
 * Built by FuturesComponent; inject binds a FuturesTradePresenter to the fragment.
 */
public interface FuturesFragmentInjector {

    public void inject(FuturesFragment futuresFragment);
}
