/*
 * Binds a layout holding two chart drawing views, DrawGuid and DrawPointTools, merged into a
 * supplied parent. inflate attaches the layout to the parent and bind fetches both custom views by
 * id under it, keeping the parent as the binding's root. If either view is missing, bind throws a
 * NullPointerException naming its resource.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.chart.DrawGuid;
import com.ixlatix.mvp.ui.widget.chart.DrawPointTools;

public final class LayoutKchartDrawViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final DrawGuid drawGuid;
    @NonNull
    public final DrawPointTools drawPointTools;

    private LayoutKchartDrawViewBinding(@NonNull View rootView, @NonNull DrawGuid drawGuid, @NonNull DrawPointTools drawPointTools) {
        this.rootView = rootView;
        this.drawGuid = drawGuid;
        this.drawPointTools = drawPointTools;
    }

    @NonNull
    public static LayoutKchartDrawViewBinding bind(@NonNull View rootView) {
        // DrawGuid is looked up before DrawPointTools. id is updated between the two lookups so
        // the exception names whichever view was missing.
        int id = 2131428092;
        DrawGuid rootView2 = (DrawGuid) ViewBindings.findChildViewById(rootView, 2131428092);
        if (rootView2 != null) {
            id = 2131428093;
            DrawPointTools rootView3 = (DrawPointTools) ViewBindings.findChildViewById(rootView, 2131428093);
            if (rootView3 != null) {
                return new LayoutKchartDrawViewBinding(rootView, rootView2, rootView3);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutKchartDrawViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        if (root != null) {
            // Attaching to root makes the custom views children of root, which is where bind looks
            // for them.
            inflater.inflate(R.layout.layout_kchart_draw_view, root);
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
