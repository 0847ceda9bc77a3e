/*
 * Base fragment that reads the generic type arguments a subclass declares to create a
 * fragment-scoped view model in onCreate and inflate a view binding in onCreateView, using default
 * classes when an argument cannot be resolved. onViewCreated depends on that view model already
 * existing. It subscribes to the model's snackToast stream for the lifetime of the view and shows
 * each message as a snackbar. The binding is released in onDestroyView, so it is usable only
 * between onCreateView and onDestroyView.
 */
package com.ixlatix.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.app.utils.NetworkErrorHandler;
import com.ixlatix.component.base.databinding.CmpBaseDefVbBinding;
import com.ixlatix.component.base.fragment.BaseVMFragment;
import com.ixlatix.component.base.viewmodel.BaseViewModel;
import com.ixlatix.component.base.viewmodel.ScopedViewModel;

import app.ui.binding.ViewBindingInflater;

public abstract class BaseBindingFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseVMFragment<VM> {
    protected VM viewModel2;
    protected VB viewBinding;

    @SuppressWarnings("unchecked")
    private VB inflateBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Asks for the class bound to VB as declared against BaseBindingFragment. When none comes
        // back, the default binding class is inflated instead, so the cast to VB is unchecked.
        Class<?> type = ViewBindingInflater.resolveTypeArgument(getClass(), BaseBindingFragment.class, "VB");
        if (type == null) {
            type = CmpBaseDefVbBinding.class;
        }
        return (VB) ViewBindingInflater.inflateBindingWithParent((Class<ViewBinding>) type, inflater, container, false);
    }

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        Class<?> type = ViewBindingInflater.resolveTypeArgument(getClass(), BaseBindingFragment.class, "VM");
        if (type == null) {
            type = ScopedViewModel.class;
        }
        // Goes through obtainViewModel, so the model is kept in this fragment's own ViewModelStore
        // and the same instance comes back after a configuration change.
        return obtainViewModel((Class<VM>) type);
    }

    private static void showToast(View view, String str) {
        NetworkErrorHandler.showNetworkErrorSnackbar(view, str);
    }

    @Override
    protected <T extends ViewModel> T obtainViewModelFrom(ViewModelStoreOwner owner, Class<T> modelClass) {
        return new ViewModelProvider(owner).get(modelClass);
    }

    @Override
    protected <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        return obtainViewModelFrom(this, modelClass);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel2 = createViewModel();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A binding kept from an earlier call is reused. After onDestroyView it is null, so a
        // fresh one is inflated.
        if (this.viewBinding == null) {
            this.viewBinding = inflateBinding(inflater, container);
        }
        return this.viewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewBinding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Messages go to the parent fragment's view when this fragment is nested, otherwise to
        // this fragment's own view. The choice is made once, here.
        View pageView = getParentFragment() != null ? getParentFragment().getView() : getView();
        this.viewModel2.snackToast.observe(getViewLifecycleOwner(), content -> showToast(pageView, content));
    }

}
