/*
 * Builds the search landing screen shown inside a symbol search activity: a recent-keyword tag
 * list, a hot-event list, a banner carousel and a set of paged hot-search tabs. Keyword history
 * comes from an activity-scoped SearchViewModel observed in onViewCreated, which feeds
 * updateKeywordSection and then setKeywords. The presenter pushes hot-search pages and banners in
 * through showHotSearchData and showBanners. Tag taps forward the keyword to SymbolSearchActivity,
 * while event and banner taps parse a JSON array of links, open the first link in WebActivity and
 * record an analytics event. viewModel is assigned only in onViewCreated, and every method that
 * touches it relies on that having run first.
 */
package com.ixlatix.mvp.ui.fragment.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.market.HotSearchItem;
import com.ixlatix.app.search.SearchViewModel;
import com.ixlatix.app.search.SymbolSearchActivity;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.databinding.FragmentHotSearchBinding;
import com.ixlatix.client.databinding.LayoutSearchBannerViewBinding;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.market.RecommendEvent;
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2;
import com.ixlatix.uicomponents.flow.TagAdapter;
import com.ixlatix.uicomponents.flow.TagFlowLayout;
import com.ixlatix.uicomponents.widget.autoplaybanner.AutoPlayBannerController;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.simple.eventbus.EventBus;

import app.analytics.AnalyticsFacade;
import app.di5.AppComponent;
import com.bumptech.glide.Glide;
import app.log.AppLog;
import app.market.di.SearchRecommendComponent;
import contract.SearchRecommendView;
import di.market.SearchRecommendModule;
import app.market.SearchRecommendPresenter;
import searchui.SearchPagerAdapter;
import app.util.UiUtils;
import com.ixlatix.client.R;

public class SearchRecommendFragment extends BaseMvpBindingFragmentV2<SearchRecommendPresenter, FragmentHotSearchBinding> implements SearchRecommendView {

    /**
     * Called by TabLayoutMediator for each tab. Negative positions are ignored rather than passed
     * to getTabTitle.
     */
    private static void configureTab(SearchPagerAdapter searchPagerAdapter, final TabLayout.Tab tab, final int position) {
        if (position < 0) {
            return;
        }
        tab.setText(searchPagerAdapter.getTabTitle(position));
    }

    /**
     * Holds the keywords currently shown as tags. setKeywords replaces it by reference, and
     * onKeywordTagClick reads it to map a tapped position back to its keyword.
     */
    private List<String> keywords = new ArrayList<>();
    /**
     * Created lazily by the first non-empty showBanners call, so onStart and onStop must
     * null-check it before toggling autoplay.
     */
    private AutoPlayBannerController<LayoutSearchBannerViewBinding, RecommendEvent> bannerView;
    /**
     * Receives every banner list passed to showBanners; each call appends without clearing.
     */
    private final ArrayList<RecommendEvent> events = new ArrayList<>();
    /**
     * Stays null until the first setKeywords call; whether it is null decides if the tag layout is
     * configured once or only has its data refreshed.
     */
    private TagAdapter<String> tagAdapter;
    private SearchViewModel viewModel;
    /**
     * Kept so the previous mediator can be detached before a new adapter gets its own mediator.
     */
    private TabLayoutMediator tabLayoutMediator;

    private void updateKeywordSection(List<String> newKeywords) {
        // Hides the whole history block when there are no keywords, for example right after the
        // history is cleared, and shows it otherwise.
        boolean isEmpty = newKeywords.isEmpty();
        getBinding().historyBlock.getRoot().setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        setKeywords(newKeywords);
    }

    private void onKeywordTagClick(ViewGroup parent, View view, int position) {
        // Ignores positions outside the current list; for example, position 3 with three keywords
        // returns without searching.
        if (position < 0 || position >= keywords.size()) {
            return;
        }
        searchKeyword(keywords.get(position));
    }

    private void onRefreshClick(View view) {
        refreshSearch();
    }

    public static SearchRecommendFragment newInstance() {

        Bundle args = new Bundle();

        SearchRecommendFragment fragment = new SearchRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void searchKeyword(String keyword) {
        // Only a SymbolSearchActivity host receives the keyword; under any other activity a tag
        // tap does nothing.
        if (getActivity() instanceof SymbolSearchActivity) {
            ((SymbolSearchActivity) getActivity()).searchSymbol(keyword);
        }
    }

    private void openHotEvent(RecommendEvent event) {
        // linkUrls holds a JSON array string; a null or empty value returns before any parsing.
        if (event == null || TextUtils.isEmpty(event.getLinkUrls())) {
            return;
        }
        // A malformed array or a non-string entry throws here, is logged, and nothing is opened.
        try {
            JSONArray jsonArray = new JSONArray(event.getLinkUrls());
            int length = jsonArray.length();
            if (length == 0) {
                return;
            }

            // Only the first entry is used, so ["a","b"] opens "a".
            String url = jsonArray.getString(0);
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url)) {
                return;
            }

            WebActivity.start(getContext(), event.getTitle(), url);
            // Analytics is recorded only after the page launch succeeds, and it carries the same
            // URL that was opened.
            AnalyticsBusinessEventParams businessEventParams = new AnalyticsBusinessEventParams();
            businessEventParams.eventName = "热搜页面热门活动点击";
            businessEventParams.activityId = event.getActivityId();
            businessEventParams.itemName = event.getContentName();
            businessEventParams.id = String.valueOf(event.getId());
            businessEventParams.url = url;
            AnalyticsFacade.track("App_Search_Hot_Activity_Click", businessEventParams);
        } catch (Exception e) {
            AppLog.error(e, "Search hot event jump error.");
        }
    }


    private void refreshSearch() {
        // Handler for the history block's clear button; it clears the stored history through the
        // shared view model rather than editing the tag list itself.
        viewModel.clearHistoryList();
    }

    @Override
    public void showHotSearchData(List<HotSearchItem> entityList, List<RecommendEvent> events) {
        // Hot events are set even when the tab list below turns out to be empty.
        getBinding().hotEventsView.setEvents(events);
        if (CollectionCheckUtils.isEmpty(entityList)) {
            getBinding().linearLayout.setVisibility(View.GONE);
        } else {
            getBinding().linearLayout.setVisibility(View.VISIBLE);
            // A fresh adapter is built on every call, replacing any previous pages.
            SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(this, entityList);
            getBinding().pager.setAdapter(pagerAdapter);

            // With a single page the selection indicator is hidden by giving it zero height; with
            // two or more pages it is 2dp high.
            if (pagerAdapter.getItemCount() == 1) {
                getBinding().tabLayout.setSelectedTabIndicatorHeight(0);
            } else {
                getBinding().tabLayout.setSelectedTabIndicatorHeight(UiUtils.dpToPx(getContext(),
                        2.0F));
            }
            // Detaching removes the old mediator's listeners, so it stops syncing tabs to a pager
            // adapter that has been replaced.
            if (tabLayoutMediator != null) {
                tabLayoutMediator.detach();
            }
            tabLayoutMediator = new TabLayoutMediator(getBinding().tabLayout, getBinding().pager, (tab, position) -> {
                configureTab(pagerAdapter, tab, position);
            });
            tabLayoutMediator.attach();
        }
    }

    public void setKeywords(@Nullable List<String> keywords) {
        // A null list becomes an empty one; a non-null list is stored by reference, not copied.
        this.keywords = (keywords == null) ? new ArrayList<>() : keywords;
        TagFlowLayout tagFlowLayout = getBinding().historyBlock.tagFlowLayout;
        // The first call configures the layout once (two-line limit, non-checkable tags, click
        // listener, adapter, title and clear button); later calls only push new data into the
        // existing adapter.
        if (this.tagAdapter == null) {
            tagFlowLayout.setMaxLine(2);
            tagFlowLayout.setCheckable(false);
            tagFlowLayout.setOnTagClickListener((parent, view, position) -> onKeywordTagClick(parent, view, position));
            this.tagAdapter = new TagAdapter<String>(this.keywords) {
                @Override
                protected View createView(ViewGroup parent, int position, String item) {
                    // Each tag inflates layout_history_tag as a TextView showing the keyword.
                    TextView textView = (TextView) LayoutInflater.from(SearchRecommendFragment.this.getContext()).inflate(R.layout.layout_history_tag, parent, false);
                    textView.setText(item);
                    return textView;
                }

            };
            tagFlowLayout.setAdapter(this.tagAdapter);
            getBinding().historyBlock.titleView.setText(ResourceStrings.getString("ob_order_latest_scan"));
            getBinding().historyBlock.clearButton.setOnClickListener(this::onRefreshClick);
        } else {
            this.tagAdapter.setData(this.keywords);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Wires hot-event clicks to openHotEvent and requests the first history load.
        getBinding().hotEventsView.setOnEventClickListener(this::openHotEvent);
        viewModel.loadSearchHistoryData();
        presenter.onTickerUnsubscribed();
    }

    @Override
    public void close() {

    }

    @Override
    public void showBanners(List<RecommendEvent> bannerItems) {
        // A null or empty banner list hides the whole content area and returns before any binding.
        if (ListUtils.isEmpty(bannerItems)) {
            getBinding().contentLayout.setVisibility(View.GONE);
            return;
        }

        getBinding().contentLayout.setVisibility(View.VISIBLE);

        // The controller is reused across calls; only bind is repeated with the new items.
        if (bannerView == null) {
            bannerView = new AutoPlayBannerController<>();
        }

        bannerView.bind(getBinding().bannerView, null, bannerItems, new AutoPlayBannerController.BannerCallback<LayoutSearchBannerViewBinding, RecommendEvent>() {
            @NonNull
            @Override
            public LayoutSearchBannerViewBinding createItemBinding(@NonNull ViewGroup parent) {
                return LayoutSearchBannerViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            public void bindItem(@NonNull LayoutSearchBannerViewBinding binding, @NonNull RecommendEvent entity) {
                try {
                    // images is a JSON array string; its first entry is resolved to a full URL
                    // through Api.getImageUrl. Parse errors are printed, and the image view keeps
                    // whatever it already showed.
                    if (entity.getImages() != null) {
                        JSONArray array = new JSONArray(entity.getImages());
                        if (array.length() > 0) {
                            String url = Api.getImageUrl(array.getString(0));
                            if (!TextUtils.isEmpty(url)) {
                                Glide.with(SearchRecommendFragment.this.requireContext()).load(url).dontAnimate().placeholder(UiUtils.getThemeAttrResourceIdAlt(SearchRecommendFragment.this.requireContext(), R.drawable.placeholder_search_banner)).into(binding.bannerImage);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemSelected(int position, @NonNull RecommendEvent entity, @NonNull List<? extends RecommendEvent> data) {

            }

            @Override
            public void onItemClick(int position, @NonNull RecommendEvent entity) {
                // Unlike openHotEvent, this opens the page with an empty title and tracks the
                // click even when the array is empty. In that case url stays the raw linkUrls
                // string, so "[]" is what gets reported.
                try {
                    if (entity.getLinkUrls() != null) {
                        String url = entity.getLinkUrls();
                        JSONArray jsonArray = new JSONArray(url);
                        url = entity.getLinkUrls();
                        if (jsonArray.length() > 0) {
                            url = jsonArray.getString(0);
                            if (!TextUtils.isEmpty(url)) {
                                WebActivity.start(SearchRecommendFragment.this.getContext(), "", url);
                            }
                        }
                        AnalyticsBusinessEventParams businessEventParams = new AnalyticsBusinessEventParams();
                        businessEventParams.eventName = "热搜页面Banner点击";
                        businessEventParams.activityId = entity.getActivityId();
                        businessEventParams.itemName = entity.getContentName();
                        businessEventParams.id = String.valueOf(entity.getId());
                        businessEventParams.url = url;
                        AnalyticsFacade.track("App_Search_Banner_Click", businessEventParams);
                    }
                } catch (Exception e) {
                    AppLog.error("Search banner jump error.", e);
                }
            }
        });

        events.addAll(bannerItems);
    }

    @Override
    public void launchIntent(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        SearchRecommendComponent.builder()
                .setMarketModule(appComponent)
                .setCoreModule(new SearchRecommendModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded only when the view model flags it, and a refresh notice is then
        // posted on the default EventBus under the tag "notify_refresh_hot_search_list".
        if (viewModel.getNeedsHistoryLoad()) {
            viewModel.loadSearchHistoryData();
            EventBus.getDefault().post("REFRESH", "notify_refresh_hot_search_list");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resumes banner autoplay when visible again; exposure analytics is sent on every start,
        // not just the first.
        if (bannerView != null) {
            bannerView.setAutoPlay(true);
        }

        AnalyticsBusinessEventParams businessEventParams = new AnalyticsBusinessEventParams();
        businessEventParams.eventName = "热搜页面曝光";
        AnalyticsFacade.track("App_Search_Show", businessEventParams);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops autoplay while the fragment is not visible.
        if (bannerView != null) {
            bannerView.setAutoPlay(false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the host activity, so this fragment shares the same view model instance with
        // that activity and its other fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so updates never reach a dead binding.
        viewModel.getSearchHistoryLiveData().observe(getViewLifecycleOwner(), this::updateKeywordSection);
    }

    @Override
    public void onEventReceived(Object event) {

    }
}
