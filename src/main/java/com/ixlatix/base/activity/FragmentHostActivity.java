/*
 * Hosts fragments in R.id.fragment_container and keeps its own stack of Activable fragments next
 * to the FragmentManager back stack. Lifecycle callbacks push a fragment when it is created and
 * drop it when it is destroyed. startFragmentWithTag hides the current top, then adds or re-shows
 * the target. redirectToLaunchIfNeeded uses the stack top and the back-stack count to decide how a
 * back action ends. The view model's loading and toast values drive one LoadingProgressDialog and
 * error toasts, so onCreate must create the dialog before observing them.
 */
package com.ixlatix.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.listener.ConnectionListener;
import app.state.Activable;

import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.component.base.fragment.BaseVMHostFragment;
import com.ixlatix.component.base.viewmodel.BaseViewModel;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;

import java.util.LinkedList;

import toast.ToastHelper;

/**
 * 可作为 Fragment 容器的 Activity，维护 Fragment 栈并处理返回事件。
 */
public class FragmentHostActivity<VM extends BaseViewModel> extends ViewModelActivity<VM> implements ConnectionListener {

    /**
     * Newest first: offerFirst puts fragments at the head and peek reads the head, so the first
     * element is the one treated as on top.
     */
    private final LinkedList<Activable> fragmentStack = new LinkedList<>();

    private LoadingProgressDialog loadingDialog;

    private final FragmentManager.OnBackStackChangedListener backStackListener = new BackStackListener(this);

    /**
     * 当FragmentBackStack数量变更时被调用
     */
    public static void handleBackStackChanged(FragmentHostActivity activity) {
        activity.logBackStack();
    }

    static LinkedList getFragmentStack(FragmentHostActivity activity) {
        return activity.fragmentStack;
    }

    /**
     * Casts the head of the stack to Fragment; on an empty stack peek returns null, which is why
     * startFragmentWithTag checks the size before hiding.
     */
    private Fragment getTopFragment() {
        return (Fragment) fragmentStack.peek();
    }

    /**
     * 维护 Fragment 栈：创建时入栈，销毁时出栈
     */
    private class FragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
        @Override
        public void onFragmentCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, Bundle savedInstanceState) {
            super.onFragmentCreated(manager, fragment, savedInstanceState);
            if (fragment instanceof Activable) {
                fragmentStack.offerFirst((Activable) fragment);
            }
        }
        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager manager, @NonNull Fragment fragment) {
            super.onFragmentDestroyed(manager, fragment);
            if (fragment instanceof Activable) {
                fragmentStack.remove(fragment);
            }
        }
    }

    private void observeViewModel() {
        viewModel.loading.observe(this, pair -> onLoadingChanged(pair));
        viewModel.toast.observe(this, message -> onMessage(message));
    }

    private void onLoadingChanged(Pair<Boolean, String> pair) {
        // A true first shows the dialog. A null or empty second uses the default text through
        // onConnected, and any other text is shown as given, so (true, "Saving") shows "Saving". A
        // false first dismisses the dialog.
        if (pair.first) {
            String message = pair.second;
            if (TextUtils.isEmpty(message)) {
                onConnected();
            } else {
                onError(message);
            }
        } else {
            onClosed();
        }
    }

    @Override
    public void onMessage(String message) {
        ToastHelper.showError(message);
    }

    private void logBackStack() {
        int count = getSupportFragmentManagerHelper().getBackStackEntryCount();
        StringBuilder builder = new StringBuilder().append("Fragment回退栈").append('\n');
        for (int index = 0; index < count; index++) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManagerHelper().getBackStackEntryAt(index);
            builder.append(" index=").append(index).append(" ").append(entry.getName()).append('\n');
        }
        Log.d("BackStack", builder.toString());
    }

    protected int getBackStackCount() {
        return getSupportFragmentManagerHelper().getBackStackEntryCount();
    }

    @Override
    protected boolean redirectToLaunchIfNeeded() {
        // If the top Activable reports itself active, this returns true and does nothing more.
        // With more than one back-stack entry the base class decides. With zero or one entry the
        // activity finishes and returns true.
        Activable topFragment = fragmentStack.peek();
        if (topFragment != null && topFragment.isActive()) {
            return true;
        }
        if (getBackStackCount() > 1) {
            return super.redirectToLaunchIfNeeded();
        }
        finish();
        return true;
    }

    /**
     * 返回用于管理 Fragment 的 FragmentManager
     */
    public FragmentManager getSupportFragmentManagerHelper() {
        return getSupportFragmentManager();
    }

    /**
     * Removes every fragment the activity holds, such as those restored after a recreation.
     */
    public void removeAllFragments() {
        // All removals go in one transaction, committed synchronously and allowing state loss, so
        // this also runs after state is saved. As each removed fragment is destroyed,
        // FragmentCallbacks drops it from fragmentStack.
        FragmentManager fragmentManager = getSupportFragmentManagerHelper();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 开始一个 Fragment，以类名作为 tag
     *
     * @param fragmentClass fragment class
     * @param args          fragment bundle arguments
     */
    public <BF extends BaseVMHostFragment> BF startFragment(Class<BF> fragmentClass, @Nullable Bundle args) {
        return startFragmentWithTag(fragmentClass, args, null);
    }

    public <BF extends BaseVMHostFragment> BF startFragmentWithTag(Class<BF> fragmentClass, @Nullable Bundle args, @Nullable String tag) {
        onClosed();
        // A null or empty tag falls back to the class name, so by default a second start of the
        // same class finds the existing instance by tag and reuses it.
        tag = TextUtils.isEmpty(tag) ? fragmentClass.getName() : tag;
        FragmentManager fragmentManager = getSupportFragmentManagerHelper();
        BaseVMHostFragment fragmentInstance = (BaseVMHostFragment) fragmentManager.findFragmentByTag(tag);
        if (fragmentInstance == null) {
            // Created through the manager's FragmentFactory by class name. args apply only to a
            // new instance; a reused fragment keeps its earlier arguments.
            fragmentInstance = (BaseVMHostFragment) fragmentManager
                    .getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentClass.getName());
            if (args != null) {
                args.setClassLoader(fragmentInstance.getClass().getClassLoader());
                fragmentInstance.setArguments(args);
            }
        }
        // 进入、退出、返回进入、返回退出动画
        FragmentTransaction transaction = getSupportFragmentManagerHelper().beginTransaction()
                .setCustomAnimations(com.ixlatix.client.R.anim.anim_0048, com.ixlatix.client.R.anim.anim_0046, com.ixlatix.client.R.anim.anim_0045, com.ixlatix.client.R.anim.anim_0049);
        if (fragmentStack.size() > 0) {
            transaction.hide(getTopFragment());
        }
        // An already added fragment is shown again and, if tracked, moved to the head of
        // fragmentStack so getTopFragment returns it next. A new fragment is added under the tag
        // and pushed later by onFragmentCreated.
        if (fragmentInstance.isAdded()) {
            transaction.show(fragmentInstance);
            if (fragmentStack.remove(fragmentInstance)) {
                fragmentStack.offerFirst((Activable) fragmentInstance);
            }
        } else {
            transaction.add(R.id.fragment_container, fragmentInstance, tag);
        }
        // Every start, reused or new, adds a back-stack entry named by the tag. The commit runs
        // asynchronously and ignores saved state.
        transaction.addToBackStack(tag).commitAllowingStateLoss();
        return (BF) fragmentInstance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog must exist before observeViewModel runs, since loading updates call
        // onConnected, onError and onClosed, and all three use it.
        loadingDialog = new LoadingProgressDialog(this);
        getSupportFragmentManagerHelper().registerFragmentLifecycleCallbacks(new FragmentCallbacks(), false);
        getSupportFragmentManagerHelper().addOnBackStackChangedListener(backStackListener);
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onClosed();
    }

    @Override
    public void onConnected() {
        onError(ResourceStrings.getString("ob_common_loading_tip"));
    }

    @Override
    public void onError(String hintRes) {
        // Only a hidden dialog takes new text; while it is showing, further calls are ignored, and
        // updateLoadingText changes the text instead.
        if (!loadingDialog.isShowing()) {
            loadingDialog.setLoadingText(hintRes);
            loadingDialog.show();
        }
    }

    /** Changes the text of the loading dialog, showing or not. */
    public void updateLoadingText(String text) {
        loadingDialog.setLoadingText(text);
    }

    @Override
    public void onClosed() {
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Dialog getDialog() {
        return loadingDialog;
    }

    public Context getContext() {
        return this;
    }
}
