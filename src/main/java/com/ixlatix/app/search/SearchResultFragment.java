/*
 * Hosts the search result tabs in a ViewPager2 linked to a TabLayout, with four tabs whose ids 0
 * to 3 pick the page TabPagerAdapter builds. It relays two kinds of child events. A view-more
 * result posted by the all page selects the tab for that module type. A collect change reported by
 * a page refreshes a page looked up by ViewPager2's "f" plus position tag. Any collect_bundle in
 * this fragment's arguments is copied into each list page's arguments.
 */
package com.ixlatix.app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.databinding.FragmentSymbolSearchResultBinding;
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2;

import java.util.ArrayList;
import java.util.List;

import app.di5.AppComponent;

public class SearchResultFragment
        extends BaseMvpBindingFragmentV2<Object, FragmentSymbolSearchResultBinding> {

    private TabPagerAdapter pagerAdapter;

    /**
     * Read from this fragment's arguments in initData and copied into each list page's arguments;
     * it is null when no such bundle was supplied.
     */
    private Bundle collectBundle;

    /**
     * A single listener instance is shared by every list page, so any page's collect change goes
     * through onChildCollectChanged.
     */
    private final SearchResultListFragment.CollectListener collectListener =
            (fragmentPosition, moduleType) -> {
                onChildCollectChanged(fragmentPosition, moduleType);
            };

    public static SearchResultFragment newInstance() {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    private List<SearchTab> createTabItems() {
        List<SearchTab> items = new ArrayList<>();
        // The ids double as module types in createFragment: 0 builds the all page, 3 the DexSearch
        // page, and the others a plain list page.
        items.add(new SearchTab(0, ResourceStrings.getString("ob_common_all")));
        items.add(new SearchTab(1, ResourceStrings.getString("ob_order_spot")));
        items.add(new SearchTab(2, ResourceStrings.getString("ob_contract")));
        items.add(new SearchTab(3, ResourceStrings.getString("ob_dex_name")));
        return items;
    }

    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(SearchTab.getTitle(pagerAdapter.getTab(position)));
    }

    private void onChildCollectChanged(int fragmentPosition, int moduleType) {
        // Example: module type 0 with fragment position 3 maps through tabPositionFor to 2 and
        // refreshes page f2; any other module type refreshes page f0.
        int targetPosition =
                moduleType == 0
                        ? tabPositionFor(fragmentPosition)
                        : 0;
        SearchResultListFragment fragment =
                (SearchResultListFragment)
                        getChildFragmentManager().findFragmentByTag("f" + targetPosition);
        // The page may not exist yet, in which case nothing is refreshed.
        if (fragment != null) {
            fragment.refreshAdapter();
        }
    }

    private int tabPositionFor(int moduleType) {
        // Maps module types 0, 3 and 4 to tabs 1, 2 and 3; anything else maps to tab 0.
        switch (moduleType) {
            case 0:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 0;
        }
    }

    private void selectTab(int moduleType) {
        int position = tabPositionFor(moduleType);
        TabLayout.Tab tab = getBinding().tabLayout.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            collectBundle = getArguments().getBundle("collect_bundle");
        }
        pagerAdapter = new TabPagerAdapter(this, createTabItems());
        // With four tabs, a limit of 4 keeps every page alive once created, so tag lookups and tab
        // switches find existing pages.
        getBinding().viewPager.setOffscreenPageLimit(4);
        getBinding().viewPager.setAdapter(pagerAdapter);
        // The mediator asks bindTabTitle for each tab's text, which reads pagerAdapter, so the
        // adapter must be set before attach.
        new TabLayoutMediator(
                        getBinding().tabLayout,
                        getBinding().viewPager,
                        (tab, position) -> bindTabTitle(tab, position))
                .attach();
    }

    public void onReloadData() {
    }

    public void launchIntent(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getChildFragmentManager()
                .setFragmentResultListener(
                        "SearchResultAllFragment",
                        getViewLifecycleOwner(),
                        new FragmentResultListener() {
                            @Override
                            public void onFragmentResult(
                                    @NonNull String requestKey, @NonNull Bundle result) {
                                // A value of -1 marks a result without a view-more module type,
                                // and such a result is ignored.
                                int moduleType = result.getInt("request_view_more", -1);
                                if (moduleType > -1) {
                                    selectTab(moduleType);
                                }
                            }
                        });
    }

    @Override
    public void onEventReceived(Object object) {
    }

    public static class SearchTab {
        private int id;
        private String title;

        private int page;

        static String getTitle(SearchTab tab) {
            return tab.title;
        }

        public SearchTab(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return this.id;
        }

        public void setPage(int page) {
            this.page = page;
        }
    }

    public class TabPagerAdapter extends FragmentStateAdapter {

        private final List<SearchTab> tabs;

        public TabPagerAdapter(Fragment fragment, List<SearchTab> tabs) {
            super(fragment);
            this.tabs = tabs;
        }

        @Override
        @NonNull
        public Fragment createFragment(int position) {
            // Records the page position on its tab before the page is built.
            tabs.get(position).setPage(position);
            int moduleType = tabs.get(position).getId();
            SearchResultListFragment fragment;
            switch (moduleType) {
                case 3:
                    // The DexSearch page returns here directly, so it gets neither the collect
                    // bundle nor the collect listener.
                    return new DexSearchResultFragment();
                case 0:
                    fragment = SearchResultAllFragment.newInstance(moduleType);
                    break;
                default:
                    fragment = SearchResultListFragment.newInstance(moduleType);
                    break;
            }
            // The collect bundle is attached only when the page already has an arguments bundle.
            if (fragment.getArguments() != null) {
                fragment.getArguments()
                        .putBundle("collect_bundle", SearchResultFragment.this.collectBundle);
            }
            fragment.setListener(collectListener);
            return fragment;
        }

        public SearchTab getTab(int position) {
            return tabs.get(position);
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }
}
