/*
 * Calls loadData once, when the fragment is both hinted visible and past onActivityCreated,
 * whichever of the two happens last. With isEachLoadEnabled(), it loads on each visible hint
 * instead, and with resume loading on it also loads on each onResume while hinted visible.
 * isViewReady holds back hints that arrive before the view is ready, and isDataLoaded keeps the
 * one-shot mode from loading twice.
 */
package com.ixlatix.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jess.arms.mvp.IPresenter;

import app.log.AppLog;

@Deprecated
public abstract class LazyFragment<P> extends BaseFragment<P> {
    protected boolean isViewReady = false;
    protected boolean isDataLoaded = false;

    protected boolean isResumeLoadEnabled() {
        return true;
    }

    public boolean isEachLoadEnabled() {
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A hint that arrived before this point is acted on here once the view is ready.
        isViewReady = true;
        AppLog.tag(tag).debug("onActivityCreated()");
        // In each-load mode with resume loading on, the first load is left to onResume; in every
        // other mode it is attempted here.
        if (isEachLoadEnabled()) {
            if (!isResumeLoadEnabled()) {
                loadDataEachTime();
            }
        } else {
            lazyLoadData();
        }
    }

    public abstract void loadData();

    protected void onHidden() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isEachLoadEnabled() && isResumeLoadEnabled() && getUserVisibleHint()) {
            AppLog.tag(tag).debug("onResume loadData");
            loadData();
        }
    }

    protected void onEachLoad() {
    }

    private void loadDataEachTime() {
        if (getUserVisibleHint() && isViewReady) {
            AppLog.tag(tag).debug("eachLoad loadData...");
            loadData();
            onEachLoad();
        }
    }

    private void lazyLoadData() {
        // For example, a hint of true that arrives before onActivityCreated is skipped.
        // onActivityCreated then loads and sets isDataLoaded, so later hints do not reload.
        if (getUserVisibleHint() && isViewReady && !isDataLoaded) {
            AppLog.tag(tag).debug("lazyLoad oadData...");
            loadData();
            isDataLoaded = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppLog.tag(tag).debug("onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLog.tag(tag).debug("setUserVisibleHint()");
        if (isEachLoadEnabled()) {
            loadDataEachTime();
        } else {
            lazyLoadData();
        }
        // onHidden fires only for a false hint that arrives after the view is ready.
        if (!isVisibleToUser && isViewReady) {
            onHidden();
        }
    }
}
