/*
 * Supplies ToolbarActivity's content view from a view binding, inflated when createContentView is
 * called and kept in binding. The class comes from the subclass's VB type argument.
 * ActivityBaseStateBinding is used when that argument cannot be resolved.
 */
package com.ixlatix.base.activity;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.ViewBindingInflater;

import com.ixlatix.client.databinding.ActivityBaseStateBinding;
import com.ixlatix.component.base.viewmodel.PageStateViewModel;

public class ViewBindingContentActivity<VM extends PageStateViewModel, VB extends ViewBinding> extends ToolbarActivity<VM> {

    protected VB binding;

    @Override
    protected View createContentView() {
        binding = createBinding();
        return binding.getRoot();
    }

    private VB createBinding() {
        Class<VB> bindingClass = (Class<VB>) ViewBindingInflater.resolveTypeArgument(getClass(),ViewBindingContentActivity.class,"VB");
        return (VB) ViewBindingInflater.inflateBinding((bindingClass != null ? bindingClass : ActivityBaseStateBinding.class),getLayoutInflater());
    }
}
