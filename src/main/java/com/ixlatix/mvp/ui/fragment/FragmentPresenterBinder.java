/*
 * Writes a presenter into a BaseFragment's presenter field from outside its class hierarchy.
 */
package com.ixlatix.mvp.ui.fragment;

import com.jess.arms.mvp.IPresenter;

public final class FragmentPresenterBinder<P extends IPresenter> {
    public static <P extends IPresenter> void bindPresenter(BaseFragment<P> fragment, P presenter) {
        fragment.presenter = presenter;
    }
}
