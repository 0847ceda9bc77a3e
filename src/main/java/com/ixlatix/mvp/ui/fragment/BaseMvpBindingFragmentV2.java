/*
 * Supplies BaseFragment's content view from a ViewBinding whose class is read from the concrete
 * subclass's VB type argument. Both onCreateView and onCreateBindingView are final, so every page
 * goes through BaseFragment's FrameLayout wrapper and loading layout lookup. The live binding
 * exists from view creation until onDestroyView. Outside that window, getBinding falls back to a
 * detached binding held only weakly.
 */
package com.ixlatix.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.context.AppContext;

import com.jess.arms.mvp.IPresenter;
import com.ixlatix.app.utils.BindingInflater;
import com.ixlatix.utilslib.TypeUtils;

import java.lang.ref.WeakReference;

public abstract class BaseMvpBindingFragmentV2<P, VB extends ViewBinding> extends BaseFragment<P> {

    /**
     * Weakly held detached binding made by getBinding when no view exists; it can be collected at
     * any time, after which a new one is inflated.
     */
    private WeakReference<VB> cachedBinding;

    @Nullable
    private VB binding;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    protected VB createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Throws IllegalStateException when the VB type argument cannot be resolved from the
        // runtime class.
        Class clazz = TypeUtils.resolveTypeArgument(getClass(), BaseMvpBindingFragmentV2.class, "VB");
        if (clazz == null) {
            throw new IllegalStateException("ViewBinding var VB class not found.");
        }
        return (VB) BindingInflater.inflateWithGroup(clazz, inflater, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @NonNull
    protected VB getBinding() {
        if (binding != null) {
            return binding;
        }
        if (cachedBinding != null) {
            VB cached = cachedBinding.get();
            if (cached != null) {
                return cached;
            }
        }
        // Inflated with the application context and no parent, so it is not part of the fragment's
        // view and changes to it do not appear on screen.
        LayoutInflater inflater = LayoutInflater.from(AppContext.get());
        VB created = createBinding(inflater, null);
        cachedBinding = new WeakReference<>(created);
        return created;
    }
}
