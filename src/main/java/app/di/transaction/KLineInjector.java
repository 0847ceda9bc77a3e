/*
 * Declares the single entry point that injects a KLineFragment.
 */
package app.di.transaction;

import com.ixlatix.mvp.ui.fragment.transaction.KLineFragment;

public interface KLineInjector {
    void inject(KLineFragment fragment);
}
