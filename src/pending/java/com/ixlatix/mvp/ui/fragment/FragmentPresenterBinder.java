package com.ixlatix.mvp.ui.fragment;

import com.jess.arms.mvp.c_2;

public final class FragmentPresenterBinder<P extends c_2> {
    /**
     * Sets the protected presenter from outside the class. BaseFragment.onDestroy later destroys
     * and clears it.
     */
    public static <P extends c_2> void bindPresenter(BaseFragment<P> fragment, P presenter) {
        fragment.presenter = presenter;
    }
}
