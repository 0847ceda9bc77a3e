/*
 * A bottom dialog lists items under a search box and reports the tapped item through the Fragment
 * Result API. Builder writes every setting and the item list into the argument bundle, and
 * onViewCreated reads them back. The passed list is kept as originalItems, and displayItems is
 * built from it, optionally with an extra "all" row at index 0. Typing filters originalItems
 * case-insensitively, and clearing the text restores displayItems. Each row's view tag carries its
 * item, or null for the "all" row; a click sends that item under getResultKey on the parent
 * FragmentManager and dismisses the dialog.
 */
package com.ixlatix.mvp.ui.widget.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback3.SimpleTextWatcher;
import builder.BottomDialogBuilder;

import com.ixlatix.app.market.MarketIcons;
import com.ixlatix.app.market.MarketLogoState;
import com.ixlatix.client.databinding.DialogBottomSearchListBinding;
import com.ixlatix.client.databinding.ItemBottomSearchListBinding;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.SimpleDisplayItem;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.utilslib.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 带搜索框的底部列表弹窗，选择结果通过 Fragment Result API 返回。
 */
public class SearchBottomListDialog extends BaseBottomDialogV2 {

    /**
     * Set in getContentView and cleared in onDestroyView. Only valid in between.
     */
    private DialogBottomSearchListBinding binding;

    // 列表adapter
    private ItemAdapter adapter;
    // 已选项的唯一标识
    private String selectedField = "";
    // 原始数据
    private List<DisplayItem> originalItems = new ArrayList<>();
    // 显示数据
    private List<DisplayItem> displayItems = new ArrayList<>();
    // 是否包含【全部】选项
    private boolean hasAllSelection = false;
    // 是否显示全部的
    private boolean showingAll = false;
    // 是否使用本地语言的文本方向
    private boolean useLocaleTextDirection = false;

    @NotNull
    @Override
    public View getContentView() {
        binding = DialogBottomSearchListBinding.inflate(LayoutInflater.from(requireContext()));
        binding.resultList.setLayoutManager(new LinearLayoutManager(requireContext()));
        return binding.getRoot();
    }

    @NonNull
    @Override
    public String getResultKey() {
        Bundle args = getArguments();
        // Builder always writes this key, so the fallback only applies to instances whose
        // arguments lack it.
        if (args != null && args.containsKey("arg_key_request_key")) {
            return args.getString("arg_key_request_key", "SearchBottomListDialog");
        }
        return "SearchBottomListDialog";
    }

    @Override
    public void onDestroyView() {
        // 释放ViewBinding引用
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.expandFullHeight();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setContentLayoutMargin(0, 0, 0, 0);
        Bundle args = getArguments();
        if (args == null) {
            // Without arguments there is nothing to list, so the dialog closes right away.
            dismissAllowingStateLoss();
            return;
        }
        // 读取TEXT方向的参数配置
        useLocaleTextDirection = args.getBoolean("arg_key_use_locale_text_direction", false);
        // 取参数,后续初始化就基本上就只对 displayItems操作
        ArrayList<DisplayItem> displayItemList = getItemsArgument(args);
        if (displayItemList != null) {
            // originalItems is the passed list itself and is the only source of the filter;
            // displayItems is a separate list, so the "all" row never enters filtering.
            this.originalItems = displayItemList;
            this.displayItems.clear();
            this.hasAllSelection = false;
            this.displayItems.addAll(this.originalItems);
            // 带‘全部’的场景
            if (args.getBoolean("arg_key_with_all_selection", false)) {
                String allSelectionText = args.getString("arg_key_all_selection_text");
                // With the flag set but no text, no "all" row is added and hasAllSelection stays
                // false.
                if (!TextUtils.isEmpty(allSelectionText)) {
                    displayItems.add(0, new SimpleDisplayItem(allSelectionText));// 小提示：加到第一个
                    hasAllSelection = true;
                }
            }
        }
        // showingAll tells bind that position 0 is the "all" row; it holds only while the
        // unfiltered list with that row is shown.
        showingAll = hasAllSelection;
        String searchHint = args.getString("arg_key_search_hint");
        if (!TextUtils.isEmpty(searchHint)) {
            binding.searchInput.setHint(searchHint);
        }
        String emptyTips = args.getString("arg_key_empty_tips");
        if (!TextUtils.isEmpty(emptyTips)) {
            binding.emptyText.setText(emptyTips);
        }
        // 初始化selectedField
        int selectedIndex = args.getInt("arg_key_selected_index", -1);
        if (selectedIndex != -1) {
            // The index refers to the caller's items, so it shifts by one when the "all" row sits
            // at 0: with items A, B, C and index 1 it becomes 2 and selects B. Negative values
            // other than -1 clamp to 0, the first row, and an index past the end selects nothing.
            selectedIndex = Math.max(0, hasAllSelection ? selectedIndex + 1 : selectedIndex);
            if (!displayItems.isEmpty() && selectedIndex < displayItems.size()) {
                selectedField = displayItems.get(selectedIndex).getDisplayField();
            }
        }
        // 配置适配器
        adapter = new ItemAdapter(displayItems);
        binding.resultList.setAdapter(adapter);
        // 输入过滤
        binding.searchInput.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                applyFilter(s.toString());
            }
        });
        // 配置空状态显示
        updateEmptyState(displayItems);
        // The emitted value is ignored; any change rebinds every row, which reloads each row's
        // icon.
        MarketLogoState.getLogoVisibleLiveData().observe(getViewLifecycleOwner(), changed -> {
            onDataChanged(changed);
        });
    }

    /**
     * 数据发生变化时刷新列表
     */
    private void onDataChanged(Boolean changed) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    private ArrayList<DisplayItem> getItemsArgument(@NonNull Bundle args) {
        Serializable itemsSerializable = args.getSerializable("arg_key_data");
        // Only an ArrayList is accepted; any other type or a missing key returns null and the list
        // starts empty. The cast does not check element types.
        if (itemsSerializable instanceof ArrayList) {
            // noinspection unchecked
            return (ArrayList<DisplayItem>) itemsSerializable;
        }
        return null;
    }

    private final class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Starts as displayItems and is replaced by setItems; the list is referenced, not copied.
         */
        private List<? extends DisplayItem> items;

        public ItemAdapter(@NonNull List<? extends DisplayItem> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            DisplayItem item = items.get(position);
            holder.bind(item, position);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBottomSearchListBinding itemBinding = ItemBottomSearchListBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ItemViewHolder(itemBinding);
        }

        @SuppressLint("NotifyDataSetChanged")
        public void setItems(@NonNull List<? extends DisplayItem> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private final class ItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemBottomSearchListBinding binding;

        public ItemViewHolder(@NonNull ItemBottomSearchListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Read when the holder is created; onViewCreated sets the flag before the adapter
            // exists, so every holder sees its final value.
            if (useLocaleTextDirection) {
                binding.titleText.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            }
            // The tag written in bind decides the result: the row's item, or null for the "all"
            // row, which onItemClicked turns into an empty result bundle.
            binding.getRoot().setOnClickListener(view -> {
                // 【全部】选项的tag为null
                DisplayItem tag = (DisplayItem) view.getTag();
                onItemClicked(tag);
            });
        }

        public void bind(DisplayItem item, int position) {
            String displayField = item.getDisplayField();
            // Selection is by display text, so every row whose field equals selectedField is
            // marked, duplicates included.
            boolean selected = displayField.equals(selectedField);
            binding.titleText.setSelected(selected);
            if (item instanceof FuturesMarketSymbolEntity) {
                FuturesMarketSymbolEntity symbolEntity = (FuturesMarketSymbolEntity) item;
                binding.titleText.setText(symbolEntity.getDisplayName());
                // 【标签】永续 or 交割
                String futureTypeString = symbolEntity.getFutureTypeString();
                binding.tagView.setText(futureTypeString);
                // The tag view is hidden when the future type string is null or empty.
                binding.tagView.setVisibility(!TextUtils.isEmpty(futureTypeString) //
                        ? View.VISIBLE : View.GONE);
                MarketIcons.loadMarketIcon(binding.iconImage, symbolEntity.icon);
            } else {
                binding.titleText.setText(displayField);
                binding.tagView.setVisibility(View.GONE);
                binding.iconImage.setVisibility(View.GONE);
            }
            // 保存数据，【全部】选项不保存
            if (SearchBottomListDialog.this.showingAll && position == 0) {
                binding.getRoot().setTag(null);
            }
            else {
                binding.getRoot().setTag(item);
            }
        }

    }

    private void updateEmptyState(@Nullable List<DisplayItem> items) {
        // A null or empty list shows the empty container, clear icon and tip and hides the list;
        // otherwise the reverse.
        if (items == null || items.isEmpty()) {
            binding.resultList.setVisibility(View.GONE);
            binding.container.setVisibility(View.VISIBLE);
            binding.clearIcon.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.VISIBLE);
        } else {
            binding.resultList.setVisibility(View.VISIBLE);
            binding.container.setVisibility(View.GONE);
            binding.clearIcon.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * 过滤数据
     * - 输入框为空时，取展示列表（含全部选项处理）
     * - 输入框非空时，根据输入过滤原始数据
     */
    private void applyFilter(@Nullable String filter) {
        List<DisplayItem> newItems;
        // 输入框为空时，取展示列表（含全部选项处理）
        if (TextUtils.isEmpty(filter)) {
            newItems = this.displayItems;
            this.showingAll = this.hasAllSelection;// 全部选项处理
        }
        // 输入框非空时，根据输入过滤原始数据
        else if (!this.originalItems.isEmpty()) {
            newItems = new ArrayList<>();
            for (DisplayItem item : this.originalItems) {
                String field = item.getDisplayField();
                // Case-insensitive substring match on the display field: the filter "an" keeps
                // "Banana" and drops "Cherry".
                if (StringUtils.containsIgnoreCase(field, filter)) {
                    newItems.add(item);
                }
            }
            // Filtered results never contain the "all" row, so position 0 must be bound as a
            // normal item.
            this.showingAll = false;
        } else {
            // With no source items any filter text gives an empty result and the empty state.
            newItems = new ArrayList<>();
        }
        // 设置展示列表
        adapter.setItems(newItems);
        // 配置空状态显示（无数据列表listView显示/隐藏）
        this.updateEmptyState(newItems);
    }




    // ==================================== 事件处理 ====================================

    /**
     * 点击列表项
     * 通过 Bundle 封装返回结果 & Fragment Result API 返回给调用页面
     * - #item
     * - [全部]->null
     */
    private void onItemClicked(@Nullable DisplayItem item) {
        // Create bundle with result
        // 封装返回结果
        Bundle bundle = new Bundle();
        // Items that are not Serializable leave the bundle empty, which is the same result the
        // "all" row gives.
        if (item instanceof Serializable) {
            bundle.putSerializable("key_result_item", (Serializable) item);
        }
        // 结果分发
        getParentFragmentManager().setFragmentResult(getResultKey(), bundle);
        dismissAllowingStateLoss();
    }


    // 使用Builder创建实例
    public static final class Builder {

        // ViewConfig
        private CharSequence title;
        /**
         * Boxed so that an unset value is left out of the arguments and the dialog falls back to
         * -1, meaning no selection.
         */
        private Integer selectedIndex;
        private CharSequence searchHint;
        /**
         * Null leaves the flag out, which the dialog reads as false.
         */
        private Boolean withAllSelection;
        private CharSequence allSelectionText;
        private CharSequence emptyTips;
        /**
         * Always written into the arguments, so this default is what getResultKey returns when no
         * key is set.
         */
        private String requestKey = "SearchBottomListDialog";

        // Data
        private List<? extends DisplayItem> items;

        // 是否使用本地语言的文本方向
        private boolean useLocaleTextDirectionFlag = false;

        // 标题
        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        // 搜索提示
        public Builder setSearchHint(CharSequence searchHint) {
            this.searchHint = searchHint;
            return this;
        }

        // 有选中时
        public Builder setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return this;
        }

        // 是否带【全部】选项
        public Builder setWithAllSelection(Boolean withAllSelection) {
            this.withAllSelection = withAllSelection;
            return this;
        }

        /**
         * 【全部】选项的文本
         */
        public Builder setAllSelectionText(CharSequence allSelectionText) {
            this.allSelectionText = allSelectionText;
            return this;
        }

        // 无结果时的提示
        public Builder setEmptyTips(CharSequence emptyTips) {
            this.emptyTips = emptyTips;
            return this;
        }

        // 自定义回调key或者使用默认key
        public Builder setRequestKey(@NonNull String requestKey) {
            this.requestKey = requestKey;
            return this;
        }

        public Builder setItems(List<? extends DisplayItem> items) {
            this.items = items;
            return this;
        }

        /**
         * 列表标题文本是否使用本地语言的文本方向
         */
        public Builder setUseLocaleTextDirection(boolean useLocaleTextDirection) {
            this.useLocaleTextDirectionFlag = useLocaleTextDirection;
            return this;
        }

        ////////////////////////////////////////////
        // Builder模式
        ////////////////////////////////////////////
        public SearchBottomListDialog build() {
            SearchBottomListDialog dialog = new SearchBottomListDialog();
            Bundle args;
            BottomDialogBuilder builder = new BottomDialogBuilder();
            builder.setTitleMode(1);
            // A null title is passed as an empty string.
            builder.setTitle(title != null ? title.toString() : ""); // 配置标题
            builder.setBottomActionMode(0);
            args = builder.getArgs();
            // requestKey
            args.putString("arg_key_request_key", requestKey);
            // 有选中时设置值
            if (null != selectedIndex) {
                args.putInt("arg_key_selected_index", selectedIndex);
            }
            // 搜索提示
            if (null != searchHint) {
                args.putString("arg_key_search_hint", searchHint.toString());
            }
            // 设置布尔值
            if (null != withAllSelection) {
                // Unless allSelectionText is also set and non-empty, this flag adds no row.
                args.putBoolean("arg_key_with_all_selection", withAllSelection);
            }
            // 【全部】文本
            if (null != this.allSelectionText) {
                args.putString("arg_key_all_selection_text", this.allSelectionText.toString());
            }
            // 无结果时的提示
            if (null != emptyTips) {
                args.putString("arg_key_empty_tips", emptyTips.toString());
            }
            // 文本方向配置
            args.putBoolean("arg_key_use_locale_text_direction", this.useLocaleTextDirectionFlag);
            // 列表数据
            if (items != null) {
                // Copied into a new ArrayList because the dialog only accepts an ArrayList from
                // the bundle; later additions or removals on the caller's list do not reach the
                // dialog.
                args.putSerializable("arg_key_data", new ArrayList<>(items));
            }
            dialog.setArguments(args);
            return dialog;
        }

        public void show(@NonNull FragmentManager fragmentManager, @NonNull String requestKey) {
            // The request key is also used as the fragment tag, so the result key and the tag
            // match.
            setRequestKey(requestKey);
            SearchBottomListDialog dialog = build();
            dialog.show(fragmentManager, requestKey);
        }
    }

}
