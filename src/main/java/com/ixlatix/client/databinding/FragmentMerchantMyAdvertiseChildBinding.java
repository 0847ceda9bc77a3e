/*
 * Gives typed access to a layout whose root is a LoadingView. inflate builds the tree from
 * R.layout.fragment_merchant_my_advertise_child and hands the root to bind. bind uses the root
 * itself as loadingView, then looks up a RecyclerView and a SmartRefreshLayout by id. The first
 * view not found ends bind with a NullPointerException that names its resource.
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

public final class FragmentMerchantMyAdvertiseChildBinding implements ViewBinding {
    /**
     * bind passes the root as both rootView and loadingView, so this field and loadingView refer
     * to the same LoadingView object.
     */
    @NonNull
    private final LoadingView rootView;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    private FragmentMerchantMyAdvertiseChildBinding(@NonNull LoadingView rootView,
            @NonNull LoadingView loadingView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout refreshLayout) {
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
    public static FragmentMerchantMyAdvertiseChildBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMerchantMyAdvertiseChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent only to get layout params, then attaches by hand. A null parent
        // with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.fragment_merchant_my_advertise_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMerchantMyAdvertiseChildBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The root itself serves as loadingView, so no lookup is needed. This cast runs first,
            // so a root of another type throws ClassCastException before any child is searched.
            LoadingView loadingView = (LoadingView) rootView;

            // The RecyclerView is found under R.id.recyclerview and the refresh layout second. If
            // the refresh layout is missing, id still holds its id when the break runs.
            id = R.id.recyclerview;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            return new FragmentMerchantMyAdvertiseChildBinding((LoadingView) rootView, loadingView,
                    recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
