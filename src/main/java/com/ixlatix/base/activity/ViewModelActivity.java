/*
 * Creates the page's view model in onCreate right after the parent setup, so subclasses can use
 * viewModel once super.onCreate returns. The class is resolved from the subclass's VM type
 * argument, falling back to BaseViewModel. The instance comes from a ViewModelProvider scoped to
 * this activity.
 */
package com.ixlatix.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.binding.ViewBindingInflater;

import com.ixlatix.component.base.viewmodel.BaseViewModel;

/**
 * 基于ViewModel的基类,不依赖DataBinding.
 */
public class ViewModelActivity<VM extends BaseViewModel> extends BasePlainActivity {

    protected VM viewModel;

    protected <T extends ViewModel> T provideViewModel(ViewModelStoreOwner owner, Class<T> modelClass) {
        // A provider on the same owner returns the stored instance for a class, so the view model
        // survives this activity's configuration changes.
        ViewModelProvider provider = new ViewModelProvider(owner);
        return provider.get(modelClass);
    }

    protected <T extends ViewModel> T obtainViewModel(Class<T> modelClass) {
        return provideViewModel(this, modelClass);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = createViewModel();
    }

    private VM createViewModel(){
        Class<VM> viewModelClass = (Class<VM>) ViewBindingInflater.resolveTypeArgument(getClass(), ViewModelActivity.class, "VM");
        return obtainViewModel(viewModelClass != null ? viewModelClass : (Class<VM>) BaseViewModel.class);
    }
}
