/*
 * Single entry point for filling an AssetsFragment's injected members; AssetsComponent implements
 * it.
 */
package app.injection;

import com.ixlatix.mvp.ui.fragment.AssetsFragment;

public interface AssetsFragmentMembersInjector {
  void injectMembers(AssetsFragment instance);
}
