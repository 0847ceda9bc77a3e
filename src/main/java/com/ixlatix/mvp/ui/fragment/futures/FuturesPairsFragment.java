/*
 * Full-screen, searchable list of all futures trading pairs from the shared contract cache, with
 * the current instrument highlighted. Typing in the search box rebuilds the shown list from the
 * full copy, matching each pair's display text without regard to case, and toggles an empty-result
 * view. Tapping a pair posts its symbol on the default EventBus under a refresh tag, only when it
 * differs from the current instrument. It then finishes the host activity either way.
 */
package com.ixlatix.mvp.ui.fragment.futures;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ContractDataCache;

import app.callback3.SimpleTextWatcher;

import com.google.android.gms.common.util.CollectionUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.FragmentFuturesPairsBinding;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.utilslib.StringUtils;

import app.di5.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.simple.eventbus.EventBus;

public class FuturesPairsFragment extends BaseFragment {

    /**
     * Full copy of the cached symbols; never replaced, so every search filters the complete set.
     */
    private List<DisplayItem> pairs;

    private SymbolAdapter adapter;

    /**
     * Symbol passed in as "instrument_id"; null when there are no arguments, in which case no row
     * is highlighted or skipped.
     */
    private String instrumentId;

    private FragmentFuturesPairsBinding binding;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // nothing
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFuturesPairsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onEventReceived(Object tagOrMsg) {
        // nothing
    }

    /**
     * An empty or null list hides the RecyclerView and shows the no-result icon and text;
     * otherwise the reverse.
     */
    private void updateEmptyView(List<DisplayItem> list) {
        if (CollectionUtils.isEmpty(list)) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.iconView.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
        }
    }

    private void filterPairs(String keyword) {
        // Before initData fills the list there is nothing to filter, so the adapter is left as it
        // is.
        if (CollectionUtils.isEmpty(pairs)) {
            return;
        }
        List<DisplayItem> list = new ArrayList<>();
        for (DisplayItem pair : pairs) {
            if (StringUtils.containsIgnoreCase(pair.getDisplayField(),keyword)) {
                list.add(pair);
            }
        }
        // The adapter gets a new list each time, so the pairs field is never changed by filtering.
        adapter.setItems(list);
        updateEmptyView(list);
    }

    private void setupToolbar(ObToolbar toolbar) {
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        // Navigation closes the whole host activity, not only this fragment.
        killMyself();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getArguments() != null) {
            instrumentId = getArguments().getString("instrument_id");
        }
        setupToolbar(binding.toolbar);
        binding.inputSearch.setHint(ResourceStrings.getString("ob_order_search_pair"));
        binding.inputSearch.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                filterPairs(text);
            }
        });
        
        binding.titleText.setText(ResourceStrings.getString("ob_empty_noresult"));
        
        // Copied into a new list so that later changes in the shared cache do not alter what is
        // shown or searched.
        pairs = new ArrayList<>();
        pairs.addAll(ContractDataCache.getAllSymbols());
        
        LinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // At first the adapter shares the pairs list itself; the first search replaces it with a
        // filtered copy.
        adapter = new SymbolAdapter(pairs);
        binding.recyclerView.setAdapter(adapter);

        // With an empty cache the no-result view is shown right away.
        updateEmptyView(pairs);
    }

    /**
     * Inner class so that binding and clicks can read the fragment's instrumentId.
     */
    private final class SymbolAdapter extends RecyclerView.Adapter<PairViewHolder> {
        
        private List<? extends DisplayItem> items;

        public SymbolAdapter(List<? extends DisplayItem> pairs) {
            items = pairs;
        }

        /**
         * notifyDataSetChanged redraws every row, since the filtered list can differ in any
         * position.
         */
        public void setItems(List<? extends DisplayItem> list) {
            this.items = list;
            notifyDataSetChanged();
        }
        
        @Override
        public void onBindViewHolder(@NonNull PairViewHolder holder, int position) {
            // Items must be FuturesMarketSymbolEntity; the cast fails for any other DisplayItem.
            FuturesMarketSymbolEntity entity = (FuturesMarketSymbolEntity) items.get(position);
            if (entity != null) {
                // Both text views get the selected state, so the current instrument stands out in
                // the row.
                boolean selected = entity.getSymbol().equals(instrumentId);
                holder.getNameView().setSelected(selected);
                holder.getTypeView().setSelected(selected);
                
                holder.getTypeView().setText(entity.getFutureTypeString());
                holder.getNameView().setText(entity.getDisplayName());
            }
            // The listener is set even when the entity is null; such a tap only closes the screen.
            holder.itemView.setOnClickListener(v -> onItemClicked(entity, v));
        }

        private void onItemClicked(FuturesMarketSymbolEntity entity, View v) {
            if (entity != null) {
                String newTradingPair = entity.getSymbol();
                // Choosing the pair already shown posts nothing.
                if (!Objects.equals(instrumentId, newTradingPair)) {
                    EventBus.getDefault().post(newTradingPair, "REFRESH_CONTRACT_PAIR_WITH_SYMBOL_TAG");
                }
            }
            // Runs for every tap, whether or not an event was posted.
            killMyself();
        }

        @Override
        @NonNull
        public PairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_futures_pair_list, null, false);
            return new PairViewHolder(view);
        }
        
        @Override
        public int getItemCount() {
            return items.size();
        }
    }
    
    private static final class PairViewHolder extends RecyclerView.ViewHolder {
        private TextView typeView;
        private TextView nameView;

        public PairViewHolder(@NonNull View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.name_text);
            this.typeView = itemView.findViewById(R.id.type_text);
        }

        TextView getTypeView() {
            return this.typeView;
        }

        TextView getNameView() {
            return this.nameView;
        }
    }

    @Override
    public void killMyself() {
        // Finishes the activity that hosts this fragment.
        hostActivity.finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        // nothing
    }
}
