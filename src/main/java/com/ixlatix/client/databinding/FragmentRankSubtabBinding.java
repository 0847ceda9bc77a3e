/*
 * Gives typed access to a layout with a LinearLayout root holding a tab layout and a ViewPager2.
 * inflate builds the tree from R.layout.fragment_rank_subtab and passes the root to bind. bind
 * looks up the tab layout, then the pager, and stops at the first one missing with a
 * NullPointerException naming its resource.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class FragmentRankSubtabBinding implements ViewBinding {
    /**
     * Unlike the other bindings in this set, the root is typed as LinearLayout, so getRoot returns
     * one and bind casts to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentRankSubtabBinding(@NonNull LinearLayout rootView,
            @NonNull FontTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRankSubtabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRankSubtabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params but without attaching. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_rank_subtab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRankSubtabBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // If the tab layout is found but the pager is not, id holds R.id.viewpager when the break
        // runs, and the exception names it.
        missingId: {
            id = R.id.tab_layout;
            FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The pager is found under R.id.viewpager, which is not the view_pager id used in the
            // market binding. A layout that uses another name makes bind throw.
            id = R.id.viewpager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast after both lookups. A root that is not a LinearLayout throws
            // ClassCastException.
            return new FragmentRankSubtabBinding((LinearLayout) rootView, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
