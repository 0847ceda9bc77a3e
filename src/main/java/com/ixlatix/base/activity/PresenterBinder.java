/*
 * Sets a BaseActivity's presenter field directly from this package, replacing any presenter
 * already there.
 */
package com.ixlatix.base.activity;

import com.jess.arms.mvp.IPresenter;

public final class PresenterBinder<P extends IPresenter> {

    /**
     * 将 Presenter 绑定到 BaseActivity 实例。
     */
    public static <P extends IPresenter> void setPresenter(BaseActivity<P> activity, P presenter) {
        activity.presenter = presenter;
    }
}
