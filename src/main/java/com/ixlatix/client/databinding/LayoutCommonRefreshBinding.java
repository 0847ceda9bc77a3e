/*
 * Binds the common refresh layout. The root is a LoadingView that also serves as the binding's
 * loadingView, and it contains a RecyclerView and a SmartRefreshLayout. inflate builds the tree
 * and passes it to bind. bind casts the root, finds both children in order and then constructs the
 * binding, or throws with the name of the first child it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bravirel.utolibs.widget.LoadingView;
import com.ixlatix.client.R;

public final class LayoutCommonRefreshBinding implements ViewBinding {
    @NonNull
    private final LoadingView rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private LayoutCommonRefreshBinding(@NonNull LoadingView rootView, @NonNull LoadingView loadingView,
                                       @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public LoadingView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCommonRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no layout params supplied by a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonRefreshBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView is called on it after
        // inflation.
        View root = inflater.inflate(R.layout.layout_common_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonRefreshBinding bind(@NonNull View rootView) {
        // The root view itself is the loading view.
        final LoadingView loadingView = (LoadingView) rootView;

        int id;
        missingId: {
            // The ids here are the camel-case R.id.recyclerView and R.id.refreshLayout. They
            // differ from the underscore ids used by the common list layout's binding, so the two
            // bindings do not match each other's layouts.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Passes the single root view as both the root and the loading view.
            return new LayoutCommonRefreshBinding((LoadingView) rootView, loadingView, recyclerView,
                    refreshLayout);
        }
        // id still holds the lookup that failed when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
