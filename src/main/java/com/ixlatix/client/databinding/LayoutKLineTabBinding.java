/*
 * Binds a chart tab layout merged into a supplied parent, holding an indicator view, an icon and a
 * label. inflate attaches the layout's children to the parent, and bind then resolves the three
 * views under that parent in the order indicator, icon, label. bind throws a NullPointerException
 * with the resource name of the first view it does not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class LayoutKLineTabBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View indicator;
    @NonNull
    public final TextView label;

    private LayoutKLineTabBinding(@NonNull View rootView, @NonNull View indicator, @NonNull ImageView icon, @NonNull TextView label) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.icon = icon;
        this.label = label;
    }

    @NonNull
    public static LayoutKLineTabBinding bind(@NonNull View rootView) {
        // The first lookup is typed as a plain View because the indicator field needs no subclass.
        // id is reassigned before each later lookup so the error message names the right view.
        int id = 2131428587;
        View rootView2 = ViewBindings.findChildViewById(rootView, 2131428587);
        if (rootView2 != null) {
            id = 2131428981;
            ImageView rootView3 = (ImageView) ViewBindings.findChildViewById(rootView, 2131428981);
            if (rootView3 != null) {
                id = R.id.text;
                TextView rootView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
                if (rootView4 != null) {
                    // The constructor takes indicator before icon, matching the lookup order
                    // rather than the field declaration order.
                    return new LayoutKLineTabBinding(rootView, rootView2, rootView3, rootView4);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutKLineTabBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        if (root != null) {
            // Inflating with a non-null root attaches the views to it, after which bind searches
            // root for them.
            inflater.inflate(R.layout.layout_k_line_tab, root);
            return bind(root);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
