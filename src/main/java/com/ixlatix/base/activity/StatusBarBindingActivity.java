/*
 * Adds a view binding to the fragment host: onCreate runs the parent setup, then inflates the
 * binding and sets its root as the content view. The binding class comes from the subclass's VB
 * type argument. ActivityCompatStatusBarBinding is used when that argument cannot be resolved.
 */
package com.ixlatix.base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.ViewBindingInflater;

import com.ixlatix.client.databinding.ActivityCompatStatusBarBinding;
import com.ixlatix.component.base.viewmodel.BaseViewModel;

/**
 * 带 ViewBinding 的 Fragment 容器 Activity，在 onCreate 中创建 VB 并设为内容视图。
 */
public class StatusBarBindingActivity<VM extends BaseViewModel,VB extends ViewBinding> extends FragmentHostActivity<VM>{


    protected VB binding;

    private VB createBinding(){
        Class<VB> bindingClass = (Class<VB>) ViewBindingInflater.resolveTypeArgument(getClass(),StatusBarBindingActivity.class,"VB");
        return (VB) ViewBindingInflater.inflateBinding((bindingClass != null ? bindingClass : ActivityCompatStatusBarBinding.class),getLayoutInflater());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
    }

}
