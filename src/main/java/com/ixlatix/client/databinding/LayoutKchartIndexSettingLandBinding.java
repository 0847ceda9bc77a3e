/*
 * Binds the landscape chart indicator-setting layout, rooted at a LinearLayout that holds an icon
 * and main and sub chart selector views. inflate builds the layout detached, optionally adds it to
 * the parent, and calls bind. bind looks up the three children and throws a NullPointerException
 * naming the first missing one. The root LinearLayout is exposed both through getRoot and as the
 * layout field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.SubChartSelectView;
import com.ixlatix.mvvm.kline.MainChartSelectView;

public final class LayoutKchartIndexSettingLandBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView icon;
    /**
     * Always the same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final MainChartSelectView mainChartSelect;
    @NonNull
    public final SubChartSelectView subChartSelect;

    private LayoutKchartIndexSettingLandBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout, @NonNull ImageView icon, @NonNull MainChartSelectView mainChartSelect, @NonNull SubChartSelectView subChartSelect) {
        this.rootView = rootView;
        this.layout = layout;
        this.icon = icon;
        this.mainChartSelect = mainChartSelect;
        this.subChartSelect = subChartSelect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutKchartIndexSettingLandBinding bind(@NonNull View rootView) {

        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when all the children exist.
        LinearLayout layout = (LinearLayout) rootView;
        // Lookups go icon, main_view, sec_view, reassigning id each time so the error message
        // names the failing view.
        int id = 2131428884;
        ImageView rootView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (rootView2 != null) {
            id = R.id.main_view;
            MainChartSelectView rootView3 = (MainChartSelectView) ViewBindings.findChildViewById(rootView, id);
            if (rootView3 != null) {
                id = R.id.sec_view;
                SubChartSelectView rootView4 = (SubChartSelectView) ViewBindings.findChildViewById(rootView, id);
                if (rootView4 != null) {
                    // layout is passed twice because the root also serves as the layout field.
                    LayoutKchartIndexSettingLandBinding layoutKchartIndexSettingLandBinding = new LayoutKchartIndexSettingLandBinding(layout, layout, rootView2, rootView3, rootView4);
                    return layoutKchartIndexSettingLandBinding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutKchartIndexSettingLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKchartIndexSettingLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {

        // Inflating with false lets parent supply layout parameters without attaching. addView
        // runs only when attachToParent is true, and then it requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_kchart_index_setting_land, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
