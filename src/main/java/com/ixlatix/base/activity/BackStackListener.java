/*
 * Forwards each fragment back-stack change from the FragmentManager to
 * FragmentHostActivity.handleBackStackChanged, with the host activity given at construction, which
 * then logs the current stack.
 */
package com.ixlatix.base.activity;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment 返回栈变化监听器。
 */
public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    public final FragmentHostActivity activity;

    public BackStackListener(FragmentHostActivity activity) {
        this.activity = activity;
    }



    @Override
    public final void onBackStackChanged() {
        FragmentHostActivity.handleBackStackChanged(activity);
    }
}
