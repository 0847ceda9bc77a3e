/*
 * Creates the fragment's ViewModel in onCreate. It resolves the VM type argument that the concrete
 * subclass declares, falls back to ScopedViewModel when resolveTypeArgument returns null, and gets
 * the instance from a ViewModelProvider scoped to this fragment. onResume and onPause report the
 * fragment to AppLifecycleTracker. viewModel is null until super.onCreate has run.
 */
package com.ixlatix.component.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixlatix.component.base.viewmodel.ScopedViewModel;
import com.ixlatix.utilslib.AppLifecycleTracker;

import com.ixlatix.utilslib.TypeUtils;

public abstract class BaseVMFragment<VM extends ViewModel> extends Fragment {

    protected VM viewModel;

    private VM initViewModel() {
        //得到当前类<>类型，比如MainFragment<MainViewModel>，得到MainViewModel注入
        Class clazz = TypeUtils.resolveTypeArgument(getClass(), BaseVMFragment.class, "VM");
        // A null clazz means no type argument was resolved for VM from this subclass.
        return (VM) obtainViewModel(clazz == null ? ScopedViewModel.class : clazz);
    }

    /**
     * 通过ViewModelProvider注册viewModel
     *
     * @param clazz ViewModel类
     */
    protected <T extends ViewModel> T obtainViewModelFrom(ViewModelStoreOwner viewModelStoreOwner, Class<T> clazz) {
        // A provider on the same owner returns the instance already stored for that class, so
        // repeated calls and configuration changes share one ViewModel.
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStoreOwner);
        return viewModelProvider.get(clazz);
    }

    /**
     * Scopes the ViewModel to this fragment; to share one with another owner, call
     * obtainViewModelFrom with that owner.
     */
    protected <T extends ViewModel> T obtainViewModel(Class<T> clazz) {

        return obtainViewModelFrom(this, clazz);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses that read viewModel in their own onCreate must call super.onCreate first.
        viewModel = initViewModel();
    }


    @Override
    public void onPause() {
        super.onPause();
        AppLifecycleTracker.onFragmentPaused(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLifecycleTracker.onFragmentResumed(this);
    }
}
