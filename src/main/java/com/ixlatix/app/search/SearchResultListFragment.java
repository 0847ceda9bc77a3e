/*
 * Shows one tab of symbol search results in a vertical list and lets the user open a symbol's
 * chart or toggle its favorite state. Results come from the activity-scoped SearchViewModel,
 * picked by the type argument (1 spot, 2 futures), or from onEventReceived, and both paths go
 * through setResults, which fills the adapter or shows the empty state. A favorite toggle records
 * the item in selectedItem, and the later global refresh event re-reads its favorite state and
 * tells the CollectListener. Opening a chart sets needsRefresh and pendingItem so that onResume
 * redraws the list and reports the item once when the user returns.
 */
package com.ixlatix.app.search;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixlatix.app.database.entity.FavoriteGroup;
import com.ixlatix.app.futures.FuturesKLineActivity;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.market.FavoriteViewModel;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.ui.adapter.market.MarketSearchResultListAdapter;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;

import app.di5.AppComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class SearchResultListFragment extends BaseFragment<Object> {
    protected RecyclerView recyclerView;
    protected SearchViewModel searchViewModel;
    /**
     * Tab kind read from "arg_type" in onViewCreated; 1 observes spot results, 2 futures results,
     * and any other value observes no result stream. It is also passed to the listener as tabType.
     */
    private int type = 0;
    /** 收藏 信息 */
    private @Nullable
    Bundle collectBundle;
    /**
     * 收藏变化后通知外部
     */
    private CollectListener collectListener;
    /**
     * Last list pushed through onEventReceived, kept so onViewCreated can show it once the adapter
     * exists.
     */
    private List<MarketItemEntity> items = new ArrayList<>();
    /**
     * Set only when a chart screen is actually launched, so onResume skips the redraw after
     * ordinary pauses.
     */
    private boolean needsRefresh = false;
    /**
     * Item whose chart was opened; onResume reports it to the listener once and then clears it.
     */
    private MarketItemEntity pendingItem;
    /**
     * Last item whose favorite was toggled; onGlobalEventChanged uses it to find the row to
     * update.
     */
    private MarketItemEntity selectedItem;
    protected FavoriteViewModel favoriteViewModel;
    protected BaseQuickAdapter<MarketItemEntity, BaseViewHolder> adapter;


    @NonNull
    public static SearchResultListFragment newInstance(int type) {
        SearchResultListFragment fragment = new SearchResultListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void observeGlobalEvent() {
        // Bound to the view lifecycle owner, so the observer goes away with the view and is added
        // again when the view is rebuilt.
        GlobalEvent.getRefreshLiveData().observe(getViewLifecycleOwner(), this::onGlobalEventChanged);
    }

    private void onGlobalEventChanged(Unit unit) {
        // Found with indexOf, which relies on MarketItemEntity equality; if the selected item is
        // not in this tab's data, for example after a toggle made in another tab, nothing is
        // updated.
        int position = adapter.getData().indexOf(selectedItem);
        if (position < 0) {
            return;
        }

        // Same market type strings as the toggle methods pass to add and remove, so the lookup
        // reads the entry that was just changed.
        String marketType = selectedItem.isSpotSymbol() ? "SPOT" : "SWAP";
        boolean isFavorite = favoriteViewModel.isFavorite(marketType, selectedItem.getSymbol());
        updateCollectState(position, selectedItem, isFavorite);
    }

    private void onLoadingStateChanged(Boolean b) {
        refreshAdapter();
    }

    private void updateCollectState(int position, MarketItemEntity item, boolean collected) {
        // Sets the flag on the adapter's own item and redraws only that row; the listener then
        // gets the item's module type and this tab's type.
        MarketItemEntity data = adapter.getItem(position);
        if (data != null) {
            data.setCollected(collected);
        }
        adapter.notifyItemChanged(position);
        notifyCollectListener(item);
    }

    private void notifyCollectListener(MarketItemEntity item) {
        if (collectListener != null) {
            collectListener.onCollectChanged(item.getModuleType(), type);
        }
    }

    private void setResults(List<MarketItemEntity> i) {
        // For a non-empty list the keyword reaches the adapter before replaceData, so the new rows
        // bind with it; an empty list shows the no-network state instead of clearing the rows.
        if (!ListUtils.isEmpty(i)) {
            hideLoadingState();
            if (adapter instanceof MarketSearchResultListAdapter) {
                ((MarketSearchResultListAdapter) adapter).setKeyword(searchViewModel.getKeyword());
            }
            adapter.replaceData(i);
        } else {
            showNoNetworkState();
        }
    }

    private void toggleSpotFavorite(boolean isCollected, @Nullable FavoriteGroup favoriteGroup, MarketItemEntity item, int position) {
        // The row is not redrawn here; onGlobalEventChanged updates it when the global refresh
        // event arrives.
        selectedItem = item;
        if (isCollected) {
            favoriteViewModel.removeFavorite("SPOT", item.getSymbol(), favoriteGroup);

        } else {
            favoriteViewModel.addFavorite("SPOT", item.getSymbol(), favoriteGroup, getChildFragmentManager(), requireView());

        }
    }

    private void toggleSwapFavorite(boolean isCollected, @Nullable FavoriteGroup favoriteGroup, MarketItemEntity item, int position) {
        selectedItem = item;
        if (isCollected) {
            favoriteViewModel.removeFavorite("SWAP", item.getSymbol(), favoriteGroup);
        } else {
            favoriteViewModel.addFavorite("SWAP", item.getSymbol(), favoriteGroup, getChildFragmentManager(), requireView());
        }
    }

    private void initRecyclerView() {
        adapter = createAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the row at adapter position 0 gets a top gap from getItemTopOffset and every other
        // row gets 0, so the gap sits above the first row only.
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = getItemTopOffset(view);
                } else {
                    outRect.top = 0;
                }
            }
        };
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }


    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    protected void onItemChildClick(@NonNull BaseQuickAdapter<MarketItemEntity, BaseViewHolder> adapter, @NonNull View view, int position) {
        MarketItemEntity marketItem = this.adapter.getItem(position);
        if (marketItem == null) {
            return;
        }

        // Without a collect bundle the toggle runs with an empty market type and no group; with
        // one, the group is used only when entranceSource is 1.
        String marketType = "";
        FavoriteGroup group = null;

        if (null != collectBundle) {
            marketType = collectBundle.getString("marketType");

            // 只有 entranceSource 为 1 时才取 group
            int entranceSource = collectBundle.getInt("entranceSource");
            if (1 == entranceSource) {
                group = collectBundle.getParcelable("group");
            }
        }

        // Group id 2 is handled as a swap item. The bundle group is dropped when its market type
        // names the other market, e.g. marketType "SPOT" with a group-2 item toggles the swap
        // favorite with a null group.
        if (2 == marketItem.getGroupId()) {
            if ("SPOT".equals(marketType)) {
                group = null;
            }
            toggleSwapFavorite(marketItem.isCollected(), group, marketItem, position);
        } else {
            if ("SWAP".equals(marketType)) {
                group = null;
            }
            toggleSpotFavorite(marketItem.isCollected(), group, marketItem, position);
        }
    }

    protected void onItemClick(@NonNull BaseQuickAdapter<MarketItemEntity, BaseViewHolder> adapter, @NonNull View view, int position) {
        MarketItemEntity marketItem = this.adapter.getItem(position);
        if (marketItem == null) {
            return;
        }
        // Rows of item type 3 ignore clicks.
        if (marketItem.getItemType() == 3) {
            return;
        }

        pendingItem = marketItem;
        String symbolName = null;
        // Module type 3 opens the futures chart with request code 100 and stores the currency in
        // history. Other items open the spot chart only when the symbol entity is found, but the
        // symbol is stored in history either way.
        if (marketItem.getModuleType() == 3) {
            needsRefresh = true;
            Intent intent = FuturesKLineActivity.createIntent(hostActivity, marketItem.getSymbol(), null);
            startActivityForResult(intent, 100);
            symbolName = marketItem.getCurrency();
        } else {
            String symbol = marketItem.getSymbol();
            MarketListManager manager = MarketListManager.getInstance();
            MarketSymbolEntity symbolEntity = manager.getSymbolEntity(symbol);
            if (symbolEntity != null) {
                needsRefresh = true;
                AppSession.openKLine(getActivity(), symbolEntity);
            }
            symbolName = marketItem.getSymbol();
        }
        searchViewModel.cacheSearchHistory(symbolName);
    }


    public void close() {

    }

    public void launchIntent(@NonNull Intent intent) {
        startActivity(intent);
    }

    @Override
    public void injectComponent(@NonNull AppComponent appComponent) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Acts only after onItemClick launched a chart; the flag is cleared first so later resumes
        // do nothing.
        if (!needsRefresh) {
            return;
        }
        needsRefresh = false;
        refreshAdapter();

        if (pendingItem != null) {
            notifyCollectListener(pendingItem);
            pendingItem = null;
        }
    }

    public void setListener(CollectListener listener) {
        this.collectListener = listener;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (null != bundle) {
            collectBundle = bundle.getBundle("collect_bundle");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        type =
                requireArguments().getInt("arg_type");
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        favoriteViewModel = new ViewModelProvider(requireActivity()).get(FavoriteViewModel.class);


        switch (type) {
            case 1:
                searchViewModel.getResultSpotListLiveData().observe(getViewLifecycleOwner(), this::setResults);
                break;
            case 2:
                searchViewModel.getResultFuturesListLiveData().observe(getViewLifecycleOwner(), this::setResults);
                break;
        }


        observeGlobalEvent();
        initRecyclerView();
        // Replays any list delivered by onEventReceived before the view existed; if none arrived,
        // items is empty and the no-network state shows until results come.
        setResults(items);
        // Any market status change only redraws the current rows; the value itself is ignored.
        searchViewModel.getMarketStatusLiveData().observe(getViewLifecycleOwner(), this::onLoadingStateChanged);

    }

    /**
     * Gets the changed item's module type and the tab type of the fragment that raised it.
     */
    interface CollectListener {
        void onCollectChanged(int moduleType, int tabType);
    }

    @Override
    public void onEventReceived(@NonNull Object event) {
        // The event is taken as the item list; if the adapter does not exist yet the list is only
        // stored, and onViewCreated shows it later.
        items = (List<MarketItemEntity>) event;
        if (adapter != null) {
            setResults(items);
        }
    }

    @NonNull
    @Override
    public View onCreateBindingView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @NonNull
    protected BaseQuickAdapter<MarketItemEntity, BaseViewHolder> createAdapter() {
        return new MarketSearchResultListAdapter();
    }

    /**
     * Pixel size of a fixed dimension resource, used only for the first row's top gap.
     */
    protected int getItemTopOffset(@NonNull View view) {
        return view.getResources().getDimensionPixelSize(2131165508);
    }
}
