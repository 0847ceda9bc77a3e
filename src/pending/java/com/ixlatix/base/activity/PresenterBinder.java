package com.ixlatix.base.activity;

import com.jess.arms.mvp.c_2;

public final class PresenterBinder<P extends c_2> {

    /**
     * 将 Presenter 绑定到 BaseActivity 实例。
     */
    public static <P extends c_2> void setPresenter(BaseActivity<P> activity, P presenter) {
        // Assigns the field directly, replacing any presenter already set, without a null check.
        activity.presenter = presenter;
    }
}
