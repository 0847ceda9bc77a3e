/*
 * Interface for injecting dependencies into a HotSearchFragment instance.
 */
package app.market.di;

import com.ixlatix.mvp.ui.fragment.market.HotSearchFragment;

public interface HotSearchFragmentInjector {
  void inject(HotSearchFragment fragment);
}
