/*
 * Binds the common list layout, whose root is itself a LoadingView that holds a RecyclerView and a
 * SmartRefreshLayout. inflate creates the tree and hands it to bind. bind treats the root as the
 * loading view, then requires both the list and the refresh layout to be found before it builds
 * the binding. getRoot and loadingView return the same object, so state changed through one shows
 * through the other.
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

public final class LayoutCommonListBinding implements ViewBinding {
    @NonNull
    private final LoadingView rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private LayoutCommonListBinding(@NonNull LoadingView rootView, @NonNull LoadingView loadingView,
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
    public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCommonListBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. Attachment is done by addView when asked, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommonListBinding bind(@NonNull View rootView) {
        // The root view itself is the loading view.
        final LoadingView loadingView = (LoadingView) rootView;

        int id;
        missingId: {
            // This layout uses the underscore ids recycler_view and refresh_layout.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rootView and loadingView are passed as the same object, so both fields refer to one
            // view.
            return new LayoutCommonListBinding((LoadingView) rootView, loadingView, recyclerView,
                    refreshLayout);
        }
        // Reports the first of the two lookups that failed, by full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
