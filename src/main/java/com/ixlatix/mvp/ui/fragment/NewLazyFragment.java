/*
 * Drives loadData for fragments shown in a ViewPager, toggled by show and hide, or nested inside
 * another NewLazyFragment. Three entry points share hasLoadedData: tryLoadDataOnViewPager (from
 * onActivityCreated and setUserVisibleHint), tryLoadDataOnShow (from onHiddenChanged) and
 * tryLoadDataOnResume (from onStart). That flag makes loading one-shot unless isLoadEachTime() or,
 * for restarts, isLazyLoadEnabled() allows repeats. The first two entry points pass the load on to
 * child NewLazyFragments. Separately, dispatchFragmentVisibility combines the flags into
 * isFragmentVisible and reports each change.
 */
package com.ixlatix.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.IPresenter;

import java.util.List;

import app.log.AppLog;

import logger.LogUtils;

@Deprecated
public abstract class NewLazyFragment<P> extends BaseFragment<P> {

    private boolean hasLoadedData = false;
    /**
     * Starts true, so until onHiddenChanged(false) arrives, this fragment counts as hidden to its
     * children and a parent's dispatchShowToChildren skips it.
     */
    private boolean isHiddenFlag = true;
    protected boolean isUserVisible;
    private boolean isActivityCreated;
    private boolean isPaused = false;
    private boolean isStopped = false;
    protected boolean isFragmentVisible = false;

    private void dispatchFragmentVisibility() {
        LogUtils.debug(getClass().getSimpleName(), "dispatchFragmentVisibility");
        // Reports only changes. For example, while visible, onPause sets isPaused, visible becomes
        // false and the callback gets false; onResume turns it back to true and calls the callback
        // again.
        boolean visible = isActivityCreated
                && isUserVisible
                && isParentVisible()
                && isVisible()
                && !isPaused;
        if (visible != isFragmentVisible) {
            isFragmentVisible = visible;
            onFragmentVisibilityChanged(visible);
        }
    }

    protected void onFragmentVisibilityChanged(boolean isVisible) {
        LogUtils.debug(getClass().getSimpleName(), "onFragmentVisibilityChanged:" + isVisible);
    }

    protected abstract void loadData();

    protected boolean isLoadEachTime() {
        return false;
    }

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Runs from onStart before isStopped is cleared, so it loads only on a restart after onStop,
     * never on the first start. If isLazyLoadEnabled() returns true, it reloads on every such
     * restart.
     */
    public void tryLoadDataOnResume() {
        if (!isParentVisible()) {
            return;
        }
        boolean needLoadData = isUserVisible && (isLazyLoadEnabled() || !hasLoadedData)
                && isStopped;
        if (needLoadData) {
            AppLog.tag(tag).debug("tryLoadDataOnResume()");
            hasLoadedData = true;
            loadData();
        }
    }

    public void tryLoadDataOnShow() {
        // A parent that is not a NewLazyFragment counts as hidden, as does a NewLazyFragment
        // parent whose isHiddenFlag is set. Loading on show therefore runs only at top level or
        // under a shown NewLazyFragment.
        if (isParentHidden()) {
            return;
        }
        if (isLoadEachTime() || !hasLoadedData) {
            AppLog.tag(tag).debug("tryLoadDataOnShow()");
            hasLoadedData = true;
            loadData();
            dispatchShowToChildren();
        }
    }

    private void dispatchShowToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof NewLazyFragment) {
                NewLazyFragment child = (NewLazyFragment) fragment;
                if (!child.isHiddenFlag) {
                    child.tryLoadDataOnShow();
                }
            }
        }
    }

    public void tryLoadDataOnViewPager() {
        // Called from both onActivityCreated and setUserVisibleHint, so the load happens on
        // whichever comes last. For example, if a hint of true arrives first, isActivityCreated is
        // false and nothing loads; onActivityCreated then sets the flag and loads.
        boolean canLoad = isActivityCreated
                && isUserVisible
                && isParentVisible()
                && (isLoadEachTime() || !hasLoadedData);
        if (canLoad) {
            AppLog.tag(tag).debug("tryLoadDataOnViewPager()");
            hasLoadedData = true;
            loadData();
            dispatchViewPagerToChildren();
        }
    }

    private void dispatchViewPagerToChildren() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment instanceof NewLazyFragment) {
                NewLazyFragment child = (NewLazyFragment) fragment;
                if (child.isUserVisible) {
                    child.tryLoadDataOnViewPager();
                }
            }
        }
    }

    private boolean isParentHidden() {
        Fragment parent = getParentFragment();
        if (parent == null) return false;
        return !(parent instanceof NewLazyFragment) || ((NewLazyFragment) parent).isHiddenFlag;
    }

    /**
     * A NewLazyFragment parent is judged by its user-visible hint and any other parent by
     * Fragment.isVisible(); having no parent counts as visible.
     */
    protected boolean isParentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        boolean parentIsOurType = parent instanceof NewLazyFragment;
        if (parentIsOurType && !((NewLazyFragment) parent).isUserVisible) {
            return false;
        }
        if (!parentIsOurType && !parent.isVisible()) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isActivityCreated = true;
        tryLoadDataOnViewPager();
    }

    @Override
    public void onDestroy() {
        // Clears the load and visibility inputs before super; isPaused, isStopped and
        // isFragmentVisible keep their values.
        isActivityCreated = false;
        isUserVisible = false;
        hasLoadedData = false;
        isHiddenFlag = true;
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        AppLog.log(getClass().getSimpleName() + ",onHiddenChanged: " + hidden);
        // Stored before tryLoadDataOnShow so that children reached through dispatchShowToChildren
        // see this fragment as shown in their isParentHidden check.
        isHiddenFlag = hidden;
        if (!hidden) {
            tryLoadDataOnShow();
        }
        dispatchFragmentVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.tag(tag).debug("onPause()");
        isPaused = true;
        dispatchFragmentVisibility();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.tag(tag).debug("onResume()");
        isPaused = false;
        dispatchFragmentVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.tag(tag).debug("onStart()");
        tryLoadDataOnResume();
        isStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        AppLog.tag(tag).debug("onStop()");
        isStopped = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppLog.log(getClass().getSimpleName() + ",setUserVisibleHint: " + isVisibleToUser);
        isUserVisible = isVisibleToUser;
        tryLoadDataOnViewPager();
        dispatchFragmentVisibility();
    }
}
