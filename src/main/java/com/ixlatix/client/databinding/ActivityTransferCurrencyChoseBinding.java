/*
 * Binds R.layout.activity_transfer_currency_chose, whose root is a LinearLayout, to a list, a
 * SearchEmptyView, a title text and a nested search binding. bind finds each child by id in order
 * and wraps the included search layout in LayoutSearchBinding. It builds the instance only when
 * every lookup succeeds; otherwise it throws, naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.uicomponents.widget.SearchEmptyView;

public final class ActivityTransferCurrencyChoseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds a LayoutSearchBinding rather than a View, so the search layout's views are reached
     * through that binding's fields.
     */
    @NonNull
    public final LayoutSearchBinding edSearch;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SearchEmptyView placeholderView;

    @NonNull
    public final TextView tvTitle;

    private ActivityTransferCurrencyChoseBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutSearchBinding edSearch, @NonNull RecyclerView listView,
            @NonNull SearchEmptyView placeholderView, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edSearch = edSearch;
        this.listView = listView;
        this.placeholderView = placeholderView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTransferCurrencyChoseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransferCurrencyChoseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_transfer_currency_chose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTransferCurrencyChoseBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131429141;
            // The included layout is fetched as a plain View because it only serves as the root
            // handed to the nested binding.
            View edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }
            // Wrapped right after the null check, so LayoutSearchBinding.bind never receives null.
            // The later lookups run only once the nested binding exists.
            LayoutSearchBinding binding_edSearch = LayoutSearchBinding.bind(edSearch);

            id = R.id.recycler_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.search_empty_view;
            SearchEmptyView placeholderView = ViewBindings.findChildViewById(rootView, id);
            if (placeholderView == null) {
                break missingId;
            }

            id = R.id.text;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout here, unlike the ConstraintLayout-rooted bindings,
            // so a layout with a different top element fails with ClassCastException.
            return new ActivityTransferCurrencyChoseBinding((LinearLayout) rootView,
                    binding_edSearch, listView, placeholderView, tvTitle);
        }
        // Only a break lands here. For example, if R.id.search_empty_view is missing, the message
        // names it after the search include and the recycler view were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
