/*
 * Mirrors each fragment lifecycle callback into a log hook. Every override calls super first, so
 * the RxFragment base still sees the event, and then passes the callback's name to logLifecycle
 * only when isLifecycleLogEnabled() returns true. The page view and leave helpers go through the
 * same check. Because the switch returns false here, nothing is passed on unless a subclass turns
 * it on.
 */
package com.ixlatix.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseLifeCycleFragment extends RxFragment {

    private void logLifecycle(String message) {
    }

    /**
     * BaseFragment calls these two for leave-page and view-page events; they use the same check as
     * the callbacks.
     */
    protected void logLeavePage(String message) {
        if (isLifecycleLogEnabled()) {
            logLifecycle(message);
        }
    }

    protected void logViewPage(String message) {
        if (isLifecycleLogEnabled()) {
            logLifecycle(message);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isLifecycleLogEnabled()) {
            logLifecycle("onActivityCreated");
        }
    }

    /**
     * This is the Activity overload. BaseFragment overrides onAttach(Context), and its super call
     * reaches this method through the framework when the host is an activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (isLifecycleLogEnabled()) {
            logLifecycle("onAttach");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isLifecycleLogEnabled()) {
            logLifecycle("onCreate");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // BaseFragment.onCreateView does not call super, so this override runs only for subclasses
        // that do call it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (isLifecycleLogEnabled()) {
            logLifecycle("onCreateView");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isLifecycleLogEnabled()) {
            logLifecycle("onDestroy");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isLifecycleLogEnabled()) {
            logLifecycle("onDestroyView");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (isLifecycleLogEnabled()) {
            logLifecycle("onDetach");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isLifecycleLogEnabled()) {
            logLifecycle("onPause");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLifecycleLogEnabled()) {
            logLifecycle("onResume");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isLifecycleLogEnabled()) {
            logLifecycle("onStart");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isLifecycleLogEnabled()) {
            logLifecycle("onStop");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isLifecycleLogEnabled()) {
            logLifecycle("onViewCreated");
        }
    }

    /**
     * Single switch for all logging in this class; a subclass returns true to turn it on.
     */
    protected boolean isLifecycleLogEnabled() {
        return false;
    }
}
