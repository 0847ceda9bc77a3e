/*
 * Binds the chart indicator-setting panel, whose root is a FrameLayout containing a mask view, a
 * settings icon, main and sub chart selector views and a fade view. inflate builds the layout
 * detached, optionally adds it to the parent, then calls bind. bind casts the root to FrameLayout
 * and fetches the five children, throwing a NullPointerException that names the first one missing.
 * The single-argument inflate produces a detached binding with no parent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.SubChartSelectView;
import com.ixlatix.mvvm.kline.MainChartSelectView;

public final class LayoutKchartIndexSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final MainChartSelectView mainChartSelect;
    @NonNull
    public final View mask;
    @NonNull
    public final AppCompatImageView settingIcon;
    @NonNull
    public final SubChartSelectView subChartSelect;

    /**
     * Constructor order is root, mask, settingIcon, mainChartSelect, subChartSelect, divider,
     * which matches the lookup order in bind.
     */
    private LayoutKchartIndexSettingBinding(@NonNull FrameLayout rootView, @NonNull View mask, @NonNull AppCompatImageView settingIcon, @NonNull MainChartSelectView mainChartSelect, @NonNull SubChartSelectView subChartSelect, @NonNull View divider) {
        this.rootView = rootView;
        this.mask = mask;
        this.settingIcon = settingIcon;
        this.mainChartSelect = mainChartSelect;
        this.subChartSelect = subChartSelect;
        this.divider = divider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutKchartIndexSettingBinding bind(@NonNull View rootView) {

        // id is passed to each lookup and then kept for the error message, so it must be
        // reassigned before every call.
        int id = 2131428059;
        View rootView2 = ViewBindings.findChildViewById(rootView, id);
        if (rootView2 != null) {
            id = 2131428836;
            AppCompatImageView rootView3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (rootView3 != null) {
                id = R.id.main_view;
                MainChartSelectView rootView4 = (MainChartSelectView) ViewBindings.findChildViewById(rootView, id);
                if (rootView4 != null) {
                    id = R.id.sec_view;
                    SubChartSelectView rootView5 = (SubChartSelectView) ViewBindings.findChildViewById(rootView, id);
                    if (rootView5 != null) {
                        // The view_indicator_fade view is stored in the divider field.
                        id = R.id.view_indicator_fade;
                        View rootView6 = ViewBindings.findChildViewById(rootView, id);
                        if (rootView6 != null) {
                            // rootView must be a FrameLayout, or this cast throws
                            // ClassCastException. The cast runs only after all five lookups have
                            // succeeded.
                            LayoutKchartIndexSettingBinding layoutKchartIndexSettingBinding = new LayoutKchartIndexSettingBinding((FrameLayout) rootView, rootView2, rootView3, rootView4, rootView5, rootView6);
                            return layoutKchartIndexSettingBinding;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutKchartIndexSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKchartIndexSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Passing false keeps the inflater from attaching while still letting parent supply layout
        // parameters. attachToParent alone decides whether addView runs, and a true value needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_kchart_index_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
