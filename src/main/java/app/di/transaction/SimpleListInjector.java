/*
 * Declares the single entry point that injects a SimpleListFragment.
 */
package app.di.transaction;

import com.ixlatix.mvp.ui.fragment.transaction.SimpleListFragment;

public interface SimpleListInjector {
    void inject(SimpleListFragment fragment);
}
