/*
 * Contract for filling the injected members of a SymbolSwitchFragment instance.
 */
package app.injection;

import com.ixlatix.mvp.ui.fragment.SymbolSwitchFragment;

public interface SymbolSwitchFragmentMembersInjector {
  void injectMembers(SymbolSwitchFragment instance);
}
