/*
 * Declares the single entry point that injects a SpotFragment.
 */
package app.di.transaction;

import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment;

public interface SpotInjector {
    void inject(SpotFragment fragment);
}
