/*
 * Binds the views of the spot open-orders settings layout, which is merged into a caller-supplied
 * parent rather than given its own root. inflate adds the layout's children to the parent, then
 * bind looks up an image view, a RecyclerView and a text view under that parent. If any of them is
 * missing, bind throws a NullPointerException naming the first one it could not find. The binding
 * keeps the parent as its root, so getRoot returns the ViewGroup passed to inflate, not a newly
 * created view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class LayoutKLineSettingsSpotOrdersOpenOrdersBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final RecyclerView ordersList;
    @NonNull
    public final TextView text;

    private LayoutKLineSettingsSpotOrdersOpenOrdersBinding(@NonNull View rootView, @NonNull AppCompatImageView icon, @NonNull RecyclerView ordersList, @NonNull TextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.ordersList = ordersList;
        this.text = text;
    }

    @NonNull
    public static LayoutKLineSettingsSpotOrdersOpenOrdersBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so the exception below can name whichever lookup
        // failed first. The lookups run in the order icon, list, text.
        int id = 2131428885;
        AppCompatImageView rootView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131428885);
        if (rootView2 != null) {
            id = R.id.recycle_view;
            RecyclerView rootView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycle_view);
            if (rootView3 != null) {
                id = 2131431250;
                TextView rootView4 = (TextView) ViewBindings.findChildViewById(rootView, 2131431250);
                if (rootView4 != null) {
                    // Argument order maps the image view to icon, recycle_view to ordersList and
                    // the last lookup to text.
                    return new LayoutKLineSettingsSpotOrdersOpenOrdersBinding(rootView, rootView2, rootView3, rootView4);
                }
            }
        }
        // Reached only when a lookup returned null. For example, if recycle_view is absent, id
        // still holds R.id.recycle_view and the message shows its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutKLineSettingsSpotOrdersOpenOrdersBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        if (root != null) {
            // The two-argument inflate with a non-null root attaches the inflated children to
            // root, so bind has to search root itself.
            inflater.inflate(R.layout.layout_k_line_settings_spot_orders_open_orders, root);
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
