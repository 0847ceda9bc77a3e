/*
 * Injection contract for FuturesKLineFragment, implemented by FuturesKLineComponent.
 */
package futures.di;

import com.ixlatix.mvp.ui.fragment.futures.FuturesKLineFragment;

public interface KLineFragmentInjector {

    public void inject(FuturesKLineFragment futuresKLineFragment);
}
