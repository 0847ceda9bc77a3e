/*
 * Shows the "all" search results as one scrolling list built from three adapters. The view model's
 * combined list is split by element type and handed to each adapter along with the current
 * keyword. A tap on any view-more control posts its module type to the parent fragment manager. A
 * tap on any other DexSearch row posts that item on the activity's fragment manager to show its
 * K-line.
 */
package com.ixlatix.app.search;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ConcatAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvvm.net.response.DexSearch;

import java.util.ArrayList;

public class SearchResultAllFragment
        extends SearchResultListFragment
        implements DexSearchAdapter.OnItemClickListener {

    private SearchFeatureAdapter searchSectionAdapter;
    private DexSearchAdapter dexSearchAdapter;

    public static SearchResultAllFragment newInstance(int moduleType) {
        SearchResultAllFragment f = new SearchResultAllFragment();
        Bundle args = new Bundle();
        args.putInt("arg_type", moduleType);
        f.setArguments(args);
        return f;
    }

    @Override
    protected BaseQuickAdapter<MarketItemEntity, BaseViewHolder> createAdapter() {
        return new MarketSearchResultAllAdapter();
    }

    @Override
    protected int getItemTopOffset(View targetView) {
        return 0;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dexSearchAdapter = new DexSearchAdapter(false, this);
        searchSectionAdapter = new SearchFeatureAdapter();
        ConcatAdapter.Config config = new ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .build();
        // Adapter order is the display order: features first, then the inherited market adapter,
        // then DexSearch results.
        ConcatAdapter concatAdapter = new ConcatAdapter(config, searchSectionAdapter, adapter, dexSearchAdapter);
        recyclerView.setAdapter(concatAdapter);
        // There is no item animator, so replacing whole lists does not animate each individual
        // change.
        recyclerView.setItemAnimator(null);

        searchViewModel.getResultAllListLiveData().observe(getViewLifecycleOwner(), list -> {
            onSearchResultsChanged(list);
        });

    }

    private void onSearchResultsChanged(ArrayList list) {
        // An empty result list is shown as the no-network state, and the adapters keep their
        // previous contents.
        if (list.isEmpty()) {
            showNoNetworkState();
        } else {
            ArrayList<SearchItem> featureList = new ArrayList<>();
            ArrayList<MarketItemEntity> marketList = new ArrayList<>();
            ArrayList<DexSearch> dexList = new ArrayList<>();

            // Elements of any other type are dropped silently.
            for (Object object : list) {
                if (object instanceof SearchItem) {
                    featureList.add((SearchItem) object);
                } else if (object instanceof MarketItemEntity) {
                    marketList.add((MarketItemEntity) object);
                } else if (object instanceof DexSearch) {
                    dexList.add((DexSearch) object);
                }
            }
            searchSectionAdapter.submitList(featureList);
            // The keyword is set before replaceData so that rows bound by the replacement
            // highlight the new keyword; the DexSearch adapter follows the same order.
            if (adapter instanceof MarketSearchResultAllAdapter) {
                ((MarketSearchResultAllAdapter) adapter).setKeyword(searchViewModel.getKeyword());
            }
            adapter.replaceData(marketList);
            dexSearchAdapter.setKeyword(searchViewModel.getKeyword());
            dexSearchAdapter.submitList(dexList);
            hideLoadingState();
            // Posted so the scroll runs after the RecyclerView has taken in the new data.
            recyclerView.post(() -> {
                recyclerView.scrollToPosition(0);
            });
        }
    }

    @Override
    protected void onItemChildClick(
            BaseQuickAdapter<MarketItemEntity, BaseViewHolder> adapter,
            View view,
            int position) {
        final int childId = view.getId();

        if (childId == R.id.btn_import) {
            // The tag is the module type that MarketSearchResultAllAdapter stored on the view-more
            // button.
            postViewMoreResult((Integer) view.getTag());
            return;
        }

        super.onItemChildClick(adapter, view, position);
    }

    @Override
    public void onItemClick(@NonNull DexSearch item) {
        // A DexSearch item of view type 4 is a view-more row and is handled like the market
        // view-more button.
        if (item.getViewType() == 4) {
            postViewMoreResult(item.getModuleType());
        } else {
            // 显示K线
            if (getActivity() != null) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("REQUIRE_KEY_SHOW_DEX_KLINE", item);
                getActivity().getSupportFragmentManager().setFragmentResult(
                        "REQUIRE_KEY_SHOW_DEX_KLINE",
                        bundle);
            }
        }
    }

    private void postViewMoreResult(int moduleType) {
        Bundle bundle = new Bundle();
        bundle.putInt("request_view_more", moduleType);
        // The parent manager here is SearchResultFragment's child fragment manager, where a
        // listener on this key switches tabs.
        getParentFragmentManager().setFragmentResult(
                "SearchResultAllFragment", bundle);
    }
}
